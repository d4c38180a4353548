/*
 * Hosts the speed test layout with a toolbar whose navigation button acts as back, a rectangle
 * banner ad, and a history icon that opens SpeedHistoryActivity. Unlike the other screens, it
 * extends AppCompatActivity directly and sets its own layout in onCreate.
 */
package com.ralrovo.wifimanager.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralrovo.wifimanager.R;

import engine.app.adshandler.AHandler;

public class SpeedTestFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_layout);

        LinearLayoutCompat linearLayoutCompat = findViewById(R.id.adsContainer);

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        linearLayoutCompat.addView(AHandler.getInstance().getBannerRectangle(SpeedTestFragmentActivity.this, "SpeedTest"));

        ImageView imageView = findViewById(R.id.iv_history);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SpeedTestFragmentActivity.this, SpeedHistoryActivity.class));
                // The full-screen ad is requested after the history screen is started, with this
                // activity passed as the host.
                AHandler.getInstance().showFullAds(SpeedTestFragmentActivity.this, "SpeedCheck", "history", false);

            }
        });


    }

}
