/*
 * Shows a generated key and, when opened for a scanned network, that network's details plus a
 * button to join it. A spinner picks the key size from two parallel string arrays. Each selection,
 * and each tap on refresh, calls generateRandomHexToken with the stored bitKey and puts the result
 * in tvPassword, which the copy button places on the clipboard. openKeyActivity passes the mode,
 * the scan list and a position as extras that initialize reads back. Two rows open system screens
 * for IP settings and tethering, and show an error prompt where the device cannot open them.
 */
package com.ralrovo.wifimanager.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.utils.AppUtils;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.openads.AppOpenAdsHandler;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class KeyActivity extends BaseActivity {

    /**
     * Extra keys written by openKeyActivity and read back by initialize, so both sides must use
     * these same constants.
     */
    private static final String KEY_WHERE = "key_where";
    private static final String KEY_LIST_VALUE = "key_list_value";
    private static final String KEY_LIST_POS = "key_list_pos";
    private Spinner spinner;
    /**
     * Key size in bits, taken from the bit_key array by the spinner listener and reused by the
     * refresh button; it stays 0 until a selection has been delivered.
     */
    private int bitKey;
    private TextView tvPassword;

    private Button connectTo;

    /**
     * Starts this screen. A where of 1 shows the details of list.get(pos), and any other value
     * hides them. The list must be an ArrayList, since it is cast before being put as a parcelable
     * extra. pos must lie inside it, because initialize indexes it without a bounds check.
     */
    public static void openKeyActivity(Context context, int where, List<ScanResult> list, int pos) {
        Intent intent = new Intent(context, KeyActivity.class);
        intent.putExtra(KEY_WHERE, where);
        intent.putParcelableArrayListExtra(KEY_LIST_VALUE, (ArrayList<ScanResult>) list);
        intent.putExtra(KEY_LIST_POS, pos);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_key;
    }

    @Override
    public void initialize() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        spinner = findViewById(R.id.spinner);
        tvPassword = findViewById(R.id.tvPassword);
        connectTo = findViewById(R.id.connectTo);

        findViewById(R.id.ivRefresh).setOnClickListener(view -> tvPassword.setText(generateRandomHexToken(bitKey)));
        findViewById(R.id.ivCopy).setOnClickListener(view -> copyText(tvPassword.getText().toString()));

        // Both system-screen rows log their analytics event after the try, so the event is
        // recorded whether the launch succeeded or the error prompt was shown.
        findViewById(R.id.llIpSettings).setOnClickListener(v -> {
            try {
                AppOpenAdsHandler.fromActivity = false;
                startActivity(new Intent(Settings.ACTION_WIFI_IP_SETTINGS));
            } catch (Exception e) {
                showErrorPrompt("This feature does not support on your device");
            }
            AppAnalyticsKt.logGAEvents(KeyActivity.this, "FIREBASE_WIFI_KEY_IP_SETTING");
        });
        findViewById(R.id.llShareWifi).setOnClickListener(v -> {
            try {
                AppOpenAdsHandler.fromActivity = false;
                // adb shell am start -n com.android.settings/.TetherSettings
                Intent intent = new Intent();
                // Names the tethering screen by explicit component; where no such activity exists,
                // startActivity throws and the catch shows the error prompt.
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
                startActivity(intent);
            } catch (Exception e) {
                showErrorPrompt("This feature does not support on your device");
            }
            AppAnalyticsKt.logGAEvents(KeyActivity.this, "FIREBASE_WIFI_KEY_TETHER_HOSTSPOT");
        });

        // A missing extra defaults to 0, which takes the branch that hides the details and the
        // connect button.
        int keyWhere = getIntent().getIntExtra(KEY_WHERE, 0);
        if (keyWhere == 1) {
            findViewById(R.id.ll).setVisibility(View.VISIBLE);
            connectTo.setVisibility(View.VISIBLE);
            List<ScanResult> list = getIntent().getParcelableArrayListExtra(KEY_LIST_VALUE);
            if (list != null) {
                // A missing position defaults to 0, the first scan result. The frequency row
                // reads, for example, "2437 MHz", and the channel comes from
                // AppUtils.frequencyToChannel.
                int pos = getIntent().getIntExtra(KEY_LIST_POS, 0);
                ((TextView) findViewById(R.id.tv_sid)).setText(list.get(pos).SSID);
                ((TextView) findViewById(R.id.tv_mac)).setText(String.valueOf(list.get(pos).BSSID));
                ((TextView) findViewById(R.id.tv_level)).setText(list.get(pos).level + " dB");
                ((TextView) findViewById(R.id.tv_freq)).setText(String.format(list.get(pos).frequency + " MHz"));
                ((TextView) findViewById(R.id.tv_channel)).setText(String.valueOf(AppUtils.frequencyToChannel(list.get(pos).frequency)));
                ((TextView) findViewById(R.id.tv_security)).setText(AppUtils.getSecurity(list.get(pos)));

                connectTo.setText(getResources().getString(R.string.enter_password_for, list.get(pos).SSID));
                // The listener captures list and pos, so it always acts on the same scan result
                // shown above. An empty or null SSID shows a toast instead of trying to connect.
                // Otherwise the security text from AppUtils chooses between openNetwork and the
                // password prompt.
                connectTo.setOnClickListener(v -> {
                    Log.d("TAG", "initialize: " + list.get(pos).capabilities);
                    {
                        if (list.get(pos).SSID != null && list.get(pos).SSID.length() > 0) {
                            if (AppUtils.getSecurity(list.get(pos)) == "OPEN") {
                                openNetwork(KeyActivity.this, list.get(pos).SSID);
                            } else {
                                showPasswordPrompt(KeyActivity.this, list.get(pos).SSID);
                            }
                        } else {
                            Toast.makeText(KeyActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else {
            findViewById(R.id.ll).setVisibility(View.GONE);
            connectTo.setVisibility(View.GONE);
        }

        getSpinnerFilter();

        LinearLayout adsBanner = findViewById(R.id.adsBanner);
        adsBanner.addView(getBanner("KeyActivity_"));
    }

    /**
     * Fills the spinner with the bit_key_name labels and maps each chosen position to the same
     * index in bit_key, so both arrays must keep the same order and bit_key must have at least as
     * many entries.
     */
    private void getSpinnerFilter() {
        try {
            String[] country = getResources().getStringArray(R.array.bit_key_name);
            final String[] bit_key = getResources().getStringArray(R.array.bit_key);


            ArrayAdapter aa = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, country);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            //Setting the ArrayAdapter data on the Spinner
            spinner.setAdapter(aa);
            // Preselects the third entry; once the spinner lays out, the listener registered below
            // receives this position, parses bit_key[2] into bitKey and generates the first key.
            spinner.setSelection(2);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Log.d("TAG", "onItemSelected: " + position + " " + bit_key.length);
                    // parseInt throws on a non-numeric entry, and because this runs in a later
                    // callback, the surrounding try does not catch it.
                    bitKey = Integer.parseInt(bit_key[position]);
                    tvPassword.setText(generateRandomHexToken(bitKey));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the Base64 text of the bytes of a new AES key of bitLength bits. For 128 bits the
     * key has 16 bytes, which encode to 24 characters ending in "=="; for 256 bits, 32 bytes give
     * 44 characters. Base64.DEFAULT also appends a line break. bitLength must be a size the AES
     * generator accepts, because init throws for other sizes; only a missing AES algorithm yields
     * the empty string.
     */
    public static String generateRandomHexToken(int bitLength) {
        Log.d("TAG", "generateRandomHexToken: "+bitLength);
        try {
            SecureRandom secureRandom = new SecureRandom();
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(bitLength, secureRandom);
            SecretKey secretKey = keyGenerator.generateKey();

            byte[] encoded = secretKey.getEncoded();

            String s = Base64.encodeToString(encoded, Base64.DEFAULT);
            return s;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts the text on the primary clip under the label "Copied Text", replacing whatever was
     * there, then confirms with a toast.
     */
    private void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Text Copied", Toast.LENGTH_SHORT).show();
    }
}
