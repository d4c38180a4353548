/*
 * Generates random AES keys and shows them Base64-encoded with copy and refresh actions; it also
 * opens the system Wi-Fi IP and tethering settings. A spinner pairs the labels in bit_key_name
 * with the sizes in bit_key by index, and choosing one sets bitKey and produces a new key. When
 * opened with where set to 1, it also shows one scanned access point from the passed list and
 * offers to join it. Open networks are joined directly; secured ones go through the password
 * prompt.
 */
package com.tools.wifi.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Base64;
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

import com.tools.wifi.R;
import com.tools.wifi.firebase.FirebaseUtils;
import com.tools.wifi.listerner.OnWifiConnected;
import com.tools.wifi.utils.AppUtils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.KeyGenerator;

public class KeyActivity extends BaseActivity {
    private static final String KEY_WHERE = "key_where";
    private static final String KEY_LIST_VALUE = "key_list_value";
    private static final String KEY_LIST_POS = "key_list_pos";
    private Spinner spinner;
    private TextView tvPassword;
    private Button connectTo;
    /**
     * Key size in bits, taken from the bit_key array; it stays 0 until the spinner reports a
     * selection.
     */
    private int bitKey;

    /**
     * The list is stored as a parcelable ArrayList extra, so callers must pass an ArrayList (or
     * null) for the cast to succeed. pos must be a valid index into that list.
     */
    public static void openKeyActivity(Context mContext, int where, List<ScanResult> list, int pos) {
        Intent intent = new Intent(mContext, KeyActivity.class);
        intent.putExtra(KEY_WHERE, where);
        intent.putParcelableArrayListExtra(KEY_LIST_VALUE, (ArrayList<? extends Parcelable>) list);
        intent.putExtra(KEY_LIST_POS, pos);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        spinner = findViewById(R.id.spinner);
        tvPassword = findViewById(R.id.tvPassword);
        connectTo = findViewById(R.id.connectTo);
        // Refresh and copy both act on the text tvPassword currently shows, so a copied key is
        // always the one generated last.
        findViewById(R.id.ivRefresh).setOnClickListener(view -> tvPassword.setText(generateRandomHexToken(bitKey)));
        findViewById(R.id.ivCopy).setOnClickListener(view -> copyText(tvPassword.getText().toString()));
        findViewById(R.id.llIpSettings).setOnClickListener(view -> {
            try {
                Intent intent = new Intent(Settings.ACTION_WIFI_IP_SETTINGS);
                startActivity(intent);
            } catch (Exception e) {
                showErrorPrompt("This feature does not support on your device");
            }
            // The analytics event is logged whether the settings screen opened or the error prompt
            // was shown.
            FirebaseUtils.applyFirebaseAnalytics(this, "AN_FIREBASE_KEY_IP_SETTING");
        });
        findViewById(R.id.llShareWifi).setOnClickListener(view -> {
            try {
                Intent intent = new Intent();
                // Targets the tethering screen of the stock Settings app by explicit component;
                // where that component cannot be started, the exception leads to the error prompt.
                intent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.TetherSettings"));
                startActivity(intent);
            } catch (Exception e) {
                showErrorPrompt("This feature does not support on your device");
            }
            FirebaseUtils.applyFirebaseAnalytics(this, "AN_FIREBASE_KEY_TETHER_HOSTSPOT");
        });
        // A missing extra defaults to 0, which gives the key-only layout.
        int where = getIntent().getIntExtra(KEY_WHERE, 0);
        if (where == 1) {
            findViewById(R.id.ll).setVisibility(View.VISIBLE);
            connectTo.setVisibility(View.VISIBLE);
            List<ScanResult> list = getIntent().getParcelableArrayListExtra(KEY_LIST_VALUE);
            if (list != null) {
                // Without a position extra the first entry is shown; each field below is read
                // straight from that ScanResult.
                int pos = getIntent().getIntExtra(KEY_LIST_POS, 0);
                ((TextView) findViewById(R.id.tv_sid)).setText(list.get(pos).SSID);
                ((TextView) findViewById(R.id.tv_mac)).setText(String.valueOf(list.get(pos).BSSID));
                ((TextView) findViewById(R.id.tv_level)).setText(list.get(pos).level + " dB");
                ((TextView) findViewById(R.id.tv_freq)).setText(list.get(pos).frequency + " MHz");
                ((TextView) findViewById(R.id.tv_channel)).setText(String.valueOf(com.ralrovo.wifimanager.utils.AppUtils.frequencyToChannel(list.get(pos).frequency)));
                ((TextView) findViewById(R.id.tv_security)).setText(AppUtils.getSecurity(list.get(pos)));
                connectTo.setText(getResources().getString(R.string.enter_password_for, list.get(pos).SSID));
                connectTo.setOnClickListener(view -> {
                    // Open networks are joined after a two-second delay with an empty password,
                    // and the screen closes on success. Secured networks go through the password
                    // prompt, whose callbacks do nothing here. An empty or null SSID only shows a
                    // toast.
                    if (list.get(pos).SSID != null && list.get(pos).SSID.length() > 0) {
                        if (AppUtils.getSecurity(list.get(pos)).equalsIgnoreCase("OPEN")) {
                            new Handler().postDelayed(() ->
                                    connectToWifi(list.get(pos).SSID, "", true, new OnWifiConnected() {
                                        @Override
                                        public void connected() {
                                            finish();
                                        }

                                        @Override
                                        public void failed() {

                                        }
                                    }), 2000);
                        } else {
                            showPasswordPrompt(this, list.get(pos).SSID, new OnWifiConnected() {
                                @Override
                                public void connected() {

                                }

                                @Override
                                public void failed() {

                                }
                            });
                        }
                    } else {
                        Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            findViewById(R.id.ll).setVisibility(View.GONE);
            connectTo.setVisibility(View.GONE);
        }
        getSpinnerFilter();
        LinearLayout ll = findViewById(R.id.adsBanner);
        ll.addView(getBanner("key_page_"));

    }

    private void getSpinnerFilter() {
        try {
            // The two arrays must be the same length and in the same order, because the selected
            // position indexes both.
            final String[] phoneName = getResources().getStringArray(R.array.bit_key_name);
            final String[] phoneLimit = getResources().getStringArray(R.array.bit_key);
            ArrayAdapter sortAdapter = new ArrayAdapter(this, R.layout.adapter_spinner_item, phoneName);
            sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(sortAdapter);
            // Index 2 is the starting key size, so the arrays must hold at least three entries.
            spinner.setSelection(2);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The entry must parse as an integer; a malformed value would throw inside the
                    // listener, outside the surrounding try.
                    bitKey = Integer.parseInt(phoneLimit[position]);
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
     * Returns a freshly generated AES key's bytes as Base64 text. A 128-bit key is 16 bytes, which
     * encodes to 24 characters ending in "==", and the DEFAULT flag adds a trailing newline. The
     * method returns an empty string only when the AES algorithm is unavailable.
     */
    public static String generateRandomHexToken(int random_key) {
        try {
            // Call the Constructor
            // of Random Number
            SecureRandom sRand = new SecureRandom();

            // Object to represent a
            // symmetric key generator
            KeyGenerator kGen;

            // Gets KeyGenerator obj
            // for given algorithm
            kGen = KeyGenerator.getInstance("AES");

            // Pass bit length and random source
            // to initialize this key generator
            kGen.init(random_key, sRand);

            // returns the generated
            // SecretKey key object
            String keyStr = Base64.encodeToString(kGen.generateKey().getEncoded(), Base64.DEFAULT);
            return keyStr;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts the text on the system clipboard under the label "Copied Text", replacing what was
     * there, and confirms with a toast.
     */
    private void copyText(String s) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", s);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Text Copied", Toast.LENGTH_SHORT).show();
    }

}
