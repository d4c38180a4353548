/*
 * Gives fragments shared helpers for the notification permission, opening this app's system
 * settings page, a two-button alert dialog and hiding the soft keyboard. Each helper works on the
 * Context or Activity passed to it. The exception is callAppInfoPermission, which takes only the
 * package name from its argument and starts the settings page through the fragment itself.
 */
package com.dorvitra.netblocker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import engine.app.openads.AppOpenAdsHandler;

public abstract class BaseFragment extends Fragment {

    public boolean hasNotificationPermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS")==PackageManager.PERMISSION_GRANTED;
    }
    public void requestNotificationPermission(Integer code,Context context){
        // The context must be an Activity or the cast throws. The grant result returns to that
        // activity's onRequestPermissionsResult under code, which is unboxed here, so a null code
        // throws.
        ActivityCompat.requestPermissions((Activity)context,new String[]{"android.permission.POST_NOTIFICATIONS"},code);
    }

    public void callAppInfoPermission(Context contexts) {
        // Clears the shared static flag in AppOpenAdsHandler before the app leaves for the
        // settings screen.
        AppOpenAdsHandler.fromActivity=false;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", contexts.getPackageName(), null);
        intent.setData(uri);
        // Starts through the fragment, so the fragment must be attached to a host, while the
        // package name comes from the passed context.
        startActivity(intent);
    }

    public interface ADialogClicked{
        void onPositiveClicked(DialogInterface dialogInterface);
        void onNegativeClicked(DialogInterface dialogInterface);
    }
    /**
     * Builds and shows an alert whose buttons are labelled pTxt and nTxt; clicked must be non-null
     * by the time either button is tapped, since each tap calls it with the DialogInterface.
     */
    public void showADialog(Context context, String msg, String pTxt, String nTxt, ADialogClicked clicked){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        // Concatenating with an empty string turns a null msg into the text null instead of
        // failing.
        alertDialogBuilder.setMessage(""+msg);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(pTxt,
                (arg0, arg1) -> clicked.onPositiveClicked(arg0));
        alertDialogBuilder.setNegativeButton(nTxt,
                (arg0, arg1) -> clicked.onNegativeClicked(arg0));
        // Cancelling with the back key runs this empty listener, so neither callback fires in that
        // case.
        alertDialogBuilder.setOnCancelListener(dialog -> {

        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        try{
            // Outside touches no longer dismiss the dialog, though setCancelable(true) still lets
            // the back key cancel it; any exception from showing is only printed.
            alertDialog.setCanceledOnTouchOutside(false);
            if(context!=null) alertDialog.show();
        }catch (Exception e){e.printStackTrace();}
    }
    public void hideKeyboard(Activity mContext) {
        InputMethodManager inputMethodManager = (InputMethodManager)mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = mContext.getCurrentFocus();
        // With nothing focused, a new View is made so getWindowToken can still be called.
        if (currentFocus == null) currentFocus = new View(mContext);
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }
}
