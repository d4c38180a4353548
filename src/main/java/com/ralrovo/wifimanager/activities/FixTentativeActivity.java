/*
 * Shows two tabs over a ViewPager, each label carrying the size of a list kept in
 * AppSharedPreferences: the update list for tab 0 and the varies list for tab 1. Selecting a tab
 * moves the pager, logs an analytics event for that tab, and asks for a full-screen ad. When a
 * result with request code 74 returns OK with isUninstalled or isFromUpdate, refreshList rebuilds
 * the adapter and re-reads both lists so the counts follow the stored data.
 */
package com.ralrovo.wifimanager.activities;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.adapter.UpdateTabPageAdapter;
import com.ralrovo.wifimanager.utils.AppSharedPreferences;

import engine.app.analytics.AppAnalyticsKt;

import java.util.ArrayList;

public class FixTentativeActivity extends BaseActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Source of both app lists. It is read in initialize and again in refreshList, never cached
     * between the two.
     */
    private AppSharedPreferences preference;
    private ArrayList<String> updateData;
    private ArrayList<String> variesData;

    @Override
    public int getLayoutID() {
        return R.layout.activity_fix_tentative;
    }

    @Override
    public void initialize() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        preference = new AppSharedPreferences(FixTentativeActivity.this);
        updateData = new ArrayList<>();
        variesData = new ArrayList<>();
        tabLayout = findViewById(R.id.tab_layout);
        // The two tabs start without text. They get labels below only if both stored lists exist;
        // otherwise they stay blank.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = (ViewPager) findViewById(R.id.pager);
        LinearLayout adsbanner = findViewById(R.id.adsbanner);
        adsbanner.addView(getBanner("FixTentative_"));
        // This listener moves the tab when the pager is swiped, and the tab listener below moves
        // the pager when a tab is tapped, so the two stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    AppAnalyticsKt.logGAEvents(FixTentativeActivity.this, "FIREBASE_FIX_PAGE");
                } else AppAnalyticsKt.logGAEvents(FixTentativeActivity.this, "FIREBASE_TENTAIVE_PAGE");
                showFullAds("FixTentativeActvitiy", "FixTentativeActvitiy");

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The page count 2 matches the two tabs added above.
        UpdateTabPageAdapter adapter = new UpdateTabPageAdapter(getSupportFragmentManager(), 2);
        viewPager.setAdapter(adapter);

        // Both lists must be non-null before either is read. Then getTabAt(0) and getTabAt(1)
        // exist because two tabs were added.
        if (preference.getVariesApps() != null && preference.getUpdateApps() != null) {
            updateData = preference.getUpdateApps();
            variesData = preference.getVariesApps();
            tabLayout.getTabAt(0).setText(getString(R.string.fix_update) + "(" + updateData.size() + ")");
            tabLayout.getTabAt(1).setText(getString(R.string.tentative_update) + "(" + variesData.size() + ")");
            // Tab 0 is already selected from being added first, so this reaches onTabReselected,
            // which is empty; opening the screen fires no event or ad.
            tabLayout.getTabAt(0).select();
        }
    }

    /**
     * Home closes this screen. The call still falls through to the superclass afterward.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both extras lead to the same refresh. Other request codes, or a result other than
        // RESULT_OK, leave the lists as they are.
        if (requestCode == 74 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("isUninstalled"))
                refreshList();
            else if (data != null && data.hasExtra("isFromUpdate")) {
                refreshList();
            }

        }
    }

    /**
     * A fresh adapter makes the pager rebuild its pages from current data. Unlike initialize, it
     * does not select tab 0. If either stored list is null, the labels keep their previous counts.
     */
    private void refreshList() {
        UpdateTabPageAdapter adapter = new UpdateTabPageAdapter(getSupportFragmentManager(), 2);
        viewPager.setAdapter(adapter);
        if (preference.getVariesApps() != null && preference.getUpdateApps() != null) {
            updateData = preference.getUpdateApps();
            variesData = preference.getVariesApps();
            tabLayout.getTabAt(0).setText(getString(R.string.fix_update) + "(" + updateData.size() + ")");
            tabLayout.getTabAt(1).setText(getString(R.string.tentative_update) + "(" + variesData.size() + ")");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
