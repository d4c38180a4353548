/*
 * Supplies the shared parent for the app's screens. onCreate sets the layout a subclass names in
 * getLayoutID and then calls its initialize, so subclasses build their views there instead of
 * overriding onCreate. Besides ad and dialog helpers, it joins Wi-Fi networks by one of two paths
 * chosen by API level. Below Android Q it edits the saved network list through the
 * application-wide WifiManager. From Q on it files a NetworkRequest and binds the process to the
 * network that appears. The password prompt and openNetwork both call connectToWifi twice, the
 * second time two seconds later.
 */
package com.ralrovo.wifimanager.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.application.MainApplication;

import engine.app.adshandler.AHandler;
import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.Slave;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

/**
 * Abstract so that each screen must supply its layout id and its setup step.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Callback of the latest network request on Q and later. connectToWifi unbinds the process and
     * unregisters this callback before registering a new one, so at most one request from this
     * activity is live at a time.
     */
    private ConnectivityManager.NetworkCallback wifiNetworkCallback;

    /**
     * Wraps the base context with ViewPump before the activity uses it, so layout inflation in
     * every subclass passes through ViewPump.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initialize runs, because subclasses look up their
        // views with findViewById there.
        setContentView(getLayoutID());
        initialize();
    }

    public abstract void initialize();

    public abstract int getLayoutID();

    public void showFullAds(String tag, String screen) {
        AHandler.getInstance().showFullAds(this, tag, screen, false);
    }

    /**
     * Returns a banner view built by the ad handler for the given name; callers add it to a
     * container in their own layout.
     */
    public View getBanner(String name) {
        return AHandler.getInstance().getBannerHeader(this, name);

    }

    public View getNativeMedium(String name) {
        return AHandler.getInstance().getNativeMedium(this, name);

    }


    public void showErrorPrompt(String msg) {
        new AlertDialog.Builder(this).
                setMessage(msg)
                .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Shows a title-less dialog asking for the password of networkSSID. Connect with a non-empty
     * entry calls connectToWifi at once and again after two seconds, then closes the dialog. An
     * empty entry keeps the dialog open and marks the field with an error.
     */
    public void showPasswordPrompt(Context context, String networkSSID) {
        final Dialog connectionDialog = new Dialog(context, R.style.BaseTheme);
        if (connectionDialog.getWindow() != null) {
            // A transparent window background lets only the custom layout's own shapes show.
            connectionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The window feature has to be requested before setContentView, because the platform
        // rejects feature requests once content is added.
        connectionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        connectionDialog.setContentView(R.layout.custom_password_prompt);

        TextView tv_Header = connectionDialog.findViewById(R.id.tv_Header);
        EditText et = connectionDialog.findViewById(R.id.et);
        Button cancel = connectionDialog.findViewById(R.id.cancel);
        Button connect = connectionDialog.findViewById(R.id.connect);
        tv_Header.setText(getResources().getString(R.string.enter_password_for, networkSSID));

        cancel.setOnClickListener(view -> connectionDialog.dismiss());
        connect.setOnClickListener(view -> {
            if (et.getText().length() > 0) {
                connectToWifi(networkSSID, et.getText().toString(), false);
                // Retry once after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The lambda still holds the EditText after the dialog closes, so the
                        // delayed attempt reads the same entered text.
                        connectToWifi(networkSSID, et.getText().toString(), false);
                    }
                }, 2000);
                connectionDialog.dismiss();

            } else {
                et.setError("Please enter password");
            }


        });
        connectionDialog.show();

    }

    /**
     * Joins ssid with password. canShowToast only matters below Q, where it allows a success
     * toast; the Q path ignores it and reports failure only through onUnavailable.
     */
    void connectToWifi(String ssid, String password, boolean canShowToast) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                System.out.println("BaseActivity.connectToWifi below Q " + ssid);
                // Turns Wi-Fi on first so the enableNetwork and reconnect calls below act on a
                // running radio.
                if (!MainApplication.wifiManager.isWifiEnabled()) {
                    MainApplication.wifiManager.setWifiEnabled(true);
                }
                WifiConfiguration wifiConfig = new WifiConfiguration();
                // Saved configurations keep the SSID and key inside double quotes, so both are
                // wrapped; an SSID of Home becomes "Home", the same form the loop below compares
                // against.
                wifiConfig.SSID = String.format("\"%s\"", ssid);
                wifiConfig.preSharedKey = String.format("\"%s\"", password);
                List<WifiConfiguration> list = MainApplication.wifiManager.getConfiguredNetworks();
                int netId = -1;
                // Reuses the first saved entry with the same quoted SSID. In that case wifiConfig,
                // and with it the new password, is never added.
                for (WifiConfiguration i : list) {
                    if (i.SSID.equals("\"" + ssid + "\"")) {
                        netId = i.networkId;
                        MainApplication.wifiManager.enableNetwork(netId, true);
                        break;
                    }
                }

                // netId still -1 means no saved entry matched. addNetwork returns the new id, and
                // the current link is dropped so the reconnect below moves to the new entry.
                if (netId == -1) {
                    netId = MainApplication.wifiManager.addNetwork(wifiConfig);
                    MainApplication.wifiManager.disconnect();
                }
                // Passing true asks the system to disable the other saved networks, so this one is
                // picked; the returned flag drives the toasts below.
                boolean result = MainApplication.wifiManager.enableNetwork(netId, true);
                MainApplication.wifiManager.reconnect();
                // With canShowToast false, the "Password Incorrect" toast shows only when the
                // result is false.
                if (canShowToast) {
                    if (result && MainApplication.wifiManager.isWifiEnabled()) {
                        Toast.makeText(this, "Connected to " + ssid, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Password Incorrect", Toast.LENGTH_SHORT).show();
                    }
                } else if (!result) {
                    Toast.makeText(this, "Password Incorrect", Toast.LENGTH_SHORT).show();
                }

                System.out.println("BaseActivity.showPasswordPrompt " + result + " " +
                        "" + netId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("BaseActivity.connectToWifi Q " + ssid);

            // A WPA2 passphrase is set on this path only when one is given; the empty one that
            // openNetwork passes requests an open network.
            WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder()
                    .setSsid(ssid);
            if (!password.isEmpty()) {
                specifierBuilder.setWpa2Passphrase(password);
            }
            WifiNetworkSpecifier wifiNetworkSpecifier = specifierBuilder.build();

            // Limits the request to Wi-Fi transport with the specifier, so only a matching access
            // point can satisfy it.
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(wifiNetworkSpecifier)
                    .build();

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // Drops the old binding and callback before a new request, so an earlier request can
            // no longer rebind the process when its network appears.
            if (wifiNetworkCallback != null) {
                connectivityManager.bindProcessToNetwork(null);
                connectivityManager.unregisterNetworkCallback(wifiNetworkCallback);
            }
            wifiNetworkCallback = new ConnectivityManager.NetworkCallback() {

                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    // Binding sends this process's traffic over the requested network once it is
                    // up.
                    connectivityManager.bindProcessToNetwork(network);
                    Log.e("BaseActivity", "onAvailable");
                }


                @Override
                public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    Log.e("BaseActivity", "onCapabilitiesChanged");
                }

                @Override
                public void onBlockedStatusChanged(@NonNull Network network, boolean blocked) {
                    super.onBlockedStatusChanged(network, blocked);
                    Log.e("BaseActivity", "onBlockedStatusChanged");
                }

                @Override
                public void onLosing(@NonNull Network network, int maxMsToLive) {
                    super.onLosing(network, maxMsToLive);
                    Log.e("BaseActivity", "onLosing");
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    // Unbinds only when the lost network is the one the process is bound to,
                    // leaving any other binding untouched.
                    if (network.equals(connectivityManager.getBoundNetworkForProcess())) {
                        connectivityManager.bindProcessToNetwork(null);
                    }
                    Log.e("BaseActivity", "losing active connection");
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    // The system calls this when the request cannot be fulfilled; the user gets a
                    // toast to retry.
                    Toast.makeText(BaseActivity.this, "Network unavailable, Please try again", Toast.LENGTH_SHORT).show();
                    Log.e("BaseActivity", "onUnavailable");
                }
            };
            // The system performs the join itself, and results arrive only through the callback
            // above.
            connectivityManager.requestNetwork(networkRequest, wifiNetworkCallback);

        }


    }


    /**
     * Shows the custom attention layout in a dialog that its okay view closes.
     */
    public void showAttentionPrompt(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context,
                R.style.CustomAlertDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View promptsView = inflater.inflate(R.layout.custom_attention_prompt, null);
        alertDialogBuilder.setView(promptsView);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        RelativeLayout okay = promptsView.findViewById(R.id.okay);
        okay.setOnClickListener(view -> alertDialog.dismiss());
        alertDialog.show();
    }


    public interface PermissionCallback {
        void onPermissionResult(boolean granted);
    }

    /**
     * Returns true as soon as any permission needs a rationale. For an empty array the loop never
     * runs and the result is false.
     */
    public boolean shouldRequestPermissionRationale(String[] permissions) {
        boolean should = false;
        for (String permission : permissions) {
            should = ActivityCompat
                    .shouldShowRequestPermissionRationale(this, permission);
            if (should) {
                return true;
            }
        }
        return should;
    }

    public interface ADialogClicked {
        void onPositiveClicked(DialogInterface dialogInterface);

        void onNegativeClicked(DialogInterface dialogInterface);
    }

    /**
     * Shows a platform alert and forwards button taps to adialogClicked. A tap outside does not
     * close it. Back still cancels it, and a cancel reaches neither callback method, since the
     * cancel listener is empty.
     */
    public void showADialog(String message, String positiveLabel, String negativeLabel, ADialogClicked adialogClicked) {
        final android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this,
                R.style.AlertDialogCustom);
        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        // Concatenating with an empty string turns a null message into the text null instead of
        // passing null.
        alertDialogBuilder.setMessage("" + message);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(positiveLabel, (dialog, id) -> {
            adialogClicked.onPositiveClicked(dialog);
        });
        alertDialogBuilder.setNegativeButton(negativeLabel, (dialog, id) -> {
            adialogClicked.onNegativeClicked(dialog);
        });
        alertDialogBuilder.setOnCancelListener(dialog -> {
        });
        final android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        try {
            alertDialog.setCanceledOnTouchOutside(false);
            // Skips showing while the activity is finishing. Any exception from show is printed
            // rather than thrown.
            if (!isFinishing())
                alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Joins an open network. The empty password makes the Q path set no passphrase. The first call
     * shows no success toast; the second, two seconds later, passes true so the pre-Q path reports
     * success or failure.
     */
    public void openNetwork(Context context, String networkSSID) {

        connectToWifi(networkSSID, "", false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                connectToWifi(networkSSID, "", true);
            }
        }, 2000);

    }


    /**
     * Toggles the soft keyboard, so a call while it is already showing can hide it.
     */
    public void showKeyBoard() {
        (
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY
        );
    }

    /**
     * Falls back to a fresh unattached View when nothing has focus; its window token is null, and
     * the hide call is still made.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True only when Slave.ETC_4 equals 1, ignoring case, and Slave.hasPurchased reports no
     * purchase.
     */
    public boolean isFeatureLockForAds() {
        if (Slave.ETC_4.length() > 0 && Slave.ETC_4.equalsIgnoreCase("1") && !Slave.hasPurchased(BaseActivity.this))
            return true;
        else return false;
    }

    public void callInAppPage(String tag) {
        AHandler.getInstance().showRemoveAdsPrompt(this, tag);
    }

    /**
     * Shows a dialog that cannot be dismissed by back or an outside tap. OK reports true before
     * opening the overlay settings screen, so true means the user chose to go there, not that the
     * permission was granted. Cancel reports false. OK also sets AppOpenAdsHandler.fromActivity to
     * false just before leaving.
     */
    public void showOverlayDialog(PermissionCallback callback) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.overlay_permission))
                .setMessage(getString(R.string.overlay_permission_subtext))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    callback.onPermissionResult(true);
                    dialog.dismiss();
                    AppOpenAdsHandler.fromActivity = false;
                    startActivity(
                            new Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getApplicationContext().getPackageName())
                            )
                    );
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    callback.onPermissionResult(false);
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * Mirrors Settings.canDrawOverlays for this activity as a boxed Boolean.
     */
    public Boolean isOverLayEnabled() {
        if (!Settings.canDrawOverlays(BaseActivity.this)) {
            return false;
        }
        return true;
    }
}
