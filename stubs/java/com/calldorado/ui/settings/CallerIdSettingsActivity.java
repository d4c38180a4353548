package com.calldorado.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.calldorado.Calldorado;

/** Stand-in for the caller-ID SDK's settings screen: a plain page with the SDK's state. */
public class CallerIdSettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("Caller ID settings\n\nConditions: " + Calldorado.getAcceptedConditions(this)
                + "\nCaller ID " + (Calldorado.isStarted(this) ? "on" : "off")
                + (Calldorado.isPremium(this) ? "\nPremium user" : ""));
        setContentView(text);
    }
}
