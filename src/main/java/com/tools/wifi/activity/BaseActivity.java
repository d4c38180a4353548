/*
 * Shared base for the app's screens: it supplies ad banners, alert and custom dialogs, a
 * permission-rationale check and a Wi-Fi join routine for versions below Android 10.
 * showPasswordPrompt collects a password and, two seconds after the dialog closes, hands it to
 * connectToWifi, which reports back through an OnWifiConnected callback. All Wi-Fi work goes
 * through the static wifiManager held by MainApplication, so that field must be set before any
 * connection method runs. showADialog passes its button presses to an ADialogClicked
 * implementation.
 */
package com.tools.wifi.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiConfiguration;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.tools.wifi.R;
import com.tools.wifi.application.MainApplication;
import com.tools.wifi.listerner.OnWifiConnected;

import engine.app.adshandler.AHandler;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Delegates to the ad handler singleton and tags the banner with the screen name; each caller
     * adds the returned view to its own layout.
     */
    public View getBanner(String screenName) {
        return AHandler.getInstance().getBannerHeader(this, screenName);
    }

    public void showErrorPrompt(String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(message);
        alert.setPositiveButton("Ok", (dialog, whichButton) ->
                dialog.dismiss());
        alert.show();
    }

    /**
     * The dialog is built on mContext rather than this, so any Context that can host a dialog
     * works. Cancel only dismisses the dialog. Connect with an empty field shows an inline error
     * and keeps the dialog open.
     */
    public void showPasswordPrompt(Context mContext, final String networkSSID, final OnWifiConnected onWifiConnected) {
        final Dialog dialog = new Dialog(mContext);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_password_prompt);
        TextView tvHeader = dialog.findViewById(R.id.tv_Header);
        EditText et = dialog.findViewById(R.id.et);
        tvHeader.setText(getResources().getString(R.string.enter_password_for, networkSSID));
        dialog.findViewById(R.id.cancel).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.connect).setOnClickListener(view -> {
            if (et.getText().length() > 0) {
                // The delayed Runnable reads the EditText after the dialog has been dismissed; the
                // view still holds the typed text, so the entered password is the one used. The
                // toast and callback therefore arrive about two seconds after the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        connectToWifi(networkSSID, et.getText().toString(), true, onWifiConnected);
                    }
                }, 2000);
                dialog.dismiss();
            } else {
                et.setError("Please enter password");
            }
        });
        dialog.show();
    }

    /**
     * Joins a WPA-PSK network by SSID on API levels below 29. On Q and later, or when
     * fine-location permission is missing, it returns without touching the network or the
     * callback. The callback fires only when isShowToast is true, except that an exception always
     * reports failed.
     */
    public void connectToWifi(String networkSSID, String networkPassword, boolean isShowToast, OnWifiConnected onWifiConnected) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }
        try {
            System.out.println("BaseActivity.connectToWifi below Q " + networkSSID);
            if (!MainApplication.wifiManager.isWifiEnabled()) {
                MainApplication.wifiManager.setWifiEnabled(true);
            }
            WifiConfiguration conf = new WifiConfiguration();
            // The platform expects ASCII names and keys in double quotes, so "Home" becomes
            // "\"Home\"", both here and in the match below.
            conf.SSID = String.format("\"%s\"", networkSSID);
            conf.preSharedKey = String.format("\"%s\"", networkPassword);

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // -1 marks "not yet configured". A saved entry with the same quoted SSID is reused and
            // enabled. Otherwise the new configuration is added and the current link dropped, so
            // the enable below can switch networks.
            int netId = -1;
            for (WifiConfiguration config : MainApplication.wifiManager.getConfiguredNetworks()) {
                if (config.SSID.equals("\"" + networkSSID + "\"")) {
                    netId = config.networkId;
                    MainApplication.wifiManager.enableNetwork(netId, true);
                    break;
                }
            }
            if (netId == -1) {
                netId = MainApplication.wifiManager.addNetwork(conf);
                MainApplication.wifiManager.disconnect();
            }
            // Passing true to enableNetwork also disables the other saved networks for this
            // attempt. Its boolean result, together with the Wi-Fi state checked right after
            // reconnect is requested, decides which toast and callback follow.
            boolean enabled = MainApplication.wifiManager.enableNetwork(netId, true);
            MainApplication.wifiManager.reconnect();
            if (isShowToast) {
                if (enabled && MainApplication.wifiManager.isWifiEnabled()) {
                    Toast.makeText(BaseActivity.this, "Connected to " + networkSSID, Toast.LENGTH_SHORT).show();
                    onWifiConnected.connected();
                } else {
                    Toast.makeText(BaseActivity.this, "Password Incorrect", Toast.LENGTH_SHORT).show();
                    onWifiConnected.failed();
                }
            }
            System.out.println("BaseActivity.showPasswordPrompt " + enabled + " " + netId);
        } catch (Exception e) {
            e.printStackTrace();
            onWifiConnected.failed();
        }
    }

    /**
     * Builds a cancelable alert whose positive and negative buttons pass the DialogInterface to
     * adClick and leave dismissal to the implementer. A back-press cancel reaches the empty cancel
     * listener, so neither callback fires; touching outside the dialog does not cancel it.
     */
    public void showADialog(String message, String positiveBtn,
                            String negativeBtn,
                            final ADialogClicked adClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        // The concatenation turns a null message into the text "null" instead of failing.
        builder.setMessage("" + message);
        builder.setCancelable(true);

        builder.setPositiveButton(positiveBtn, (dialog, which) ->
                adClick.onPositiveClicked(dialog));
        builder.setNegativeButton(negativeBtn, (dialog, which) ->
                adClick.onNegativeClicked(dialog));

        builder.setOnCancelListener(dialog -> {

        });

        AlertDialog dialog = builder.create();
        try {
            dialog.setCanceledOnTouchOutside(false);
            // Showing a dialog for an activity that is finishing can fail with a window token
            // error, so the dialog is skipped in that case; any other exception from show is
            // caught.
            if (!isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ADialogClicked {
        public void onPositiveClicked(DialogInterface dialog);

        public void onNegativeClicked(DialogInterface dialog);
    }


    /**
     * A one-button notice built the same way as the password prompt; Okay only dismisses it.
     */
    public void showAttentionPrompt(Context mContext) {
        final Dialog dialog = new Dialog(mContext);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_attention_prompt);
        dialog.findViewById(R.id.okay).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }


    /**
     * Returns true at the first permission for which the system advises a rationale. An empty
     * array, or one where no rationale is advised, gives false.
     */
    public boolean shouldRequestPermissionRationale(String[] permissions) {
        boolean rationale = false;
        for (String permission : permissions) {
            rationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            if (rationale) {
                return true;
            }
        }
        return rationale;
    }

    public void showFullAds() {
    }


}
