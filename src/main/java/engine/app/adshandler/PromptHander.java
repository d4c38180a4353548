package engine.app.adshandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;

import app.pnd.adshandler.R;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.Utils;

/** The rate prompt and the update prompts (the config's UPDATES_ values say which version is current). */
public class PromptHander {

    public void rateUsDialog(boolean fromUser, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String url = Slave.RATE_APP_url.isEmpty()
                ? "https://play.google.com/store/apps/details?id=" + activity.getPackageName() : Slave.RATE_APP_url;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> new Utils().openUrlWithDefaultBrowser(activity, url))
                .setNegativeButton(R.string.later, null)
                .show();
    }

    /** A required update: the prompt cannot be dismissed. */
    public void checkForForceUpdate(Activity activity) {
        if ("force".equalsIgnoreCase(Slave.UPDATES_prompt_type) && isUpdateAvailable(activity)) {
            showUpdate(activity, false);
        }
    }

    public void checkForNormalUpdate(Activity activity) {
        if ("normal".equalsIgnoreCase(Slave.UPDATES_prompt_type) && isUpdateAvailable(activity)) {
            showUpdate(activity, true);
        }
    }

    private boolean isUpdateAvailable(Activity activity) {
        try {
            long installed;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).getLongVersionCode();
            } else {
                installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            }
            return Utils.getStringtoInt(Slave.UPDATES_version) > installed;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void showUpdate(Activity activity, boolean cancelable) {
        String message = Slave.UPDATES_message.isEmpty() ? activity.getString(R.string.update_message) : Slave.UPDATES_message;
        String url = Slave.UPDATES_url.isEmpty()
                ? "https://play.google.com/store/apps/details?id=" + activity.getPackageName() : Slave.UPDATES_url;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.update)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.update, (dialog, which) -> new Utils().openUrlWithDefaultBrowser(activity, url));
        if (cancelable) {
            builder.setNegativeButton(R.string.later, null);
        }
        AlertDialog dialog = builder.show();
        if (!cancelable) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> new Utils().openUrlWithDefaultBrowser(activity, url));
        }
    }
}
