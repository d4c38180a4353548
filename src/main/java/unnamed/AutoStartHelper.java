/*
 * Decides whether to ask the user to allow auto start on devices whose brand ships a vendor
 * security app, and opens that app's auto start screen. shouldCheckAutoStart gates the prompt on
 * brand, remote config, consent and a persisted dialog count and timestamp.
 * buildNeedAutoStartDialog bumps that count and returns a dialog the user cannot cancel. The
 * dialog's Yes button routes by Build.BRAND to one open method. That method checks the vendor
 * package is installed, starts a fixed settings activity, and falls back through other component
 * names when a launch throws. The No button reports the refusal to the hosting
 * PermissionCheckActivity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.permissions.PermissionCheckActivity;
import com.calldorado.util.CustomizationUtil;

import java.util.List;

public final class AutoStartHelper {
    private final static String TAG = "v1i";

    /**
     * Lazily created by getInstance; the constructor ignores its context, so the instance holds no
     * state.
     */
    private static AutoStartHelper instance;

    private AutoStartHelper(Context context) {

    }

    /**
     * Returns true only for the listed brands when their vendor security package is installed; for
     * honor and huawei the Android major version must also be below 7. The major version is the
     * part of Build.VERSION.RELEASE before the first dot, so "6.0.1" gives 6 and "10" gives 10. A
     * release that does not parse as an integer throws, which is caught and yields false, as does
     * any unlisted brand.
     */
    public static boolean isAutoStartRequired(Context context) {
        try {
            String manufacturer = Build.BRAND;
            manufacturer = manufacturer.toLowerCase();
            int versionNumber = Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]);
            AdLogger2.i(TAG, "Android version: " + versionNumber);
            switch (manufacturer) {
                case "letv":
                    return isPackageInstalled(context, "com.letv.android.letvsafe");
                case "oppo":
                    return isPackageInstalled(context, "com.coloros.safecenter");
                case "vivo":
                    return isPackageInstalled(context, "com.iqoo.secure");
                case "xiaomi":
                    return isPackageInstalled(context, "com.miui.securitycenter");
                case "honor":
                    return isPackageInstalled(context, "com.huawei.systemmanager") && versionNumber < 7;
                case "huawei":
                    return isPackageInstalled(context, "com.huawei.systemmanager") && versionNumber < 7;
                default:
                    return false;
            }
        } catch (Exception e) {
            AdLogger2.i(TAG, "isAutoStartManufacture: " + e);
        }

        return false;
    }

    /**
     * Builds the prompt with brand-specific text and the shared title. It is not cancelable, so
     * back or an outside tap cannot dismiss it and one of the two buttons must be pressed. The
     * activity must be a PermissionCheckActivity, because the No handler casts it to one.
     */
    private Dialog buildAutoStartDialog(final Activity activity) {
        AdLogger2.i(TAG, "requesting AutoStart permission");
        Dialog dialog = CustomizationUtil.getMaterialDesignDialog(
                activity,
                null,
                getAutoStartMessage(activity),
                AutoStartStrings.from(activity).title,
                null,
                new CustomizationUtil.MaterialDialogListener() {
                    @Override
                    public void onButtonNo(Dialog dialog) {
                        AdLogger2.i(TAG, "callback no on delete info dialog  = cancel");
                        dialog.dismiss();
                        ((PermissionCheckActivity) activity).onAutoStartDeclined();
                    }

                    @Override
                    public void onButtonYes(Dialog dialog) {
                        // Launches the vendor settings screen first, then dismisses the dialog.
                        getAutoStartPermission(activity);
                        dialog.dismiss();
                    }
                }
        );
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Honor shares the huawei text, vivo shares the xiaomi text, and any other brand also gets the
     * xiaomi/vivo text. If loading the strings throws, a fixed English fallback is returned
     * instead.
     */
    private String getAutoStartMessage(Activity activity) {
        try {
            String manufacturer = Build.BRAND;
            manufacturer = manufacturer.toLowerCase();
            switch (manufacturer) {
                case "huawei":
                    return AutoStartStrings.from(activity).huaweiMessage;
                case "xiaomi":
                    return AutoStartStrings.from(activity).xiaomiVivoMessage;
                case "letv":
                    return AutoStartStrings.from(activity).letvMessage;
                case "honor":
                    return AutoStartStrings.from(activity).huaweiMessage;
                case "oppo":
                    return AutoStartStrings.from(activity).oppoMessage;
                case "vivo":
                    return AutoStartStrings.from(activity).xiaomiVivoMessage;
                default:
                    return AutoStartStrings.from(activity).xiaomiVivoMessage;
            }
        } catch (Exception e) {
            return "One last thing! Please scroll down to this app and enable “Autostart” in settings, for the app to run perfectly.";
        }

    }

    /**
     * Returns true when the auto start dialog should be shown now, which needs brand support, the
     * remote enable flag and opt-in consent together. With a dialog count of 0 it returns true.
     * With 1 to 4 it returns true only when more than two days passed since the stored timestamp
     * and terms are accepted with a version other than "0". At 5 or more it returns false. It
     * never changes the count; buildNeedAutoStartDialog increments it. Any exception gives false.
     */
    public static boolean shouldCheckAutoStart(Context context) {
        try {
            Configs cfg = CalldoradoApplication.getInstance(context).getConfigs();

            if (isAutoStartRequired(context) && cfg.getAutoStartConfig().isAutoStartCheckEnabled() && cfg.getConsentConfig().isOptInAccepted()) {
                AdLogger2.v(TAG, "shouldCheckAutoStart: Last call detected " + (System.currentTimeMillis() - cfg.getAutoStartConfig().getAutoStartTimestamp()) + "milli seconds ago");
                int value = cfg.getAutoStartConfig().getAutoStartDialogCount();
                // Every showing starts the 2-day timer again.
                if (value == 0) {
                    cfg.getAutoStartConfig().setAutoStartTimestamp(System.currentTimeMillis());

                    AdLogger2.v(TAG, "shouldCheckAutoStart: We should show autostart activity on first time");
                    return true;
                } else if (value < 5) {
                    // 172800000 ms is 48 × 3600 × 1000. The comparison is strict, so a gap of
                    // exactly two days is not enough.
                    if (System.currentTimeMillis() - cfg.getAutoStartConfig().getAutoStartTimestamp() > 172800000L) {// 2 days

                        // compareTo returns 0 only when the terms version equals "0". A null terms
                        // version makes compareTo throw, which the outer catch turns into false.
                        if (cfg.getConsentConfig().isTermsAccepted() && "0".compareTo(cfg.getConsentConfig().getTermsVersion()) != 0) {
                            AdLogger2.v(TAG, "shouldCheckAutoStart: We should show autostart activity on timeout");
                            cfg.getAutoStartConfig().setAutoStartTimestamp(System.currentTimeMillis());

                            return true;
                        }
                    }
                }
                AdLogger2.v(TAG, "shouldCheckAutoStart: We should NOT show autostart activity2");

                return false;
            } else {
                // Logs the negation of each gating condition, plus whether READ_PHONE_STATE is
                // missing, which is not part of the gate above.
                AdLogger2.v(TAG, "shouldCheckAutoStart: We should NOT show autostart activity1: " + !isAutoStartRequired(context) + ", " + !cfg.getAutoStartConfig().isAutoStartCheckEnabled() + ", " + !cfg.getConsentConfig().isOptInAccepted() + ", " + !PermissionUtils.hasPermission(context, android.Manifest.permission.READ_PHONE_STATE));
                return false;
            }
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * Scans the full installed application list from PackageManager for an exact package name
     * match. Every call fetches the list again.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        List<ApplicationInfo> packages;
        PackageManager pm;
        pm = context.getPackageManager();
        packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName)) return true;
        }
        return false;
    }

    /**
     * Dispatches on brand to the matching open method. The version comes from the first two
     * characters of Build.VERSION.RELEASE, so "6.0" becomes "6." which parses to 6.0, while "10"
     * stays 10. A one-character release is parsed whole. Honor and huawei open only below version
     * 7, like isAutoStartRequired; other listed brands always open, and unlisted brands do
     * nothing.
     */
    private void getAutoStartPermission(Activity activity) {
        AdLogger2.i(TAG, "getAutoStartPermission: " + Build.VERSION.RELEASE);
        String manufacturer = Build.BRAND;
        manufacturer = manufacturer.toLowerCase();
        String verNo = Build.VERSION.RELEASE;
        double version;
        if (verNo.length() > 1) {
            version = Double.parseDouble(verNo.substring(0, 2));
        } else {
            version = Double.parseDouble(verNo);
        }
        switch (manufacturer) {
            case "xiaomi":
                openXiaomiAutoStart(activity);
                break;
            case "letv":
                openLetvAutoStart(activity);
                break;
            case "honor":
                if (version < 7) openHonorAutoStart(activity);
                break;
            case "oppo":
                openOppoAutoStart(activity);
                break;
            case "vivo":
                openVivoAutoStart(activity);
                break;
            case "huawei":
                if (version < 7) openHuaweiAutoStart(activity);
        }
    }

    /**
     * The unsynchronized null test skips the lock once the instance exists. The inner test stops
     * two threads that both saw null from each creating an instance.
     */
    public static AutoStartHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AutoStartHelper.class) {
                if (instance == null) {
                    instance = new AutoStartHelper(context);
                }
            }
        }

        return instance;
    }

    /**
     * Requires either vivo package to be installed, then tries three component names in order.
     * Each fallback runs only if the previous launch threw, and the last failure is printed and
     * swallowed.
     */
    private void openVivoAutoStart(Activity activity) {
        if (isPackageInstalled(activity, "com.iqoo.secure")
                || isPackageInstalled(activity, "com.vivo.permissionmanager")) {
            try {
                startAutoStartActivity(activity, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    startAutoStartActivity(activity, "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
                } catch (Exception e1) {
                    e1.printStackTrace();
                    try {
                        startAutoStartActivity(activity, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Opens the same component as the honor path, but logs a failure instead of printing the stack
     * trace.
     */
    private void openHuaweiAutoStart(Activity activity) {
        if (isPackageInstalled(activity, "com.huawei.systemmanager")) {
            try {
                startAutoStartActivity(activity, "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
            } catch (Exception e) {
                AdLogger2.i(TAG, "autoStartHuawei: " + e);
            }
        }
    }

    /**
     * Same three-step fallback chain as vivo, across the two oppo package names.
     */
    private void openOppoAutoStart(Activity activity) {
        if (isPackageInstalled(activity, "com.coloros.safecenter")
                || isPackageInstalled(activity, "com.oppo.safe")) {
            try {
                startAutoStartActivity(activity, "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    startAutoStartActivity(activity, "com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
                } catch (Exception e1) {
                    e1.printStackTrace();
                    try {
                        startAutoStartActivity(activity, "com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    private void openLetvAutoStart(Activity activity) {
        if (isPackageInstalled(activity, "com.letv.android.letvsafe")) {
            try {
                startAutoStartActivity(activity, "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openHonorAutoStart(Activity activity) {
        if (isPackageInstalled(activity, "com.huawei.systemmanager")) {
            try {
                startAutoStartActivity(activity, "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void openXiaomiAutoStart(Activity activity) {
        if (isPackageInstalled(activity, "com.miui.securitycenter")) {
            try {
                startAutoStartActivity(activity, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            } catch (Exception e) {
                AdLogger2.i(TAG, "autoStartXiaomi: " + e);
            }
        }
    }

    /**
     * Starts an explicit component intent with a fixed request code. Exceptions such as
     * ActivityNotFoundException or SecurityException are printed and rethrown, which is what lets
     * the open methods move on to their next fallback component.
     */
    private void startAutoStartActivity(Activity activity, String packageName, String activityName) {
        try {
            Intent myIntent = new Intent();
            myIntent.setComponent(new ComponentName(packageName, activityName));
            activity.startActivityForResult(myIntent, 154366743);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }

    /**
     * Increments the persisted dialog count before building, so each built dialog counts toward
     * the limit of 5 in shouldCheckAutoStart, even if it is never shown. Returns null if config
     * access or dialog creation throws, so callers must handle null.
     */
    public Dialog buildNeedAutoStartDialog(Activity activity) {
        try {
            Configs cfg = CalldoradoApplication.getInstance(activity).getConfigs();
            int value = cfg.getAutoStartConfig().getAutoStartDialogCount();
            cfg.getAutoStartConfig().setAutoStartDialogCount(value + 1);
            return buildAutoStartDialog(activity);
        } catch (Exception e) {
            AdLogger2.i(TAG, "buildCorrectNeedAutoStartPermissionDialog: " + e);
        }

        return null;
    }
}
