/*
 * Base for the speed-test screens: onCreate inflates the layout from getLayoutID and then calls
 * initialize, so subclass view lookups run after the content is set. The base context is wrapped
 * by ViewPump for view inflation. Helper methods pass ad requests to the AHandler singleton,
 * manage the soft keyboard and show a one-button error dialog.
 */
package com.ralrovo.wifimanager.speedtest.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import engine.app.adshandler.AHandler;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutID();

    public abstract void initialize();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initialize, since subclass initialize code calls findViewById on this
        // layout.
        setContentView(getLayoutID());
        initialize();
    }

    public void showFullAds(String adKey, String taskKey) {
        AHandler.getInstance().showFullAds(this, adKey, taskKey, false);
    }

    public View getBanner(String adKey) {
        return AHandler.getInstance().getBannerHeader(this, adKey);
    }
    public View getBannerRectangle(String adKey) {
        return AHandler.getInstance().getBannerRectangle(this, adKey);
    }
    public View getNativeMedium(String adKey) {
        return AHandler.getInstance().getNativeMedium(this, adKey);
    }
    public View getNativeLarge(String adKey) {
        return AHandler.getInstance().getNativeLarge(this, adKey);
    }

    public void showErrorPrompt(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss()).show();
    }

    public void showKeyBoard(){
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than shows, so calling it while the keyboard is open hides it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a fresh View stands in so there is still a view to take a window
        // token from.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
