package com.ralrovo.wifimanager.activities;

import android.widget.TextView;

import com.ralrovo.wifimanager.R;

/**
 * Shown once the booster has run, or while its cooldown lasts: the memory in use that
 * RAMActivity read last.
 */
public class CompleteBoosterActivity extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_complete_booster;
    }

    @Override
    public void initialize() {
        TextView tv1 = findViewById(R.id.tv1);
        tv1.setText(getString(R.string.booster_complete, RAMActivity.RAM_USED));
    }
}
