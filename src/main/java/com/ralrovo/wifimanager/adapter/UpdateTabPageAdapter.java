package com.ralrovo.wifimanager.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrovo.wifimanager.fragment.FixUpdateFragment;
import com.ralrovo.wifimanager.fragment.TentativeFragment;

/** The fix/tentative tabs: page 0 lists the updates found, page 1 the apps whose version varies. */
public class UpdateTabPageAdapter extends FragmentStatePagerAdapter {
    private final int tabCount;

    public UpdateTabPageAdapter(FragmentManager fm, int tabCount) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new FixUpdateFragment() : new TentativeFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
