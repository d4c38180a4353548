/*
 * Shows a waiting screen during a connection attempt, with a rotating image, a looping progress
 * bar, three cycling dots and a banner ad. It closes in one of two ways. A local broadcast with
 * action "connectionStateAnim" makes it request a full-screen ad and finish. A tap on cancel sets
 * RESULT_OK and finishes. Both paths, plus back and destroy, go through onRemovetime, which stops
 * the two shared timers.
 */
package com.android.vpnapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.apps.vpn.R;

import engine.app.adshandler.AHandler;

public class ConnectingActivity extends AppCompatActivity {
    private TextView textViewCancel;
    /**
     * Progress value shown by the bar. It climbs once per 100 ms tick and wraps from 100 back to
     * 0, so it stays in 0..99.
     */
    private int counter;
    private CountDownTimer countDownTimer;
    private CountDownTimer countDownTimerDot;
    private ProgressBar progressBar;
    private ImageView imageViewRotate;
    private TextView textViewDot1;
    private TextView textViewDot2;
    private TextView textViewDot3;
    /**
     * Phase of the dot animation. It follows the cycle 0, 1, 2, -1 and repeats every four ticks.
     */
    private int dotCount;
    /**
     * Any broadcast delivered here ends the screen, whatever extras the intent carries.
     */
    final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onFinishPage();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connecting);

        textViewCancel = findViewById(R.id.txt_cancel);
        progressBar = findViewById(R.id.ProgressBar);
        imageViewRotate = findViewById(R.id.img_rotate);
        textViewDot1 = findViewById(R.id.view1);
        textViewDot2 = findViewById(R.id.view2);
        textViewDot3 = findViewById(R.id.view3);
        counter = 0;
        dotCount = counter;
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // Without an infinite repeat count the rotation would play once and then stop.
        rotate.setRepeatCount(Animation.INFINITE);
        imageViewRotate.startAnimation(rotate);

        onStartTimer();

        LinearLayout banner = findViewById(R.id.adsBanner);
        banner.addView(AHandler.getInstance().getBannerHeader(ConnectingActivity.this, "Connecting"));

        // Only in-process broadcasts sent through LocalBroadcastManager with this exact action
        // reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("connectionStateAnim"));
        textViewCancel.setOnClickListener(v -> {
            // Cancel sets RESULT_OK, and it stops the timers before finishing, so no tick touches
            // the views afterwards.
            setResult(RESULT_OK);
            onRemovetime();
            finish();
        });
    }

    /**
     * Cancels both timers and clears the fields. The null checks let it run again from onDestroy
     * after the cancel, back or broadcast path has already called it.
     */
    private void onRemovetime() {
        if (countDownTimer != null)
            countDownTimer.cancel();

        if (countDownTimerDot != null)
            countDownTimerDot.cancel();
        countDownTimerDot = null;
        countDownTimer = null;
    }


    private void onStartTimer() {
        try {
            // 1440 * 60 * 1000 = 86,400,000 ms, which is one day. At one tick per 100 ms the bar
            // fills from 0 to 99 about every ten seconds.
            countDownTimer = new CountDownTimer(1440 * 60 * 1000, 100) {
                public void onTick(long millisUntilFinished) {
                    counter++;
                    if (counter >= 100) {
                        counter = 0;
                    }
                    progressBar.setProgress(counter);
                }

                public void onFinish() {
                }
            }.start();
            // Example with 500 ms ticks: phase 0 shows one dot, 1 shows two, and 2 shows three and
            // resets to -2. The increment turns that into -1, which hides all three, and the next
            // increment returns to 0.
            countDownTimerDot = new CountDownTimer(1440 * 60 * 1000, 500) {
                public void onTick(long millisUntilFinished) {
                    Log.d("CnectingActivity", "Test onTickhfbvjf.." + dotCount);
                    switch (dotCount) {
                        case 0:
                            textViewDot1.setVisibility(View.VISIBLE);
                            textViewDot2.setVisibility(View.GONE);
                            textViewDot3.setVisibility(View.GONE);
                            break;
                        case 1:
                            textViewDot1.setVisibility(View.VISIBLE);
                            textViewDot2.setVisibility(View.VISIBLE);
                            textViewDot3.setVisibility(View.GONE);
                            break;
                        case 2:
                            textViewDot1.setVisibility(View.VISIBLE);
                            textViewDot2.setVisibility(View.VISIBLE);
                            textViewDot3.setVisibility(View.VISIBLE);
                            dotCount = -2;
                            break;
                        default:
                            textViewDot1.setVisibility(View.GONE);
                            textViewDot2.setVisibility(View.GONE);
                            textViewDot3.setVisibility(View.GONE);
                            break;

                    }
                    dotCount++;
                }

                public void onFinish() {
                }
            }.start();
        } catch (Exception e) {

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is removed on destroy, so broadcasts sent after that no longer finish this
        // screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        onRemovetime();
    }

    @Override
    public void onBackPressed() {
        // The base implementation finishes the activity first; the timers are stopped right after.
        super.onBackPressed();
        onRemovetime();
    }

    private void onFinishPage() {
        // The timers are cancelled before the ad request and finish(), so dot and progress updates
        // stop as the screen closes.
        onRemovetime();
        AHandler.getInstance().showFullAds(ConnectingActivity.this, "ConnectingActivity", "ConnectingActivity", false);
        finish();
    }
}
