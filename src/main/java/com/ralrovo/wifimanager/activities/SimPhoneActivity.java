/*
 * Shows either phone details or SIM details on one screen, chosen by a string extra set through
 * the static openSimPhoneActivity helper. initialize reads that extra, sets the toolbar title to
 * match, swaps the matching fragment into the frame container, and then adds a banner. Callers
 * pass KEY_TYPE_PHONE or KEY_TYPE_SIM, but any value other than KEY_TYPE_PHONE, including a
 * missing extra, gives the SIM view.
 */
package com.ralrovo.wifimanager.activities;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.fragment.PhoneDetailsFragment;
import com.ralrovo.wifimanager.fragment.SimDetailsFragment;

public class SimPhoneActivity extends BaseActivity {
    /**
     * Extra name under which openSimPhoneActivity stores the key and initialize reads it back.
     */
    private static final String KEY_WHERE = "KEY_WHERE";
    public static final String KEY_TYPE_PHONE = "KEY_TYPE_PHONE";
    public static final String KEY_TYPE_SIM = "KEY_TYPE_SIM";

    /**
     * Starts this screen from the given context; key is expected to be one of the two public
     * KEY_TYPE constants.
     */
    public static void openSimPhoneActivity(Context context, String key) {
        Intent intent = new Intent(context, SimPhoneActivity.class);
        intent.putExtra(KEY_WHERE, key);
        context.startActivity(intent);
    }

    private TextView title;

    @Override
    public int getLayoutID() {
        return R.layout.activity_sim_phone;
    }

    @Override
    public void initialize() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        title = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String key = getIntent().getStringExtra(KEY_WHERE);
        Log.d("TAG", "initialize: " + key);

        // Comparing from the constant side means a missing extra (null) does not throw; null falls
        // to the SIM branch.
        if (KEY_TYPE_PHONE.equals(key)) {

            title.setText(getResources().getString(R.string.phone_details_title));
            loadPhoneFragment();
        } else {

            title.setText(getResources().getString(R.string.sim_details_title));
            loadSimFragment();
        }

        LinearLayout layout = findViewById(R.id.adsbanner);
        layout.addView(getBanner("SimPhone_"));

    }

    private void loadPhoneFragment() {
        PhoneDetailsFragment fragment = new PhoneDetailsFragment();
        // replace rather than add, so the container never ends up holding both fragments at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    private void loadSimFragment() {
        SimDetailsFragment fragment = new SimDetailsFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow closes the screen, and the call still reaches the superclass so other items
        // keep their default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
