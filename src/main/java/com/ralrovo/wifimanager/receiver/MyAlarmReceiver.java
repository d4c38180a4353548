/*
 * Runs when the alarm broadcast arrives. It lists the user apps and any updated system apps, asks
 * RemoteConfig for a server version for each package, and posts an update notification when a
 * server value differs from the installed version name or reads "Varies with device". Data flows
 * onReceive → fetchVersions callback → fireNotifications → notifyUpdates, which picks a single-app
 * card, a five-icon strip, or an icon grid below API 21. The instance fields carry the package
 * lists, preferences and context between these steps, so onReceive must fill them before any other
 * method runs. A stored counter in NotificationPrefs rotates single-app cards with the grouped
 * strip.
 */
package com.ralrovo.wifimanager.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.activities.SoftwareUpdateActivity;
import com.ralrovo.wifimanager.activities.SplashActivity;
import com.ralrovo.wifimanager.appusages.AppUsageInfo;
import com.ralrovo.wifimanager.appusages.AppUtils;
import com.ralrovo.wifimanager.appusages.ConnectivityHelper;
import com.ralrovo.wifimanager.appusages.PlayStoreFetchTask;
import com.ralrovo.wifimanager.prefs.NotificationPrefs;

import app.update.core.network.ConnectionChecker;
import app.update.core.data.AppInfo;
import app.update.core.data.RemoteConfig;

import engine.app.server.config.AdConfig;
import engine.app.server.config.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * All work starts in onReceive, and every other method reads fields that onReceive sets, so no
 * method here may run on an instance that has not yet received a broadcast. Every notification
 * posted from this class uses channel id "12345" and a random notification id from 10 to 99.
 */
public class MyAlarmReceiver extends BroadcastReceiver {

    /**
     * Package names whose remote value is a concrete version that differs from the installed
     * versionName. The list is index-aligned with updateVersions, so entry i of both lists
     * describes the same app. addSingleAppNotification relies on that alignment when it reads
     * updateVersions.get(i) for a matched package.
     */
    private ArrayList<String> updatePackages;
    /**
     * Server version strings, parallel to updatePackages and appended in the same step, so the two
     * lists always have equal length.
     */
    private ArrayList<String> updateVersions;
    /**
     * Packages whose remote value is exactly "Varies with device". They are saved and included in
     * grouped notifications, but they never get a single-app card, because
     * addSingleAppNotification only walks updatePackages.
     */
    private ArrayList<String> variesPackages;
    /**
     * Parallel to variesPackages; every entry holds the literal "Varies with device", since that
     * is the only value that puts a package in the varies list.
     */
    private ArrayList<String> variesVersions;
    /**
     * Snapshot of the installed apps after filtering and a case-insensitive sort by label. It is
     * the list sent to RemoteConfig.fetchVersions and then walked again to classify each package
     * against its server value.
     */
    private List<AppInfo> installedApps;
    /**
     * Preference store, created again on each broadcast. It holds the enable switches, the saved
     * update and varies lists, the rotating notification count and the time of the last
     * notification.
     */
    private NotificationPrefs prefs;
    private ArrayList<String> pendingNames;
    private ArrayList<String> otherNames;
    /**
     * Context passed to onReceive, kept so that the asynchronous callbacks and helpers such as
     * loadAppIcons, getFirstAppLabel and the notification builders can reach the PackageManager
     * and resources after onReceive has returned.
     */
    private Context appContext;

    /**
     * Rebuilt by each grid or strip notification. activityIntent opens a screen when the
     * notification body is tapped; actionIntent is broadcast to NotificationActionReceiver when
     * the layout's button is tapped.
     */
    private Intent activityIntent, actionIntent;
    /**
     * Union of the update and varies packages, with updates first. Its order matches the icon
     * order from loadAppIcons, and its size minus one decides whether a grouped notification is
     * shown at all.
     */
    ArrayList<String> notifyPackages;
    /**
     * Package chosen for the single-app card. It is sent as the "PackageName" extra of the card's
     * tap intent so the opened screen knows which app to show.
     */
    String selectedPackage;

    /**
     * Set when addSingleAppNotification finds a matching package. The card is posted only when
     * this is true, and the flag is cleared after posting, so a later call on the same instance
     * starts from false.
     */
    boolean singleAppFound = false;

    /**
     * Entry point for the alarm. It resets the lists, rebuilds the installed-app snapshot and,
     * only when ConnectionChecker reports a connection and the update check preference is on,
     * starts the asynchronous version fetch. Nothing is posted from this method itself; every
     * notification comes from the fetch callback. With no connection, or with the check disabled,
     * the broadcast ends after the app scan and no preference is changed.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("MyAlarmReceiver.onReceive ");

        // Stored before any helper runs, because loadAppIcons, getFirstAppLabel and the
        // notification builders read appContext rather than taking the context as a parameter.
        appContext = context;
        // A new preference wrapper on every broadcast; the values it reads persist between alarms,
        // which is what lets the rotating count advance from one alarm to the next.
        prefs = new NotificationPrefs(context);

        ConnectionChecker checker = new ConnectionChecker(context);
        pendingNames = new ArrayList<>();
        otherNames = new ArrayList<>();

        // Fresh lists for each broadcast, so results from an earlier alarm handled by the same
        // instance cannot carry over into this one.
        updatePackages = new ArrayList<>();
        variesPackages = new ArrayList<>();
        updateVersions = new ArrayList<>();
        variesVersions = new ArrayList<>();
        installedApps = new ArrayList<>();

        // Fills installedApps; it must run before the sort and before the fetch, both of which
        // read that list.
        loadInstalledApps(context);
        System.out.println("MyAlarmReceiver.onCreate " + installedApps.size());
        // Orders the apps by label ignoring case, for example "alpha", "Beta", "camera". That
        // order becomes the order of updatePackages, and so the order of the icons and which
        // package ends up last in addSingleAppNotification, where the last index is treated
        // differently.
        Collections.sort(installedApps, (lhs, rhs) -> lhs.getAppName().toString().compareToIgnoreCase(rhs
                .getAppName().toString()));

        // Both conditions gate the network call. With either false, no callback runs and no
        // notification is produced on this alarm, although the installed-app scan above has
        // already run.
        if (checker.isConnected() && prefs.isUpdateCheckEnabled()) {
            System.out.println("MyAlarmReceiver.onReceive final");
            // The cast succeeds because installedApps was just created as an ArrayList. The
            // callback may run after onReceive has returned; it relies on the fields assigned
            // above still being in place.
            RemoteConfig.INSTANCE.fetchVersions(appContext, (ArrayList<AppInfo>)
                    installedApps, new RemoteConfig.RemoteConfigCallback() {
                // Failures are ignored: the lists stay empty, fireNotifications is not called, and
                // no notification is posted for this alarm.
                @Override
                public void onFailure(boolean success) {
                }

                @Override
                public void onComplete(boolean success) {
                    // Only a successful fetch proceeds. The four lists are cleared again so that a
                    // second completion on the same instance does not append duplicate entries.
                    if (success) {
                        updatePackages.clear();
                        variesPackages.clear();
                        updateVersions.clear();
                        variesVersions.clear();
                        // Walks the sorted snapshot, so updatePackages and variesPackages come out
                        // in label order.
                        for (int i = 0; i < installedApps.size(); i++) {
                            // Looks up the server value keyed by package name, with "" as the
                            // default. An empty result is treated as no entry, and that app is
                            // skipped entirely.
                            String value = RemoteConfig.INSTANCE.getValue(installedApps.get(i).getPackageName(), "", 0);
                            if (!value.equals("")) {
                                Log.d("MyAlarmReceiver", "listFilter: " + installedApps.get(i).getVersionName() +
                                        " name " + installedApps.get(i).getAppName() +
                                        " server value " + value);
                                // Classification examples: installed "2.1" and server "2.3" go to
                                // the update list; installed "2.3" and server "2.3" go nowhere;
                                // server "Varies with device" goes to the varies list whatever the
                                // installed version; a null installed versionName with a concrete
                                // server value goes nowhere, since the first branch needs a
                                // non-null name and the second needs the literal.
                                if (installedApps.get(i).getVersionName() != null &&
                                        !installedApps.get(i).getVersionName().equals(value) &&
                                        !value.equals("Varies with device")) {
                                    // Package and version are appended together so both lists keep
                                    // the same index for the same app.
                                    updatePackages.add(installedApps.get(i).getPackageName());
                                    updateVersions.add(value);
                                } else if (value.equals("Varies with device")) {
                                    variesPackages.add(installedApps.get(i).getPackageName());
                                    variesVersions.add(value);
                                }
                            }
                        }
                        // Runs once after every app has been classified, even when both lists are
                        // empty; fireNotifications then decides whether anything is shown.
                        fireNotifications();
                    }
                }
            });
        }
    }

    /**
     * Replaces installedApps with one AppInfo for each installed package that is either not a
     * system app or a system app that has received an update. Packages for which toAppInfo fails
     * are dropped. For example, a preinstalled browser updated from the store stays in the list,
     * while an untouched preinstalled app does not.
     */
    private void loadInstalledApps(Context context) {
        installedApps.clear();
        // Flags 0 asks only for basic PackageInfo fields, which is enough for packageName,
        // versionName and the applicationInfo flags read below.
        ArrayList<PackageInfo> packs = (ArrayList<PackageInfo>) context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            // Converted before the system check, so a package whose lookup fails is excluded
            // whichever branch it would have taken.
            AppInfo newInfo = toAppInfo(context, p);
            if (newInfo != null) {
                if (!isSystemApp(p)) {
                    installedApps.add(newInfo);
                } else if ((p.applicationInfo.flags & ApplicationInfo
                        .FLAG_UPDATED_SYSTEM_APP) != 0) {
                    // system apps are only kept once they have been updated
                    installedApps.add(newInfo);
                }
            }
        }
    }

    /**
     * Returns a number from 10 to 99: nextInt(90) yields 0 to 89 and 10 is added. It serves both
     * as the notification id and as the PendingIntent request code. When two notifications draw
     * the same number, notify replaces the earlier one with the later one.
     */
    private int randomId() {
        Random rand = new Random();
        int value = rand.nextInt(90) + 10;
        return value;
    }

    /**
     * Reads the installed versionName for a package, or returns null when the package is not
     * installed; used to show the current version on the single-app card.
     */
    private String getVersionName(Context context, String packageName) {
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
            System.out.println("this is package version " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * True for apps flagged FLAG_SYSTEM, that is, apps on the system image including updated ones;
     * loadInstalledApps adds the FLAG_UPDATED_SYSTEM_APP test to keep the updated ones.
     */
    private boolean isSystemApp(PackageInfo pInfo) {
        return (pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * Persists both lists, builds notifyPackages, then chooses a layout. On API 21 and above, with
     * connectivity and the single-app option on, a PlayStoreFetchTask result decides between
     * single-app cards and the five-icon strip; otherwise the strip is used. Below API 21 the icon
     * grid with a text title is used. Grouped layouts need at least two packages: totalNew is size
     * minus one, so one package gives 0 and nothing is shown, though the last notification time is
     * still updated.
     */
    private void notifyUpdates(ArrayList<String> packageNames, ArrayList<String> variesPackageNames) {
        System.out.println("NotificationService.notificationWork");
        notifyPackages = new ArrayList<>();
        // Saved before any branch, so the lists are stored even when no notification ends up
        // posted.
        prefs.saveUpdatePackages(packageNames);
        prefs.saveVariesPackages(variesPackageNames);

        // Updates first, varies second; for example updates [a, b] and varies [c] give [a, b, c],
        // so icons appear in that order and a is the first app named in the grid title.
        notifyPackages.addAll(packageNames);
        notifyPackages.addAll(variesPackageNames);

        // Branch for API 21 and above; the grid layout with a text title is used only on older
        // platforms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // A second connectivity check, through ConnectivityHelper. When it reports no
            // connection, the plain strip path further down is taken instead of the usage-based
            // single-app path.
            if (ConnectivityHelper.getInstance().isAvailable(appContext)) {

                // Single-app mode needs usage data, so it starts the fetch task and leaves the
                // choice of layout to the task's callback.
                if (prefs.isSingleAppNotificationEnabled()) {

                    PlayStoreFetchTask playStoreFetchTask = new PlayStoreFetchTask(appContext, new PlayStoreFetchTask.FetchCallback() {
                        @Override
                        public void onDataFetched(List<AppUsageInfo> list, long endMillis) {
                            System.out.println("MyAlarmReceiver.onDataFetched list " + list.size());
                            // At least five entries are required because counts 1 to 5 read list
                            // positions 0 to 4 in addSingleAppNotification. With fewer entries,
                            // only the grouped strip is offered and the counter does not move.
                            if (list.size() >= 5) {
                                // Keeps the stored counter in 0 to 5 before it is incremented, so
                                // the value cycles 1, 2, 3, 4, 5, 6, 1 and so on. A stored value
                                // of 7 or more would also be pulled back to 0.
                                if (prefs.getNotificationCount() >= 6) {
                                    prefs.setNotificationCount(0);
                                }
                                // Example: stored 3 becomes 4, so this alarm tries the fourth
                                // usage entry; stored 5 becomes 6, which selects the grouped strip
                                // below instead of a card.
                                int value = prefs.getNotificationCount() + 1;
                                System.out.println("MyAlarmReceiver.onDataFetched value " + value);
                                // Written back before use so that addSingleAppNotification, which
                                // reads the count from prefs, sees the new value.
                                prefs.setNotificationCount(value);

                                // Counts 1 to 5 try a single-app card; count 6 shows the grouped
                                // strip and restarts the cycle.
                                if (prefs.getNotificationCount() != 6) {
                                    // packageNames is updatePackages only, so varies packages can
                                    // appear in the fallback strip but never on the card. The
                                    // timestamp is written even if no card matches and nothing is
                                    // posted.
                                    addSingleAppNotification(appContext, list, packageNames);
                                    prefs.setLastNotificationTime(System.currentTimeMillis());

                                } else {
                                    // notifyPackages holds at least one package on this path,
                                    // because fireNotifications only calls in when one of the
                                    // lists is non-empty.
                                    if (notifyPackages.size() > 0) {
                                        // Number of packages beyond the first; with [a] it is 0
                                        // and no strip is shown, with [a, b, c] it is 2.
                                        int totalNew = notifyPackages.size() - 1;

                                        if (totalNew > 0) {
                                            try {
                                                // The string resource supplies the title and
                                                // loadAppIcons supplies one icon per package in
                                                // notifyPackages order. Any exception while building
                                                // or posting, such as a null icon for an uninstalled
                                                // package, is caught and logged so the receiver
                                                // carries on.
                                                showNewStyleNotification(appContext.getResources().getString(R.string.notification_new_msg_v21), loadAppIcons(notifyPackages), appContext);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                        // Restarts the cycle after the sixth alarm whether or not
                                        // the strip was shown, so the next alarm with five or more
                                        // usage entries starts again at count 1.
                                        prefs.setNotificationCount(0);
                                        prefs.setLastNotificationTime(System.currentTimeMillis());

                                    }
                                }
                            } else {
                                // Fewer than five usage entries: the counter is left unchanged and
                                // the grouped strip is used, shown only for two or more packages.
                                if (notifyPackages.size() > 0) {
                                    int totalNew = notifyPackages.size() - 1;

                                    if (totalNew > 0) {
                                        try {
                                            showNewStyleNotification(appContext.getResources().getString(R.string.notification_new_msg_v21), loadAppIcons(notifyPackages), appContext);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                    // The timestamp is written even when only one package exists
                                    // and nothing was shown.
                                    prefs.setLastNotificationTime(System.currentTimeMillis());

                                }
                            }
                        }
                    });
                    // Starts the fetch with arguments 0, 0; everything else in this branch happens
                    // later in the callback above, possibly after notifyUpdates has returned.
                    playStoreFetchTask.execute(0, 0);

                } else {
                    // Single-app mode off: the notification switch is read again and the strip is
                    // shown for two or more packages.
                    if (prefs.isNotificationEnabled()) {
                        if (notifyPackages.size() > 0) {
                            int totalNew = notifyPackages.size() - 1;

                            if (totalNew > 0) {
                                try {
                                    // Same strip call as in the usage callback, with the icons of
                                    // every package in notifyPackages.
                                    showNewStyleNotification(appContext.getResources().getString(R.string.notification_new_msg_v21), loadAppIcons(notifyPackages), appContext);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            // Updated after the attempt, regardless of whether
                            // showNewStyleNotification threw inside the try block.
                            prefs.setLastNotificationTime(System.currentTimeMillis());

                        }
                    }
                }
            } else {
                // No connectivity according to ConnectivityHelper: the same strip logic as above,
                // without the usage lookup.
                if (prefs.isNotificationEnabled()) {
                    if (notifyPackages.size() > 0) {
                        int totalNew = notifyPackages.size() - 1;

                        if (totalNew > 0) {
                            try {
                                // Builds and posts the strip; icons for all packages are loaded
                                // even though the layout shows at most five.
                                showNewStyleNotification(appContext.getResources().getString(R.string.notification_new_msg_v21), loadAppIcons(notifyPackages), appContext);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        prefs.setLastNotificationTime(System.currentTimeMillis());

                    }
                }
            }
        } else {
            // Below API 21 only. The title is built from the first app's label, a plus sign, the
            // count of remaining packages and a message string; for example labels of [Mail, Maps,
            // Notes] give "Mail+2 " followed by notification_msg.
            if (prefs.isNotificationEnabled()) {
                if (notifyPackages.size() > 0) {
                    // Returns "(unknown)" when the first package cannot be resolved, which still
                    // passes the non-empty check below; "" only arises for an empty list.
                    String firstAppName = getFirstAppLabel(notifyPackages);
                    int totalNew = notifyPackages.size() - 1;

                    // Requires two or more packages, the same threshold as the strip paths.
                    if (!firstAppName.equals("") && totalNew > 0) {
                        try {
                            // The grid receives every package's icon; it shows up to twenty-four
                            // in its expanded view.
                            showGridNotification(firstAppName + "+" + totalNew + " " + appContext.getResources().getString(R.string.notification_msg), loadAppIcons(notifyPackages), appContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Stamped whenever at least one package exists, shown or not.
                    prefs.setLastNotificationTime(System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * Gate between the fetch callback and notifyUpdates: nothing happens when notifications are
     * disabled or when both lists are empty, for example when every installed app matched its
     * server version.
     */
    private void fireNotifications() {
        System.out.println("MyAlarmReceiver UpdateNotificationService.fireNotification "
                + updatePackages.size() + " " + variesPackages.size());
        if (prefs.isNotificationEnabled() && (updatePackages.size() != 0 || variesPackages.size() != 0)) {
            notifyUpdates(updatePackages, variesPackages);
        }
    }

    /**
     * Builds an AppInfo from a PackageInfo: package name, installed versionName, and the label
     * from PackageManager. Any exception, such as NameNotFoundException for a package removed
     * between listing and lookup, is logged and yields null, which loadInstalledApps skips.
     */
    private AppInfo toAppInfo(Context context, PackageInfo packageInfo) {
        try {
            AppInfo appInfo = new AppInfo();
            appInfo.setPackageName(packageInfo.packageName);
            appInfo.setVersionName(packageInfo.versionName);
            final PackageManager pm = context.getPackageManager();
            ApplicationInfo ai;
            // GET_META_DATA is requested, but only the label is read from the result.
            ai = pm.getApplicationInfo(packageInfo.packageName, PackageManager.GET_META_DATA);
            CharSequence name = pm.getApplicationLabel(ai);

            // The label is stored as a CharSequence; onReceive calls toString on it when sorting.
            appInfo.setAppName(name);
            return appInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a single-app card for the app at position count-1 of the usage list, provided that
     * app is also in packageNames with known versions. It walks packageNames by index; the last
     * index never matches and instead posts the grouped strip, so the strip appears only when no
     * earlier index matched. Example: packageNames [a, b, c], count 2, list[1] is b gives a card
     * for b and breaks at i=1. If list[1] is c, indices 0 and 1 fail, i=2 posts the strip, and no
     * card is posted. An empty packageNames posts nothing.
     */
    private void addSingleAppNotification(Context context, List<AppUsageInfo> list,
                                          ArrayList<String> packageNames) {

        // Drawn once and used for both the card's notification id and its PendingIntent request
        // code.
        int idNew = randomId();
        final String id = "12345";
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same RemoteViews is used for the collapsed and expanded content below; only its
        // title is set unconditionally, the version fields and icon only on a match.
        RemoteViews remoteSmallView = new RemoteViews(context.getPackageName(), R.layout.notification_single_app);

        remoteSmallView.setTextViewText(R.id.contentTitle, "Update Available On Playstore");

        for (int i = 0; i < packageNames.size(); i++) {
            // True only for the final index, including i=0 when packageNames has a single element;
            // that case always falls through to the strip, which itself needs two or more packages
            // in notifyPackages.
            if (packageNames.size() - 1 == i) {
                // the last entry falls back to the multi-app notification
                System.out.println("MyAlarmReceiver.addSingleAppNotification hi robin ");
                if (notifyPackages.size() > 0) {
                    // Counts every notified package, varies ones included, so the strip can still
                    // appear when updatePackages has one entry and variesPackages has one or more.
                    int totalNew = notifyPackages.size() - 1;
                    if (totalNew > 0) {
                        try {
                            // Posted under its own random id, separate from the idNew of the card
                            // being built here.
                            showNewStyleNotification(appContext.getResources().getString(R.string.notification_new_msg_v21),
                                    loadAppIcons(notifyPackages), appContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                System.out.println("MyAlarmReceiver.addSingleAppNotification " + packageNames.size() + " " + i + " " + prefs.getNotificationCount());
                // The five branches below differ only in which usage entry they read: count k
                // reads list.get(k-1). The size guard mirrors the caller's check of at least five
                // entries. A count outside 1 to 5 matches no branch, so that index is skipped.
                if (list.size() >= 1 && prefs.getNotificationCount() == 1) {
                    // Package names are compared ignoring case against the usage entry's package
                    // name.
                    if (packageNames.get(i).equalsIgnoreCase(list.get(0).packageName)) {
                        System.out.println("MyAlarmReceiver.addSingleAppNotification 0 " + getVersionName(context, list.get(0).packageName) + " " + updateVersions.get(i));
                        // Both the installed version and the server version must be non-empty
                        // before the card is filled; otherwise the loop moves on to later indices.
                        if (!getVersionName(context, list.get(0).packageName).equalsIgnoreCase("") && getVersionName(context, list.get(0).packageName) != null &&
                                !updateVersions.get(i).equalsIgnoreCase("") && updateVersions.get(i) != null) {

                            // Shows installed versus server version, for example "5.0.1" and
                            // "5.2.0", the second taken from updateVersions at the same index as
                            // the matched package.
                            remoteSmallView.setTextViewText(R.id.tvCurrentVersion, getVersionName(context, list.get(0).packageName));
                            remoteSmallView.setTextViewText(R.id.tvAvailableVersion, updateVersions.get(i));
                            remoteSmallView.setViewVisibility(R.id.icon, View.VISIBLE);
                            // The icon is converted to a Bitmap because setImageViewBitmap takes a
                            // bitmap, not an arbitrary drawable.
                            remoteSmallView.setImageViewBitmap(R.id.icon, drawableToBitmap(AppUtils.getPackageIcon(context, list.get(0).packageName)));

                            // Records the match for the posting step below; the break stops the
                            // loop so the last index, which would post the strip, is never
                            // reached.
                            singleAppFound = true;
                            selectedPackage = list.get(0).packageName;

                            break;
                        }
                    }
                } else if (list.size() >= 2 && prefs.getNotificationCount() == 2) {
                    // Count 2 reads the second entry of the fetched list; otherwise the match,
                    // version checks and card contents are those of the count 1 branch.
                    if (packageNames.get(i).equalsIgnoreCase(list.get(1).packageName)) {
                        System.out.println("MyAlarmReceiver.addSingleAppNotification 1 " + getVersionName(context, list.get(1).packageName) + " " + updateVersions.get(i));
                        if (!getVersionName(context, list.get(1).packageName).equalsIgnoreCase("") && getVersionName(context, list.get(1).packageName) != null &&
                                !updateVersions.get(i).equalsIgnoreCase("") && updateVersions.get(i) != null) {
                            remoteSmallView.setTextViewText(R.id.tvCurrentVersion, getVersionName(context, list.get(1).packageName));
                            remoteSmallView.setTextViewText(R.id.tvAvailableVersion, updateVersions.get(i));
                            remoteSmallView.setViewVisibility(R.id.icon, View.VISIBLE);
                            remoteSmallView.setImageViewBitmap(R.id.icon, drawableToBitmap(AppUtils.getPackageIcon(context, list.get(1).packageName)));

                            singleAppFound = true;
                            selectedPackage = list.get(1).packageName;

                            break;

                        }
                    }
                } else if (list.size() >= 3 && prefs.getNotificationCount() == 3) {
                    // Count 3 reads list.get(2); for example with list [p, q, r, s, t] the card
                    // can only be for r, and only if r is in packageNames before its last index.
                    if (packageNames.get(i).equalsIgnoreCase(list.get(2).packageName)) {
                        System.out.println("MyAlarmReceiver.addSingleAppNotification 2 " + getVersionName(context, list.get(2).packageName) + " " + updateVersions.get(i));
                        if (!getVersionName(context, list.get(2).packageName).equalsIgnoreCase("") && getVersionName(context, list.get(2).packageName) != null &&
                                !updateVersions.get(i).equalsIgnoreCase("") && updateVersions.get(i) != null) {
                            remoteSmallView.setTextViewText(R.id.tvCurrentVersion, getVersionName(context, list.get(2).packageName));
                            remoteSmallView.setTextViewText(R.id.tvAvailableVersion, updateVersions.get(i));
                            remoteSmallView.setViewVisibility(R.id.icon, View.VISIBLE);
                            remoteSmallView.setImageViewBitmap(R.id.icon, drawableToBitmap(AppUtils.getPackageIcon(context, list.get(2).packageName)));

                            singleAppFound = true;
                            selectedPackage = list.get(2).packageName;

                            break;
                        }
                    }
                } else if (list.size() >= 4 && prefs.getNotificationCount() == 4) {
                    // Count 4 reads list.get(3).
                    if (packageNames.get(i).equalsIgnoreCase(list.get(3).packageName)) {
                        System.out.println("MyAlarmReceiver.addSingleAppNotification 3 " + getVersionName(context, list.get(3).packageName) + " " + updateVersions.get(i));
                        if (!getVersionName(context, list.get(3).packageName).equalsIgnoreCase("") && getVersionName(context, list.get(3).packageName) != null &&
                                !updateVersions.get(i).equalsIgnoreCase("") && updateVersions.get(i) != null) {
                            remoteSmallView.setTextViewText(R.id.tvCurrentVersion, getVersionName(context, list.get(3).packageName));
                            remoteSmallView.setTextViewText(R.id.tvAvailableVersion, updateVersions.get(i));
                            remoteSmallView.setViewVisibility(R.id.icon, View.VISIBLE);
                            remoteSmallView.setImageViewBitmap(R.id.icon, drawableToBitmap(AppUtils.getPackageIcon(context, list.get(3).packageName)));

                            singleAppFound = true;
                            selectedPackage = list.get(3).packageName;

                            break;
                        }
                    }
                } else if (list.size() >= 5 && prefs.getNotificationCount() == 5) {
                    // Count 5 reads list.get(4), the last of the five entries the caller requires;
                    // the next alarm moves the counter to 6 and shows the strip instead.
                    if (packageNames.get(i).equalsIgnoreCase(list.get(4).packageName)) {
                        System.out.println("MyAlarmReceiver.addSingleAppNotification 4 " + getVersionName(context, list.get(4).packageName) + " " + updateVersions.get(i));
                        if (!getVersionName(context, list.get(4).packageName).equalsIgnoreCase("") && getVersionName(context, list.get(4).packageName) != null &&
                                !updateVersions.get(i).equalsIgnoreCase("") && updateVersions.get(i) != null) {
                            remoteSmallView.setTextViewText(R.id.tvCurrentVersion, getVersionName(context, list.get(4).packageName));
                            remoteSmallView.setTextViewText(R.id.tvAvailableVersion, updateVersions.get(i));
                            remoteSmallView.setViewVisibility(R.id.icon, View.VISIBLE);
                            remoteSmallView.setImageViewBitmap(R.id.icon, drawableToBitmap(AppUtils.getPackageIcon(context, list.get(4).packageName)));

                            singleAppFound = true;
                            selectedPackage = list.get(4).packageName;

                            break;
                        }
                    }
                }
            }

        }



        Notification notification;

        // API 26 and above requires a channel. Creating channel "12345" again on each post is
        // permitted and does not reset an importance the user has already changed.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = null;
            mChannel = new NotificationChannel(id, context.getResources().getString(R.string.app_name), importance);
            mChannel.setDescription("Update Software Notification");
            mNotificationManager.createNotificationChannel(mChannel);

            // setContentText is fallback text; the custom view replaces the standard layout in
            // both the collapsed and expanded states.
            Notification.Builder mBuilder =
                    new Notification.Builder(appContext, id)
                            .setContentText("Update Available On Playstore")
                            .setCustomContentView(remoteSmallView)
                            .setCustomBigContentView(remoteSmallView);


            mBuilder.setSmallIcon(R.drawable.status_app_icon);
            notification = mBuilder.build();
        } else {

            // Below API 26 the compat builder is used; the channel id is passed but only takes
            // effect on API 26 and above.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, id)
                    .setContentText("Update Available On Playstore")
                    .setCustomContentView(remoteSmallView)
                    .setCustomBigContentView(remoteSmallView);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setSmallIcon(R.drawable.status_app_icon);
            } else {
                mBuilder.setSmallIcon(R.drawable.app_icon100);
            }
            notification = mBuilder.build();

        }

        // The card is posted only when a match set singleAppFound; when the loop ended on the last
        // index, the strip was posted instead and the notification built above is dropped.
        if (singleAppFound) {
            // Implicit intent resolved by action and CATEGORY_DEFAULT; the extras carry the
            // deep-link target and the selected package to whichever activity handles
            // AppConstants.DEEPLINK_ACTION.
            Intent notificationIntent = new Intent(AppConstants.DEEPLINK_ACTION);
            notificationIntent.addCategory(Intent.CATEGORY_DEFAULT);

            // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TASK
            // clears the task the activity is launched into.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.putExtra("click_type", "deeplink");
            notificationIntent.putExtra("click_value", "DL_SU_SETTING");
            notificationIntent.putExtra("PackageName", selectedPackage);

            PendingIntent resultPendingIntent;

            // From API 31 on, a PendingIntent must declare its mutability; this intent is implicit,
            // which a mutable one may not be from API 34, so FLAG_IMMUTABLE is used there. Older
            // platforms use FLAG_UPDATE_CURRENT.
            if (Build.VERSION.SDK_INT >= 31) {
                resultPendingIntent =
                        PendingIntent.getActivity(context, idNew, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                resultPendingIntent =
                        PendingIntent.getActivity(context, idNew, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // Set on the built Notification's fields directly rather than through the builder;
            // flags and defaults below are set the same way.
            notification.contentIntent = resultPendingIntent;

            // FLAG_AUTO_CANCEL removes the card when it is tapped. The sound and vibrate defaults
            // apply below API 26; from API 26 the channel's own settings govern sound and
            // vibration.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;

            mNotificationManager.notify(idNew, notification);
            // Cleared so a later call on this instance starts without a stale match.
            singleAppFound = false;

        }
    }

    /**
     * Posts the icon-grid notification, which notifyUpdates calls only below API 21, though the
     * method also has API 26 branches. The collapsed view shows up to seven icons and the expanded
     * grid up to twenty-four, each filled from the start of icons; a size beyond a layout's
     * capacity shows the first slots plus an overflow marker. Tapping the body opens an activity
     * chosen by AdConfig.updateScreenFlag; the expanded view's button sends a broadcast to
     * NotificationActionReceiver.
     */
    private void showGridNotification(String contextTxt,
                                      ArrayList<Drawable> icons, Context context) {

        // Random id from 10 to 99, shared by the notification and both PendingIntents below.
        int idNew = randomId();
        System.out.println("NotificationService.addNotification hello notification");
        final String id = "12345";
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent contentIntent, btnIntent;

        // A flag value of "1", compared ignoring case, opens SoftwareUpdateActivity directly; any
        // other value opens SplashActivity with deep-link extras naming "Update_Found".
        if (AdConfig.updateScreenFlag.equalsIgnoreCase("1")) {
            activityIntent = new Intent(context, SoftwareUpdateActivity.class);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activityIntent.putExtra("_data", "Update_Found");
        } else {
            // The package name is added as a category on this explicit intent; the target class
            // already selects the activity.
            activityIntent = new Intent(context, SplashActivity.class);
            activityIntent.addCategory(context.getPackageName());
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activityIntent.putExtra("click_type", "deeplink");
            activityIntent.putExtra("click_value", "Update_Found");
        }

        // Explicit broadcast to NotificationActionReceiver; TYPE_4 carries this notification's id
        // to the receiver.
        actionIntent = new Intent(context, NotificationActionReceiver.class);
        actionIntent.addCategory(context.getPackageName());
        actionIntent.setAction("btn_action");
        actionIntent.putExtra("TYPE_4", idNew);
        actionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // From API 31 a mutability flag must be given, and FLAG_MUTABLE is used here without
        // FLAG_UPDATE_CURRENT, so a matching PendingIntent already held with the same request code
        // keeps its earlier extras. Below API 31, FLAG_UPDATE_CURRENT replaces them. The activity
        // and broadcast PendingIntents share idNew but are of different kinds, so they do not
        // collide.
        if (Build.VERSION.SDK_INT >= 31) {
            contentIntent =
                    PendingIntent.getActivity(context, idNew, activityIntent, PendingIntent.FLAG_MUTABLE);
            btnIntent = PendingIntent.getBroadcast(context, idNew, actionIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            contentIntent =
                    PendingIntent.getActivity(context, idNew, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            btnIntent = PendingIntent.getBroadcast(context, idNew, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Collapsed layout: seven image slots and a text view used for the overflow marker.
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.notification);

        // A null or empty icon list leaves every slot unset and only the title is filled.
        if (icons != null && icons.size() != 0) {
            Bitmap[] bitmaps = new Bitmap[0];
            // API 26 and above converts through drawableToBitmap, which also handles non-bitmap
            // drawables such as adaptive icons; older platforms cast straight to BitmapDrawable.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // More than seven icons: the first seven are shown and "..." marks the rest;
                // exactly seven goes to the switch below and shows no marker. For example nine
                // icons put icons 0 to 6 in image1 to image7 plus "...".
                if (icons.size() > 7) {
                    bitmaps = new Bitmap[]{
                            drawableToBitmap(icons.get(0)),
                            drawableToBitmap(icons.get(1)),
                            drawableToBitmap(icons.get(2)),
                            drawableToBitmap(icons.get(3)),
                            drawableToBitmap(icons.get(4)),
                            drawableToBitmap(icons.get(5)),
                            drawableToBitmap(icons.get(6))
                    };
                    remoteView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                    remoteView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                    remoteView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                    remoteView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                    remoteView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                    remoteView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                    remoteView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                    remoteView.setTextViewText(R.id.tv, "...");

                } else {
                    // Sizes 1 to 7 fill that many slots from the left and leave the rest unset;
                    // sizes above seven never reach this switch.
                    switch (icons.size()) {
                        // Not reached from notifyUpdates, which only calls this method with two or
                        // more packages.
                        case 1:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0))
                            };
                            remoteView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            break;
                        case 2:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1))
                            };
                            remoteView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            break;
                        case 3:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2))
                            };
                            remoteView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            break;
                        case 4:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3))
                            };
                            remoteView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            break;
                        case 5:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4))
                            };
                            remoteView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            break;
                        case 6:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5))
                            };
                            remoteView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            break;
                        // Exactly seven fills every collapsed slot with no "..." marker, unlike
                        // eight or more.
                        case 7:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6))
                            };
                            remoteView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            break;
                    }
                }

            } else {
                // Pre-O path: each icon must be a BitmapDrawable. Any other type, or a null entry
                // for a missing package, throws here, and the caller's catch block logs it, so no
                // notification is posted.
                if (icons.size() > 7) {
                    Bitmap[] drawables = new Bitmap[]{
                            ((BitmapDrawable) icons.get(0)).getBitmap(),
                            ((BitmapDrawable) icons.get(1)).getBitmap(),
                            ((BitmapDrawable) icons.get(2)).getBitmap(),
                            ((BitmapDrawable) icons.get(3)).getBitmap(),
                            ((BitmapDrawable) icons.get(4)).getBitmap(),
                            ((BitmapDrawable) icons.get(5)).getBitmap(),
                            ((BitmapDrawable) icons.get(6)).getBitmap()

                    };
                    remoteView.setImageViewBitmap(R.id.image1, drawables[0]);
                    remoteView.setImageViewBitmap(R.id.image2, drawables[1]);
                    remoteView.setImageViewBitmap(R.id.image3, drawables[2]);
                    remoteView.setImageViewBitmap(R.id.image4, drawables[3]);
                    remoteView.setImageViewBitmap(R.id.image5, drawables[4]);
                    remoteView.setImageViewBitmap(R.id.image6, drawables[5]);
                    remoteView.setImageViewBitmap(R.id.image7, drawables[6]);
                    remoteView.setTextViewText(R.id.tv, "...");

                } else {
                    // Same left-to-right fill as the API 26 switch, reading each bitmap straight
                    // from its drawable.
                    switch (icons.size()) {
                        case 1:
                            Bitmap[] drawable1 = new Bitmap[]{((BitmapDrawable) icons.get(0)).getBitmap()};
                            remoteView.setImageViewBitmap(R.id.image1, drawable1[0]);
                            break;
                        case 2:
                            Bitmap[] drawables2 = new Bitmap[]{
                                    ((BitmapDrawable) icons.get(0)).getBitmap(),
                                    ((BitmapDrawable) icons.get(1)).getBitmap()

                            };
                            remoteView.setImageViewBitmap(R.id.image1, drawables2[0]);
                            remoteView.setImageViewBitmap(R.id.image2, drawables2[1]);
                            break;
                        case 3:
                            Bitmap[] drawables3 = new Bitmap[]{
                                    ((BitmapDrawable) icons.get(0)).getBitmap(),
                                    ((BitmapDrawable) icons.get(1)).getBitmap(),
                                    ((BitmapDrawable) icons.get(2)).getBitmap()

                            };

                            remoteView.setImageViewBitmap(R.id.image1, drawables3[0]);
                            remoteView.setImageViewBitmap(R.id.image2, drawables3[1]);
                            remoteView.setImageViewBitmap(R.id.image3, drawables3[2]);
                            break;
                        case 4:
                            Bitmap[] drawables4 = new Bitmap[]{
                                    ((BitmapDrawable) icons.get(0)).getBitmap(),
                                    ((BitmapDrawable) icons.get(1)).getBitmap(),
                                    ((BitmapDrawable) icons.get(2)).getBitmap(),
                                    ((BitmapDrawable) icons.get(3)).getBitmap()

                            };

                            remoteView.setImageViewBitmap(R.id.image1, drawables4[0]);
                            remoteView.setImageViewBitmap(R.id.image2, drawables4[1]);
                            remoteView.setImageViewBitmap(R.id.image3, drawables4[2]);
                            remoteView.setImageViewBitmap(R.id.image4, drawables4[3]);
                            break;
                        case 5:
                            Bitmap[] drawables5 = new Bitmap[]{
                                    ((BitmapDrawable) icons.get(0)).getBitmap(),
                                    ((BitmapDrawable) icons.get(1)).getBitmap(),
                                    ((BitmapDrawable) icons.get(2)).getBitmap(),
                                    ((BitmapDrawable) icons.get(3)).getBitmap(),
                                    ((BitmapDrawable) icons.get(4)).getBitmap()

                            };
                            remoteView.setImageViewBitmap(R.id.image1, drawables5[0]);
                            remoteView.setImageViewBitmap(R.id.image2, drawables5[1]);
                            remoteView.setImageViewBitmap(R.id.image3, drawables5[2]);
                            remoteView.setImageViewBitmap(R.id.image4, drawables5[3]);
                            remoteView.setImageViewBitmap(R.id.image5, drawables5[4]);
                            break;
                        case 6:
                            Bitmap[] drawables6 = new Bitmap[]{
                                    ((BitmapDrawable) icons.get(0)).getBitmap(),
                                    ((BitmapDrawable) icons.get(1)).getBitmap(),
                                    ((BitmapDrawable) icons.get(2)).getBitmap(),
                                    ((BitmapDrawable) icons.get(3)).getBitmap(),
                                    ((BitmapDrawable) icons.get(4)).getBitmap(),
                                    ((BitmapDrawable) icons.get(5)).getBitmap()
                            };

                            remoteView.setImageViewBitmap(R.id.image1, drawables6[0]);
                            remoteView.setImageViewBitmap(R.id.image2, drawables6[1]);
                            remoteView.setImageViewBitmap(R.id.image3, drawables6[2]);
                            remoteView.setImageViewBitmap(R.id.image4, drawables6[3]);
                            remoteView.setImageViewBitmap(R.id.image5, drawables6[4]);
                            remoteView.setImageViewBitmap(R.id.image6, drawables6[5]);
                            break;
                        case 7:
                            Bitmap[] drawables = new Bitmap[]{
                                    ((BitmapDrawable) icons.get(0)).getBitmap(),
                                    ((BitmapDrawable) icons.get(1)).getBitmap(),
                                    ((BitmapDrawable) icons.get(2)).getBitmap(),
                                    ((BitmapDrawable) icons.get(3)).getBitmap(),
                                    ((BitmapDrawable) icons.get(4)).getBitmap(),
                                    ((BitmapDrawable) icons.get(5)).getBitmap(),
                                    ((BitmapDrawable) icons.get(6)).getBitmap()
                            };
                            remoteView.setImageViewBitmap(R.id.image1, drawables[0]);
                            remoteView.setImageViewBitmap(R.id.image2, drawables[1]);
                            remoteView.setImageViewBitmap(R.id.image3, drawables[2]);
                            remoteView.setImageViewBitmap(R.id.image4, drawables[3]);
                            remoteView.setImageViewBitmap(R.id.image5, drawables[4]);
                            remoteView.setImageViewBitmap(R.id.image6, drawables[5]);
                            remoteView.setImageViewBitmap(R.id.image7, drawables[6]);
                            break;
                    }
                }
            }

        }

        // The title is set after the icons; the expanded view below gets the same text.
        remoteView.setTextViewText(R.id.contentTitle, contextTxt);

        // Expanded layout: twenty-four image slots, a title and a button.
        RemoteViews remoteBigView = new RemoteViews(context.getPackageName(), R.layout.notification_grid);

        // Same null and empty guard as the collapsed view; the icon list is converted again rather
        // than reusing the earlier bitmaps.
        if (icons != null && icons.size() != 0) {
            Bitmap[] bitmaps = new Bitmap[0];
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // More than twenty-four icons: slots 1 to 23 get icons 0 to 22 and slot 24 gets
                // the ic_more_app resource; for example thirty icons show twenty-three app icons
                // plus the marker. Exactly twenty-four goes to the switch and shows all
                // twenty-four app icons.
                if (icons.size() > 24) {
                    bitmaps = new Bitmap[]{
                            drawableToBitmap(icons.get(0)),
                            drawableToBitmap(icons.get(1)),
                            drawableToBitmap(icons.get(2)),
                            drawableToBitmap(icons.get(3)),
                            drawableToBitmap(icons.get(4)),
                            drawableToBitmap(icons.get(5)),
                            drawableToBitmap(icons.get(6)),
                            drawableToBitmap(icons.get(7)),
                            drawableToBitmap(icons.get(8)),
                            drawableToBitmap(icons.get(9)),
                            drawableToBitmap(icons.get(10)),
                            drawableToBitmap(icons.get(11)),
                            drawableToBitmap(icons.get(12)),
                            drawableToBitmap(icons.get(13)),
                            drawableToBitmap(icons.get(14)),
                            drawableToBitmap(icons.get(15)),
                            drawableToBitmap(icons.get(16)),
                            drawableToBitmap(icons.get(17)),
                            drawableToBitmap(icons.get(18)),
                            drawableToBitmap(icons.get(19)),
                            drawableToBitmap(icons.get(20)),
                            drawableToBitmap(icons.get(21)),
                            drawableToBitmap(icons.get(22)),
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_more_app)
                    };
                    remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                    remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                    remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                    remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                    remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                    remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                    remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                    remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                    remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                    remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                    remoteBigView.setImageViewBitmap(R.id.image11, bitmaps[10]);
                    remoteBigView.setImageViewBitmap(R.id.image12, bitmaps[11]);
                    remoteBigView.setImageViewBitmap(R.id.image13, bitmaps[12]);
                    remoteBigView.setImageViewBitmap(R.id.image14, bitmaps[13]);
                    remoteBigView.setImageViewBitmap(R.id.image15, bitmaps[14]);
                    remoteBigView.setImageViewBitmap(R.id.image16, bitmaps[15]);
                    remoteBigView.setImageViewBitmap(R.id.image17, bitmaps[16]);
                    remoteBigView.setImageViewBitmap(R.id.image18, bitmaps[17]);
                    remoteBigView.setImageViewBitmap(R.id.image19, bitmaps[18]);
                    remoteBigView.setImageViewBitmap(R.id.image20, bitmaps[19]);
                    remoteBigView.setImageViewBitmap(R.id.image21, bitmaps[20]);
                    remoteBigView.setImageViewBitmap(R.id.image22, bitmaps[21]);
                    remoteBigView.setImageViewBitmap(R.id.image23, bitmaps[22]);
                    remoteBigView.setImageViewBitmap(R.id.image24, bitmaps[23]);
                } else {
                    // Sizes 1 to 24 fill that many slots in order; for example ten icons fill
                    // image1 to image10 and leave image11 to image24 unset.
                    switch (icons.size()) {
                        // Not reached from notifyUpdates, which requires two or more packages
                        // before calling.
                        case 1:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            break;
                        // The smallest size the caller produces: two packages fill image1 and
                        // image2.
                        case 2:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            break;
                        case 3:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            break;
                        case 4:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            break;
                        case 5:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            break;
                        case 6:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            break;
                        case 7:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            break;
                        // From eight icons on, only this expanded grid shows them all; the
                        // collapsed view above stopped at seven plus "...".
                        case 8:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7))

                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            break;
                        case 9:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            break;
                        case 10:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8)),
                                    drawableToBitmap(icons.get(9))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                            break;
                        case 11:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8)),
                                    drawableToBitmap(icons.get(9)),
                                    drawableToBitmap(icons.get(10))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmaps[10]);
                            break;
                        // Twelve icons fill exactly half of the grid's slots.
                        case 12:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8)),
                                    drawableToBitmap(icons.get(9)),
                                    drawableToBitmap(icons.get(10)),
                                    drawableToBitmap(icons.get(11))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmaps[10]);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmaps[11]);
                            break;
                        case 13:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8)),
                                    drawableToBitmap(icons.get(9)),
                                    drawableToBitmap(icons.get(10)),
                                    drawableToBitmap(icons.get(11)),
                                    drawableToBitmap(icons.get(12))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmaps[10]);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmaps[11]);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmaps[12]);
                            break;
                        case 14:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8)),
                                    drawableToBitmap(icons.get(9)),
                                    drawableToBitmap(icons.get(10)),
                                    drawableToBitmap(icons.get(11)),
                                    drawableToBitmap(icons.get(12)),
                                    drawableToBitmap(icons.get(13))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmaps[10]);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmaps[11]);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmaps[12]);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmaps[13]);
                            break;
                        case 15:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8)),
                                    drawableToBitmap(icons.get(9)),
                                    drawableToBitmap(icons.get(10)),
                                    drawableToBitmap(icons.get(11)),
                                    drawableToBitmap(icons.get(12)),
                                    drawableToBitmap(icons.get(13)),
                                    drawableToBitmap(icons.get(14))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmaps[10]);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmaps[11]);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmaps[12]);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmaps[13]);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmaps[14]);
                            break;
                        case 16:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8)),
                                    drawableToBitmap(icons.get(9)),
                                    drawableToBitmap(icons.get(10)),
                                    drawableToBitmap(icons.get(11)),
                                    drawableToBitmap(icons.get(12)),
                                    drawableToBitmap(icons.get(13)),
                                    drawableToBitmap(icons.get(14)),
                                    drawableToBitmap(icons.get(15))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmaps[10]);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmaps[11]);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmaps[12]);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmaps[13]);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmaps[14]);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmaps[15]);
                            break;
                        case 17:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8)),
                                    drawableToBitmap(icons.get(9)),
                                    drawableToBitmap(icons.get(10)),
                                    drawableToBitmap(icons.get(11)),
                                    drawableToBitmap(icons.get(12)),
                                    drawableToBitmap(icons.get(13)),
                                    drawableToBitmap(icons.get(14)),
                                    drawableToBitmap(icons.get(15)),
                                    drawableToBitmap(icons.get(16))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmaps[10]);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmaps[11]);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmaps[12]);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmaps[13]);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmaps[14]);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmaps[15]);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmaps[16]);
                            break;
                        case 18:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8)),
                                    drawableToBitmap(icons.get(9)),
                                    drawableToBitmap(icons.get(10)),
                                    drawableToBitmap(icons.get(11)),
                                    drawableToBitmap(icons.get(12)),
                                    drawableToBitmap(icons.get(13)),
                                    drawableToBitmap(icons.get(14)),
                                    drawableToBitmap(icons.get(15)),
                                    drawableToBitmap(icons.get(16)),
                                    drawableToBitmap(icons.get(17))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmaps[10]);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmaps[11]);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmaps[12]);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmaps[13]);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmaps[14]);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmaps[15]);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmaps[16]);
                            remoteBigView.setImageViewBitmap(R.id.image18, bitmaps[17]);
                            break;
                        case 19:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8)),
                                    drawableToBitmap(icons.get(9)),
                                    drawableToBitmap(icons.get(10)),
                                    drawableToBitmap(icons.get(11)),
                                    drawableToBitmap(icons.get(12)),
                                    drawableToBitmap(icons.get(13)),
                                    drawableToBitmap(icons.get(14)),
                                    drawableToBitmap(icons.get(15)),
                                    drawableToBitmap(icons.get(16)),
                                    drawableToBitmap(icons.get(17)),
                                    drawableToBitmap(icons.get(18))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmaps[10]);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmaps[11]);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmaps[12]);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmaps[13]);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmaps[14]);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmaps[15]);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmaps[16]);
                            remoteBigView.setImageViewBitmap(R.id.image18, bitmaps[17]);
                            remoteBigView.setImageViewBitmap(R.id.image19, bitmaps[18]);
                            break;
                        case 20:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8)),
                                    drawableToBitmap(icons.get(9)),
                                    drawableToBitmap(icons.get(10)),
                                    drawableToBitmap(icons.get(11)),
                                    drawableToBitmap(icons.get(12)),
                                    drawableToBitmap(icons.get(13)),
                                    drawableToBitmap(icons.get(14)),
                                    drawableToBitmap(icons.get(15)),
                                    drawableToBitmap(icons.get(16)),
                                    drawableToBitmap(icons.get(17)),
                                    drawableToBitmap(icons.get(18)),
                                    drawableToBitmap(icons.get(19))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmaps[10]);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmaps[11]);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmaps[12]);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmaps[13]);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmaps[14]);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmaps[15]);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmaps[16]);
                            remoteBigView.setImageViewBitmap(R.id.image18, bitmaps[17]);
                            remoteBigView.setImageViewBitmap(R.id.image19, bitmaps[18]);
                            remoteBigView.setImageViewBitmap(R.id.image20, bitmaps[19]);
                            break;
                        case 21:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8)),
                                    drawableToBitmap(icons.get(9)),
                                    drawableToBitmap(icons.get(10)),
                                    drawableToBitmap(icons.get(11)),
                                    drawableToBitmap(icons.get(12)),
                                    drawableToBitmap(icons.get(13)),
                                    drawableToBitmap(icons.get(14)),
                                    drawableToBitmap(icons.get(15)),
                                    drawableToBitmap(icons.get(16)),
                                    drawableToBitmap(icons.get(17)),
                                    drawableToBitmap(icons.get(18)),
                                    drawableToBitmap(icons.get(19)),
                                    drawableToBitmap(icons.get(20))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmaps[10]);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmaps[11]);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmaps[12]);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmaps[13]);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmaps[14]);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmaps[15]);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmaps[16]);
                            remoteBigView.setImageViewBitmap(R.id.image18, bitmaps[17]);
                            remoteBigView.setImageViewBitmap(R.id.image19, bitmaps[18]);
                            remoteBigView.setImageViewBitmap(R.id.image20, bitmaps[19]);
                            remoteBigView.setImageViewBitmap(R.id.image21, bitmaps[20]);
                            break;
                        case 22:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8)),
                                    drawableToBitmap(icons.get(9)),
                                    drawableToBitmap(icons.get(10)),
                                    drawableToBitmap(icons.get(11)),
                                    drawableToBitmap(icons.get(12)),
                                    drawableToBitmap(icons.get(13)),
                                    drawableToBitmap(icons.get(14)),
                                    drawableToBitmap(icons.get(15)),
                                    drawableToBitmap(icons.get(16)),
                                    drawableToBitmap(icons.get(17)),
                                    drawableToBitmap(icons.get(18)),
                                    drawableToBitmap(icons.get(19)),
                                    drawableToBitmap(icons.get(20)),
                                    drawableToBitmap(icons.get(21))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmaps[10]);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmaps[11]);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmaps[12]);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmaps[13]);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmaps[14]);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmaps[15]);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmaps[16]);
                            remoteBigView.setImageViewBitmap(R.id.image18, bitmaps[17]);
                            remoteBigView.setImageViewBitmap(R.id.image19, bitmaps[18]);
                            remoteBigView.setImageViewBitmap(R.id.image20, bitmaps[19]);
                            remoteBigView.setImageViewBitmap(R.id.image21, bitmaps[20]);
                            remoteBigView.setImageViewBitmap(R.id.image22, bitmaps[21]);
                            break;
                        case 23:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8)),
                                    drawableToBitmap(icons.get(9)),
                                    drawableToBitmap(icons.get(10)),
                                    drawableToBitmap(icons.get(11)),
                                    drawableToBitmap(icons.get(12)),
                                    drawableToBitmap(icons.get(13)),
                                    drawableToBitmap(icons.get(14)),
                                    drawableToBitmap(icons.get(15)),
                                    drawableToBitmap(icons.get(16)),
                                    drawableToBitmap(icons.get(17)),
                                    drawableToBitmap(icons.get(18)),
                                    drawableToBitmap(icons.get(19)),
                                    drawableToBitmap(icons.get(20)),
                                    drawableToBitmap(icons.get(21)),
                                    drawableToBitmap(icons.get(22))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmaps[10]);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmaps[11]);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmaps[12]);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmaps[13]);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmaps[14]);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmaps[15]);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmaps[16]);
                            remoteBigView.setImageViewBitmap(R.id.image18, bitmaps[17]);
                            remoteBigView.setImageViewBitmap(R.id.image19, bitmaps[18]);
                            remoteBigView.setImageViewBitmap(R.id.image20, bitmaps[19]);
                            remoteBigView.setImageViewBitmap(R.id.image21, bitmaps[20]);
                            remoteBigView.setImageViewBitmap(R.id.image22, bitmaps[21]);
                            remoteBigView.setImageViewBitmap(R.id.image23, bitmaps[22]);
                            break;
                        // Exactly twenty-four icons fill every slot with no overflow marker.
                        case 24:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3)),
                                    drawableToBitmap(icons.get(4)),
                                    drawableToBitmap(icons.get(5)),
                                    drawableToBitmap(icons.get(6)),
                                    drawableToBitmap(icons.get(7)),
                                    drawableToBitmap(icons.get(8)),
                                    drawableToBitmap(icons.get(9)),
                                    drawableToBitmap(icons.get(10)),
                                    drawableToBitmap(icons.get(11)),
                                    drawableToBitmap(icons.get(12)),
                                    drawableToBitmap(icons.get(13)),
                                    drawableToBitmap(icons.get(14)),
                                    drawableToBitmap(icons.get(15)),
                                    drawableToBitmap(icons.get(16)),
                                    drawableToBitmap(icons.get(17)),
                                    drawableToBitmap(icons.get(18)),
                                    drawableToBitmap(icons.get(19)),
                                    drawableToBitmap(icons.get(20)),
                                    drawableToBitmap(icons.get(21)),
                                    drawableToBitmap(icons.get(22)),
                                    drawableToBitmap(icons.get(23))
                            };
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmaps[5]);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmaps[6]);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmaps[7]);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmaps[8]);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmaps[9]);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmaps[10]);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmaps[11]);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmaps[12]);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmaps[13]);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmaps[14]);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmaps[15]);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmaps[16]);
                            remoteBigView.setImageViewBitmap(R.id.image18, bitmaps[17]);
                            remoteBigView.setImageViewBitmap(R.id.image19, bitmaps[18]);
                            remoteBigView.setImageViewBitmap(R.id.image20, bitmaps[19]);
                            remoteBigView.setImageViewBitmap(R.id.image21, bitmaps[20]);
                            remoteBigView.setImageViewBitmap(R.id.image22, bitmaps[21]);
                            remoteBigView.setImageViewBitmap(R.id.image23, bitmaps[22]);
                            remoteBigView.setImageViewBitmap(R.id.image24, bitmaps[23]);
                            break;
                    }
                }
            } else {
                // Pre-O overflow branch: the same twenty-three icons plus marker as above, using
                // direct BitmapDrawable casts that throw on any other drawable type.
                if (icons.size() > 24) {
                    Bitmap bitmap1= ((BitmapDrawable) icons.get(0)).getBitmap();
                    Bitmap bitmap2= ((BitmapDrawable) icons.get(1)).getBitmap();
                    Bitmap bitmap3= ((BitmapDrawable) icons.get(2)).getBitmap();
                    Bitmap bitmap4= ((BitmapDrawable) icons.get(3)).getBitmap();
                    Bitmap bitmap5= ((BitmapDrawable) icons.get(4)).getBitmap();
                    Bitmap bitmap6= ((BitmapDrawable) icons.get(5)).getBitmap();
                    Bitmap bitmap7= ((BitmapDrawable) icons.get(6)).getBitmap();
                    Bitmap bitmap8= ((BitmapDrawable) icons.get(7)).getBitmap();
                    Bitmap bitmap9= ((BitmapDrawable) icons.get(8)).getBitmap();
                    Bitmap bitmap10= ((BitmapDrawable) icons.get(9)).getBitmap();
                    Bitmap bitmap11= ((BitmapDrawable) icons.get(10)).getBitmap();
                    Bitmap bitmap12= ((BitmapDrawable) icons.get(11)).getBitmap();
                    Bitmap bitmap13= ((BitmapDrawable) icons.get(12)).getBitmap();
                    Bitmap bitmap14= ((BitmapDrawable) icons.get(13)).getBitmap();
                    Bitmap bitmap15= ((BitmapDrawable) icons.get(14)).getBitmap();
                    Bitmap bitmap16= ((BitmapDrawable) icons.get(15)).getBitmap();
                    Bitmap bitmap17= ((BitmapDrawable) icons.get(16)).getBitmap();
                    Bitmap bitmap18= ((BitmapDrawable) icons.get(17)).getBitmap();
                    Bitmap bitmap19= ((BitmapDrawable) icons.get(18)).getBitmap();
                    Bitmap bitmap20= ((BitmapDrawable) icons.get(19)).getBitmap();
                    Bitmap bitmap21= ((BitmapDrawable) icons.get(20)).getBitmap();
                    Bitmap bitmap22= ((BitmapDrawable) icons.get(21)).getBitmap();
                    Bitmap bitmap23= ((BitmapDrawable) icons.get(22)).getBitmap();
                    Bitmap bitmap24= BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_more_app);
                    remoteBigView.setImageViewBitmap(R.id.image1, bitmap1);
                    remoteBigView.setImageViewBitmap(R.id.image2, bitmap2);
                    remoteBigView.setImageViewBitmap(R.id.image3, bitmap3);
                    remoteBigView.setImageViewBitmap(R.id.image4, bitmap4);
                    remoteBigView.setImageViewBitmap(R.id.image5, bitmap5);
                    remoteBigView.setImageViewBitmap(R.id.image6, bitmap6);
                    remoteBigView.setImageViewBitmap(R.id.image7, bitmap7);
                    remoteBigView.setImageViewBitmap(R.id.image8, bitmap8);
                    remoteBigView.setImageViewBitmap(R.id.image9, bitmap9);
                    remoteBigView.setImageViewBitmap(R.id.image10, bitmap10);
                    remoteBigView.setImageViewBitmap(R.id.image11, bitmap11);
                    remoteBigView.setImageViewBitmap(R.id.image12, bitmap12);
                    remoteBigView.setImageViewBitmap(R.id.image13, bitmap13);
                    remoteBigView.setImageViewBitmap(R.id.image14, bitmap14);
                    remoteBigView.setImageViewBitmap(R.id.image15, bitmap15);
                    remoteBigView.setImageViewBitmap(R.id.image16, bitmap16);
                    remoteBigView.setImageViewBitmap(R.id.image17, bitmap17);
                    remoteBigView.setImageViewBitmap(R.id.image18, bitmap18);
                    remoteBigView.setImageViewBitmap(R.id.image19, bitmap19);
                    remoteBigView.setImageViewBitmap(R.id.image20, bitmap20);
                    remoteBigView.setImageViewBitmap(R.id.image21, bitmap21);
                    remoteBigView.setImageViewBitmap(R.id.image22, bitmap22);
                    remoteBigView.setImageViewBitmap(R.id.image23, bitmap23);
                    remoteBigView.setImageViewBitmap(R.id.image24, bitmap24);
                } else {
                    // Each case fills slots 1 to n and logs n; for example size 3 sets image1 to
                    // image3 from icons 0 to 2.
                    switch (icons.size()) {
                        case 1:
                            Bitmap bitmap1 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap1);
                            System.out.println("NotificationService.addNotification 1");
                            break;
                        case 2:
                            Bitmap bitmap2 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap3 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap2);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap3);
                            System.out.println("NotificationService.addNotification 2");
                            break;
                        case 3:
                            Bitmap bitmap4 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap5 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap6 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap4);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap5);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap6);
                            System.out.println("NotificationService.addNotification 3");
                            break;
                        case 4:
                            Bitmap bitmap7 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap8 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap9 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap10 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap7);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap8);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap9);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap10);
                            System.out.println("NotificationService.addNotification 4");
                            break;
                        case 5:
                            Bitmap bitmap11 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap12 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap13 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap14 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap15 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap11);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap12);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap13);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap14);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap15);
                            System.out.println("NotificationService.addNotification 5");
                            break;
                        case 6:
                            Bitmap bitmap16 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap17 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap18 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap19 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap20 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap21 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap16);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap17);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap18);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap19);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap20);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap21);
                            System.out.println("NotificationService.addNotification 6");
                            break;
                        case 7:
                            Bitmap bitmap22 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap23 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap24 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap25 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap26 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap27 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap28 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap22);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap23);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap24);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap25);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap26);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap27);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap28);
                            System.out.println("NotificationService.addNotification 7");
                            break;
                        // Eight icons: the expanded grid shows all eight while the collapsed view
                        // shows seven and "...".
                        case 8:
                            Bitmap bitmap29 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap30 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap31 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap32 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap33 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap34 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap35 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap36 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap29);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap30);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap31);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap32);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap33);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap34);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap35);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap36);
                            System.out.println("NotificationService.addNotification 8");
                            break;
                        case 9:
                            Bitmap bitmap37 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap38 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap39 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap40 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap41 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap42 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap43 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap44 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap45 = ((BitmapDrawable) icons.get(8)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap37);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap38);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap39);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap40);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap41);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap42);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap43);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap44);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap45);
                            System.out.println("NotificationService.addNotification 9");
                            break;
                        case 10:
                            Bitmap bitmap46 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap47 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap48 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap49 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap50 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap51 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap52 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap53 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap54 = ((BitmapDrawable) icons.get(8)).getBitmap();
                            Bitmap bitmap55 = ((BitmapDrawable) icons.get(9)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap46);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap47);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap48);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap49);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap50);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap51);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap52);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap53);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap54);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmap55);
                            System.out.println("NotificationService.addNotification 10");
                            break;
                        case 11:
                            Bitmap bitmap56 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap57 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap58 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap59 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap60 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap61 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap62 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap63 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap64 = ((BitmapDrawable) icons.get(8)).getBitmap();
                            Bitmap bitmap65 = ((BitmapDrawable) icons.get(9)).getBitmap();
                            Bitmap bitmap66 = ((BitmapDrawable) icons.get(10)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap56);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap57);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap58);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap59);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap60);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap61);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap62);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap63);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap64);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmap65);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmap66);
                            System.out.println("NotificationService.addNotification 11");
                            break;
                        case 12:
                            Bitmap bitmap67 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap68 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap69 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap70 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap71 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap72 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap73 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap74 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap75 = ((BitmapDrawable) icons.get(8)).getBitmap();
                            Bitmap bitmap76 = ((BitmapDrawable) icons.get(9)).getBitmap();
                            Bitmap bitmap77 = ((BitmapDrawable) icons.get(10)).getBitmap();
                            Bitmap bitmap78 = ((BitmapDrawable) icons.get(11)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap67);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap68);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap69);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap70);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap71);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap72);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap73);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap74);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap75);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmap76);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmap77);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmap78);
                            System.out.println("NotificationService.addNotification 12");
                            break;
                        case 13:
                            Bitmap bitmap79 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap80 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap81 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap82 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap83 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap84 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap85 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap86 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap87 = ((BitmapDrawable) icons.get(8)).getBitmap();
                            Bitmap bitmap88 = ((BitmapDrawable) icons.get(9)).getBitmap();
                            Bitmap bitmap89 = ((BitmapDrawable) icons.get(10)).getBitmap();
                            Bitmap bitmap90 = ((BitmapDrawable) icons.get(11)).getBitmap();
                            Bitmap bitmap91 = ((BitmapDrawable) icons.get(12)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap79);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap80);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap81);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap82);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap83);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap84);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap85);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap86);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap87);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmap88);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmap89);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmap90);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmap91);
                            System.out.println("NotificationService.addNotification 13");
                            break;
                        case 14:
                            Bitmap bitmap92 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap93 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap94 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap95 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap96 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap97 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap98 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap99 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap100 = ((BitmapDrawable) icons.get(8)).getBitmap();
                            Bitmap bitmap101 = ((BitmapDrawable) icons.get(9)).getBitmap();
                            Bitmap bitmap102 = ((BitmapDrawable) icons.get(10)).getBitmap();
                            Bitmap bitmap103 = ((BitmapDrawable) icons.get(11)).getBitmap();
                            Bitmap bitmap104 = ((BitmapDrawable) icons.get(12)).getBitmap();
                            Bitmap bitmap105 = ((BitmapDrawable) icons.get(13)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap92);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap93);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap94);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap95);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap96);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap97);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap98);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap99);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap100);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmap101);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmap102);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmap103);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmap104);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmap105);
                            System.out.println("NotificationService.addNotification 14");
                            break;
                        case 15:
                            Bitmap bitmap106 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap107 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap108 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap109 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap110 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap111 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap112 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap113 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap114 = ((BitmapDrawable) icons.get(8)).getBitmap();
                            Bitmap bitmap115 = ((BitmapDrawable) icons.get(9)).getBitmap();
                            Bitmap bitmap116 = ((BitmapDrawable) icons.get(10)).getBitmap();
                            Bitmap bitmap117 = ((BitmapDrawable) icons.get(11)).getBitmap();
                            Bitmap bitmap118 = ((BitmapDrawable) icons.get(12)).getBitmap();
                            Bitmap bitmap119 = ((BitmapDrawable) icons.get(13)).getBitmap();
                            Bitmap bitmap120 = ((BitmapDrawable) icons.get(14)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap106);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap107);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap108);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap109);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap110);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap111);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap112);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap113);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap114);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmap115);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmap116);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmap117);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmap118);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmap119);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmap120);
                            System.out.println("NotificationService.addNotification 15");
                            break;
                        case 16:
                            Bitmap bitmap121 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap122 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap123 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap124 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap125 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap126 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap127 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap128 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap129 = ((BitmapDrawable) icons.get(8)).getBitmap();
                            Bitmap bitmap130 = ((BitmapDrawable) icons.get(9)).getBitmap();
                            Bitmap bitmap131 = ((BitmapDrawable) icons.get(10)).getBitmap();
                            Bitmap bitmap132 = ((BitmapDrawable) icons.get(11)).getBitmap();
                            Bitmap bitmap133 = ((BitmapDrawable) icons.get(12)).getBitmap();
                            Bitmap bitmap134 = ((BitmapDrawable) icons.get(13)).getBitmap();
                            Bitmap bitmap135 = ((BitmapDrawable) icons.get(14)).getBitmap();
                            Bitmap bitmap136 = ((BitmapDrawable) icons.get(15)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap121);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap122);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap123);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap124);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap125);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap126);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap127);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap128);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap129);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmap130);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmap131);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmap132);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmap133);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmap134);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmap135);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmap136);
                            System.out.println("NotificationService.addNotification 16");
                            break;
                        case 17:
                            Bitmap bitmap137 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap138 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap139 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap140 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap141 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap142 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap143 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap144 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap145 = ((BitmapDrawable) icons.get(8)).getBitmap();
                            Bitmap bitmap146 = ((BitmapDrawable) icons.get(9)).getBitmap();
                            Bitmap bitmap147 = ((BitmapDrawable) icons.get(10)).getBitmap();
                            Bitmap bitmap148 = ((BitmapDrawable) icons.get(11)).getBitmap();
                            Bitmap bitmap149 = ((BitmapDrawable) icons.get(12)).getBitmap();
                            Bitmap bitmap150 = ((BitmapDrawable) icons.get(13)).getBitmap();
                            Bitmap bitmap151 = ((BitmapDrawable) icons.get(14)).getBitmap();
                            Bitmap bitmap152 = ((BitmapDrawable) icons.get(15)).getBitmap();
                            Bitmap bitmap153 = ((BitmapDrawable) icons.get(16)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap137);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap138);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap139);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap140);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap141);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap142);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap143);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap144);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap145);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmap146);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmap147);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmap148);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmap149);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmap150);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmap151);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmap152);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmap153);
                            System.out.println("NotificationService.addNotification 17");
                            break;
                        case 18:
                            Bitmap bitmap154 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap155 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap156 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap157 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap158 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap159 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap160 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap161 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap162 = ((BitmapDrawable) icons.get(8)).getBitmap();
                            Bitmap bitmap163 = ((BitmapDrawable) icons.get(9)).getBitmap();
                            Bitmap bitmap164 = ((BitmapDrawable) icons.get(10)).getBitmap();
                            Bitmap bitmap165 = ((BitmapDrawable) icons.get(11)).getBitmap();
                            Bitmap bitmap166 = ((BitmapDrawable) icons.get(12)).getBitmap();
                            Bitmap bitmap167 = ((BitmapDrawable) icons.get(13)).getBitmap();
                            Bitmap bitmap168 = ((BitmapDrawable) icons.get(14)).getBitmap();
                            Bitmap bitmap169 = ((BitmapDrawable) icons.get(15)).getBitmap();
                            Bitmap bitmap170 = ((BitmapDrawable) icons.get(16)).getBitmap();
                            Bitmap bitmap171 = ((BitmapDrawable) icons.get(17)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap154);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap155);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap156);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap157);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap158);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap159);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap160);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap161);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap162);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmap163);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmap164);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmap165);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmap166);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmap167);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmap168);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmap169);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmap170);
                            remoteBigView.setImageViewBitmap(R.id.image18, bitmap171);
                            System.out.println("NotificationService.addNotification 18");
                            break;
                        case 19:
                            Bitmap bitmap172 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap173 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap174 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap175 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap176 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap177 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap178 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap179 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap180 = ((BitmapDrawable) icons.get(8)).getBitmap();
                            Bitmap bitmap181 = ((BitmapDrawable) icons.get(9)).getBitmap();
                            Bitmap bitmap182 = ((BitmapDrawable) icons.get(10)).getBitmap();
                            Bitmap bitmap183 = ((BitmapDrawable) icons.get(11)).getBitmap();
                            Bitmap bitmap184 = ((BitmapDrawable) icons.get(12)).getBitmap();
                            Bitmap bitmap185 = ((BitmapDrawable) icons.get(13)).getBitmap();
                            Bitmap bitmap186 = ((BitmapDrawable) icons.get(14)).getBitmap();
                            Bitmap bitmap187 = ((BitmapDrawable) icons.get(15)).getBitmap();
                            Bitmap bitmap188 = ((BitmapDrawable) icons.get(16)).getBitmap();
                            Bitmap bitmap189 = ((BitmapDrawable) icons.get(17)).getBitmap();
                            Bitmap bitmap190 = ((BitmapDrawable) icons.get(18)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap172);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap173);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap174);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap175);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap176);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap177);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap178);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap179);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap180);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmap181);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmap182);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmap183);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmap184);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmap185);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmap186);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmap187);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmap188);
                            remoteBigView.setImageViewBitmap(R.id.image18, bitmap189);
                            remoteBigView.setImageViewBitmap(R.id.image19, bitmap190);
                            System.out.println("NotificationService.addNotification 19");
                            break;
                        case 20:
                            Bitmap bitmap191 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap192 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap193 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap194 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap195 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap196 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap197 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap198 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap199 = ((BitmapDrawable) icons.get(8)).getBitmap();
                            Bitmap bitmap200 = ((BitmapDrawable) icons.get(9)).getBitmap();
                            Bitmap bitmap201 = ((BitmapDrawable) icons.get(10)).getBitmap();
                            Bitmap bitmap202 = ((BitmapDrawable) icons.get(11)).getBitmap();
                            Bitmap bitmap203 = ((BitmapDrawable) icons.get(12)).getBitmap();
                            Bitmap bitmap204 = ((BitmapDrawable) icons.get(13)).getBitmap();
                            Bitmap bitmap205 = ((BitmapDrawable) icons.get(14)).getBitmap();
                            Bitmap bitmap206 = ((BitmapDrawable) icons.get(15)).getBitmap();
                            Bitmap bitmap207 = ((BitmapDrawable) icons.get(16)).getBitmap();
                            Bitmap bitmap208 = ((BitmapDrawable) icons.get(17)).getBitmap();
                            Bitmap bitmap209 = ((BitmapDrawable) icons.get(18)).getBitmap();
                            Bitmap bitmap210 = ((BitmapDrawable) icons.get(19)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap191);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap192);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap193);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap194);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap195);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap196);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap197);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap198);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap199);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmap200);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmap201);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmap202);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmap203);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmap204);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmap205);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmap206);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmap207);
                            remoteBigView.setImageViewBitmap(R.id.image18, bitmap208);
                            remoteBigView.setImageViewBitmap(R.id.image19, bitmap209);
                            remoteBigView.setImageViewBitmap(R.id.image20, bitmap210);
                            System.out.println("NotificationService.addNotification 20");
                            break;
                        case 21:
                            Bitmap bitmap211 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap212 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap213 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap214 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap215 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap216 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap217 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap218 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap219 = ((BitmapDrawable) icons.get(8)).getBitmap();
                            Bitmap bitmap220 = ((BitmapDrawable) icons.get(9)).getBitmap();
                            Bitmap bitmap221 = ((BitmapDrawable) icons.get(10)).getBitmap();
                            Bitmap bitmap222 = ((BitmapDrawable) icons.get(11)).getBitmap();
                            Bitmap bitmap223 = ((BitmapDrawable) icons.get(12)).getBitmap();
                            Bitmap bitmap224 = ((BitmapDrawable) icons.get(13)).getBitmap();
                            Bitmap bitmap225 = ((BitmapDrawable) icons.get(14)).getBitmap();
                            Bitmap bitmap226 = ((BitmapDrawable) icons.get(15)).getBitmap();
                            Bitmap bitmap227 = ((BitmapDrawable) icons.get(16)).getBitmap();
                            Bitmap bitmap228 = ((BitmapDrawable) icons.get(17)).getBitmap();
                            Bitmap bitmap229 = ((BitmapDrawable) icons.get(18)).getBitmap();
                            Bitmap bitmap230 = ((BitmapDrawable) icons.get(19)).getBitmap();
                            Bitmap bitmap231 = ((BitmapDrawable) icons.get(20)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap211);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap212);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap213);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap214);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap215);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap216);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap217);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap218);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap219);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmap220);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmap221);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmap222);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmap223);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmap224);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmap225);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmap226);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmap227);
                            remoteBigView.setImageViewBitmap(R.id.image18, bitmap228);
                            remoteBigView.setImageViewBitmap(R.id.image19, bitmap229);
                            remoteBigView.setImageViewBitmap(R.id.image20, bitmap230);
                            remoteBigView.setImageViewBitmap(R.id.image21, bitmap231);
                            System.out.println("NotificationService.addNotification 21");
                            break;
                        case 22:
                            Bitmap bitmap232 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap233 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap234 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap235 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap236 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap237 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap238 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap239 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap240 = ((BitmapDrawable) icons.get(8)).getBitmap();
                            Bitmap bitmap241 = ((BitmapDrawable) icons.get(9)).getBitmap();
                            Bitmap bitmap242 = ((BitmapDrawable) icons.get(10)).getBitmap();
                            Bitmap bitmap243 = ((BitmapDrawable) icons.get(11)).getBitmap();
                            Bitmap bitmap244 = ((BitmapDrawable) icons.get(12)).getBitmap();
                            Bitmap bitmap245 = ((BitmapDrawable) icons.get(13)).getBitmap();
                            Bitmap bitmap246 = ((BitmapDrawable) icons.get(14)).getBitmap();
                            Bitmap bitmap247 = ((BitmapDrawable) icons.get(15)).getBitmap();
                            Bitmap bitmap248 = ((BitmapDrawable) icons.get(16)).getBitmap();
                            Bitmap bitmap249 = ((BitmapDrawable) icons.get(17)).getBitmap();
                            Bitmap bitmap250 = ((BitmapDrawable) icons.get(18)).getBitmap();
                            Bitmap bitmap251 = ((BitmapDrawable) icons.get(19)).getBitmap();
                            Bitmap bitmap252 = ((BitmapDrawable) icons.get(20)).getBitmap();
                            Bitmap bitmap253 = ((BitmapDrawable) icons.get(21)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap232);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap233);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap234);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap235);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap236);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap237);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap238);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap239);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap240);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmap241);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmap242);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmap243);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmap244);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmap245);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmap246);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmap247);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmap248);
                            remoteBigView.setImageViewBitmap(R.id.image18, bitmap249);
                            remoteBigView.setImageViewBitmap(R.id.image19, bitmap250);
                            remoteBigView.setImageViewBitmap(R.id.image20, bitmap251);
                            remoteBigView.setImageViewBitmap(R.id.image21, bitmap252);
                            remoteBigView.setImageViewBitmap(R.id.image22, bitmap253);
                            System.out.println("NotificationService.addNotification 22");
                            break;
                        case 23:
                            Bitmap bitmap254 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap255 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap256 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap257 = ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap258 = ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap259 = ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap260 = ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap261 = ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap262 = ((BitmapDrawable) icons.get(8)).getBitmap();
                            Bitmap bitmap263 = ((BitmapDrawable) icons.get(9)).getBitmap();
                            Bitmap bitmap264 = ((BitmapDrawable) icons.get(10)).getBitmap();
                            Bitmap bitmap265 = ((BitmapDrawable) icons.get(11)).getBitmap();
                            Bitmap bitmap266 = ((BitmapDrawable) icons.get(12)).getBitmap();
                            Bitmap bitmap267 = ((BitmapDrawable) icons.get(13)).getBitmap();
                            Bitmap bitmap268 = ((BitmapDrawable) icons.get(14)).getBitmap();
                            Bitmap bitmap269 = ((BitmapDrawable) icons.get(15)).getBitmap();
                            Bitmap bitmap270 = ((BitmapDrawable) icons.get(16)).getBitmap();
                            Bitmap bitmap271 = ((BitmapDrawable) icons.get(17)).getBitmap();
                            Bitmap bitmap272 = ((BitmapDrawable) icons.get(18)).getBitmap();
                            Bitmap bitmap273 = ((BitmapDrawable) icons.get(19)).getBitmap();
                            Bitmap bitmap274 = ((BitmapDrawable) icons.get(20)).getBitmap();
                            Bitmap bitmap275 = ((BitmapDrawable) icons.get(21)).getBitmap();
                            Bitmap bitmap276 = ((BitmapDrawable) icons.get(22)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap254);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap255);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap256);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap257);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap258);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap259);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap260);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap261);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap262);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmap263);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmap264);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmap265);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmap266);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmap267);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmap268);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmap269);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmap270);
                            remoteBigView.setImageViewBitmap(R.id.image18, bitmap271);
                            remoteBigView.setImageViewBitmap(R.id.image19, bitmap272);
                            remoteBigView.setImageViewBitmap(R.id.image20, bitmap273);
                            remoteBigView.setImageViewBitmap(R.id.image21, bitmap274);
                            remoteBigView.setImageViewBitmap(R.id.image22, bitmap275);
                            remoteBigView.setImageViewBitmap(R.id.image23, bitmap276);
                            System.out.println("NotificationService.addNotification 23");
                            break;
                        // Twenty-four icons fill the grid exactly; a twenty-fifth would switch to
                        // the overflow branch above.
                        case 24:
                            Bitmap bitmap277 = ((BitmapDrawable) icons.get(0)).getBitmap();
                            Bitmap bitmap278 = ((BitmapDrawable) icons.get(1)).getBitmap();
                            Bitmap bitmap279 = ((BitmapDrawable) icons.get(2)).getBitmap();
                            Bitmap bitmap280= ((BitmapDrawable) icons.get(3)).getBitmap();
                            Bitmap bitmap281= ((BitmapDrawable) icons.get(4)).getBitmap();
                            Bitmap bitmap282= ((BitmapDrawable) icons.get(5)).getBitmap();
                            Bitmap bitmap283= ((BitmapDrawable) icons.get(6)).getBitmap();
                            Bitmap bitmap284= ((BitmapDrawable) icons.get(7)).getBitmap();
                            Bitmap bitmap285= ((BitmapDrawable) icons.get(8)).getBitmap();
                            Bitmap bitmap286= ((BitmapDrawable) icons.get(9)).getBitmap();
                            Bitmap bitmap287= ((BitmapDrawable) icons.get(10)).getBitmap();
                            Bitmap bitmap288= ((BitmapDrawable) icons.get(11)).getBitmap();
                            Bitmap bitmap289= ((BitmapDrawable) icons.get(12)).getBitmap();
                            Bitmap bitmap290= ((BitmapDrawable) icons.get(13)).getBitmap();
                            Bitmap bitmap291= ((BitmapDrawable) icons.get(14)).getBitmap();
                            Bitmap bitmap292= ((BitmapDrawable) icons.get(15)).getBitmap();
                            Bitmap bitmap293= ((BitmapDrawable) icons.get(16)).getBitmap();
                            Bitmap bitmap294= ((BitmapDrawable) icons.get(17)).getBitmap();
                            Bitmap bitmap295= ((BitmapDrawable) icons.get(18)).getBitmap();
                            Bitmap bitmap296= ((BitmapDrawable) icons.get(19)).getBitmap();
                            Bitmap bitmap297= ((BitmapDrawable) icons.get(20)).getBitmap();
                            Bitmap bitmap298= ((BitmapDrawable) icons.get(21)).getBitmap();
                            Bitmap bitmap299= ((BitmapDrawable) icons.get(22)).getBitmap();
                            Bitmap bitmap300= ((BitmapDrawable) icons.get(23)).getBitmap();
                            remoteBigView.setImageViewBitmap(R.id.image1, bitmap277);
                            remoteBigView.setImageViewBitmap(R.id.image2, bitmap278);
                            remoteBigView.setImageViewBitmap(R.id.image3, bitmap279);
                            remoteBigView.setImageViewBitmap(R.id.image4, bitmap280);
                            remoteBigView.setImageViewBitmap(R.id.image5, bitmap281);
                            remoteBigView.setImageViewBitmap(R.id.image6, bitmap282);
                            remoteBigView.setImageViewBitmap(R.id.image7, bitmap283);
                            remoteBigView.setImageViewBitmap(R.id.image8, bitmap284);
                            remoteBigView.setImageViewBitmap(R.id.image9, bitmap285);
                            remoteBigView.setImageViewBitmap(R.id.image10, bitmap286);
                            remoteBigView.setImageViewBitmap(R.id.image11, bitmap287);
                            remoteBigView.setImageViewBitmap(R.id.image12, bitmap288);
                            remoteBigView.setImageViewBitmap(R.id.image13, bitmap289);
                            remoteBigView.setImageViewBitmap(R.id.image14, bitmap290);
                            remoteBigView.setImageViewBitmap(R.id.image15, bitmap291);
                            remoteBigView.setImageViewBitmap(R.id.image16, bitmap292);
                            remoteBigView.setImageViewBitmap(R.id.image17, bitmap293);
                            remoteBigView.setImageViewBitmap(R.id.image18, bitmap294);
                            remoteBigView.setImageViewBitmap(R.id.image19, bitmap295);
                            remoteBigView.setImageViewBitmap(R.id.image20, bitmap296);
                            remoteBigView.setImageViewBitmap(R.id.image21, bitmap297);
                            remoteBigView.setImageViewBitmap(R.id.image22, bitmap298);
                            remoteBigView.setImageViewBitmap(R.id.image23, bitmap299);
                            remoteBigView.setImageViewBitmap(R.id.image24, bitmap300);
                            System.out.println("NotificationService.addNotification 24");
                            break;
                    }
                }
            }
        }
        // Set after the icons so the title appears on the expanded grid as well.
        remoteBigView.setTextViewText(R.id.contentTitle, contextTxt);

        // Only the expanded grid carries the button; in the collapsed state the body's content
        // intent is the only tap target.
        remoteBigView.setOnClickPendingIntent(R.id.button, btnIntent);
        Notification notification;
        // Same channel id and settings as the single-app card, so all notifications from this
        // class share one channel.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = null;
            mChannel = new NotificationChannel(id, context.getResources().getString(R.string.app_name), importance);
            mChannel.setDescription("Update Software Notification");
            mNotificationManager.createNotificationChannel(mChannel);

            // Collapsed and expanded states use different views here: the seven-slot strip and the
            // twenty-four-slot grid.
            Notification.Builder mBuilder =
                    new Notification.Builder(appContext, id)
                            .setContentText(contextTxt)
                            .setCustomContentView(remoteView)
                            .setCustomBigContentView(remoteBigView);

            mBuilder.setSmallIcon(R.drawable.status_app_icon);
            notification = mBuilder.build();
        } else {

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, id)
                    .setContentText(contextTxt)
                    .setCustomContentView(remoteView)
                    .setCustomBigContentView(remoteBigView);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setSmallIcon(R.drawable.status_app_icon);
            } else {
                mBuilder.setSmallIcon(R.drawable.app_icon100);
            }
            notification = mBuilder.build();
        }

        // Tapping the body opens the activity chosen from updateScreenFlag.
        notification.contentIntent = contentIntent;

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        // Posted under idNew; the button's broadcast carries the same number in TYPE_4.
        mNotificationManager.notify(idNew, notification);


    }

    /**
     * Posts the grouped notification used on API 21 and above: one layout showing up to five
     * icons, a title, a "+N Apps" count and a button. Its intents match showGridNotification: the
     * body opens the screen chosen by AdConfig.updateScreenFlag and the button broadcasts to
     * NotificationActionReceiver with the notification id. Every caller passes the icons of all of
     * notifyPackages and calls only when there are at least two packages.
     */
    private void showNewStyleNotification(String contextTxt, ArrayList<Drawable> icons, Context context) {

        // One random id from 10 to 99 for the notification and both PendingIntents.
        int idNew = randomId();
        System.out.println("NotificationService.addNotification hello notification");
        final String id = "12345";
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent contentIntent, btnIntent;

        // Same target choice as the grid notification: "1" opens SoftwareUpdateActivity, anything
        // else opens SplashActivity with deep-link extras.
        if (AdConfig.updateScreenFlag.equalsIgnoreCase("1")) {
            activityIntent = new Intent(context, SoftwareUpdateActivity.class);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activityIntent.putExtra("_data", "Update_Found");
        } else {
            activityIntent = new Intent(context, SplashActivity.class);
            activityIntent.addCategory(context.getPackageName());
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activityIntent.putExtra("click_type", "deeplink");
            activityIntent.putExtra("click_value", "Update_Found");
        }

        // Button broadcast with this notification's id in TYPE_4.
        actionIntent = new Intent(context, NotificationActionReceiver.class);
        actionIntent.addCategory(context.getPackageName());
        actionIntent.setAction("btn_action");
        actionIntent.putExtra("TYPE_4", idNew);
        actionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Same flag choice as the grid notification: FLAG_MUTABLE from API 31, FLAG_UPDATE_CURRENT
        // below.
        if (Build.VERSION.SDK_INT >= 31) {
            contentIntent =
                    PendingIntent.getActivity(context, idNew, activityIntent, PendingIntent.FLAG_MUTABLE);
            btnIntent = PendingIntent.getBroadcast(context, idNew, actionIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            contentIntent =
                    PendingIntent.getActivity(context, idNew, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            btnIntent = PendingIntent.getBroadcast(context, idNew, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Layout with five image slots, a title, a count text and a button.
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.notification_new_v41);

        if (icons != null && icons.size() != 0) {
            Bitmap[] bitmaps = new Bitmap[0];
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Five or more icons: the first five are shown; for example eight packages show
                // icons 0 to 4 and leave the rest out.
                if (icons.size() >= 5) {
                    bitmaps = new Bitmap[]{
                            drawableToBitmap(icons.get(0)),
                            drawableToBitmap(icons.get(1)),
                            drawableToBitmap(icons.get(2)),
                            drawableToBitmap(icons.get(3)),
                            drawableToBitmap(icons.get(4))
                    };
                    remoteView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                    remoteView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                    remoteView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                    remoteView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                    remoteView.setImageViewBitmap(R.id.image5, bitmaps[4]);
                } else {
                    // Fewer than five: sizes 2 to 4 fill that many slots from the left. Size 1 is
                    // handled but not reached from notifyUpdates, which requires two packages.
                    switch (icons.size()) {
                        case 1:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0))
                            };
                            remoteView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            break;
                        case 2:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1))
                            };
                            remoteView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            break;
                        case 3:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2))
                            };
                            remoteView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            break;
                        case 4:
                            bitmaps = new Bitmap[]{
                                    drawableToBitmap(icons.get(0)),
                                    drawableToBitmap(icons.get(1)),
                                    drawableToBitmap(icons.get(2)),
                                    drawableToBitmap(icons.get(3))
                            };
                            remoteView.setImageViewBitmap(R.id.image1, bitmaps[0]);
                            remoteView.setImageViewBitmap(R.id.image2, bitmaps[1]);
                            remoteView.setImageViewBitmap(R.id.image3, bitmaps[2]);
                            remoteView.setImageViewBitmap(R.id.image4, bitmaps[3]);
                            break;
                    }
                }

            } else {
                // Pre-O branch with direct BitmapDrawable casts; since every caller is on API 21
                // or above, it covers API 21 to 25, where a non-bitmap icon throws into the
                // caller's catch.
                if (icons.size() >= 5) {
                    Bitmap[] drawables = new Bitmap[]{
                            ((BitmapDrawable) icons.get(0)).getBitmap(),
                            ((BitmapDrawable) icons.get(1)).getBitmap(),
                            ((BitmapDrawable) icons.get(2)).getBitmap(),
                            ((BitmapDrawable) icons.get(3)).getBitmap(),
                            ((BitmapDrawable) icons.get(4)).getBitmap()

                    };
                    remoteView.setImageViewBitmap(R.id.image1, drawables[0]);
                    remoteView.setImageViewBitmap(R.id.image2, drawables[1]);
                    remoteView.setImageViewBitmap(R.id.image3, drawables[2]);
                    remoteView.setImageViewBitmap(R.id.image4, drawables[3]);
                    remoteView.setImageViewBitmap(R.id.image5, drawables[4]);
                } else {
                    switch (icons.size()) {
                        case 1:
                            Bitmap[] drawable1 = new Bitmap[]{((BitmapDrawable) icons.get(0)).getBitmap()};
                            remoteView.setImageViewBitmap(R.id.image1, drawable1[0]);
                            System.out.println("NotificationService.addNotification 1");
                            break;
                        case 2:
                            Bitmap[] drawables2 = new Bitmap[]{
                                    ((BitmapDrawable) icons.get(0)).getBitmap(),
                                    ((BitmapDrawable) icons.get(1)).getBitmap()

                            };
                            remoteView.setImageViewBitmap(R.id.image1, drawables2[0]);
                            remoteView.setImageViewBitmap(R.id.image2, drawables2[1]);
                            System.out.println("NotificationService.addNotification 2");
                            break;
                        case 3:
                            Bitmap[] drawables3 = new Bitmap[]{
                                    ((BitmapDrawable) icons.get(0)).getBitmap(),
                                    ((BitmapDrawable) icons.get(1)).getBitmap(),
                                    ((BitmapDrawable) icons.get(2)).getBitmap()

                            };

                            remoteView.setImageViewBitmap(R.id.image1, drawables3[0]);
                            remoteView.setImageViewBitmap(R.id.image2, drawables3[1]);
                            remoteView.setImageViewBitmap(R.id.image3, drawables3[2]);
                            System.out.println("NotificationService.addNotification 3");
                            break;
                        case 4:
                            Bitmap[] drawables4 = new Bitmap[]{
                                    ((BitmapDrawable) icons.get(0)).getBitmap(),
                                    ((BitmapDrawable) icons.get(1)).getBitmap(),
                                    ((BitmapDrawable) icons.get(2)).getBitmap(),
                                    ((BitmapDrawable) icons.get(3)).getBitmap()

                            };

                            remoteView.setImageViewBitmap(R.id.image1, drawables4[0]);
                            remoteView.setImageViewBitmap(R.id.image2, drawables4[1]);
                            remoteView.setImageViewBitmap(R.id.image3, drawables4[2]);
                            remoteView.setImageViewBitmap(R.id.image4, drawables4[3]);
                            System.out.println("NotificationService.addNotification 4");
                            break;
                    }
                }
            }

        }

        remoteView.setTextViewText(R.id.contentTitle, contextTxt);
        // The count is the total number of icons, not the number beyond those shown: with eight
        // packages the view shows five icons and "+8 Apps", with three it shows three icons and
        // "+3 Apps".
        if (icons != null) {
            remoteView.setTextViewText(R.id.tv, "+" + icons.size() + " Apps");
        }

        // Here the button sits on the single view used for both the collapsed and expanded states.
        remoteView.setOnClickPendingIntent(R.id.button, btnIntent);
        Notification notification;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = null;
            mChannel = new NotificationChannel(id, context.getResources().getString(R.string.app_name), importance);
            mChannel.setDescription("Update Software Notification");
            mNotificationManager.createNotificationChannel(mChannel);

            // The same RemoteViews serves both states, unlike the grid notification's separate
            // strip and grid.
            Notification.Builder mBuilder =
                    new Notification.Builder(appContext, id)
                            .setContentText(contextTxt)
                            .setCustomContentView(remoteView)
                            .setCustomBigContentView(remoteView);

            mBuilder.setSmallIcon(R.drawable.status_app_icon);
            notification = mBuilder.build();
        } else {

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, id)
                    .setContentText(contextTxt)
                    .setCustomContentView(remoteView)
                    .setCustomBigContentView(remoteView);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setSmallIcon(R.drawable.status_app_icon);
            } else {
                mBuilder.setSmallIcon(R.drawable.app_icon100);
            }
            notification = mBuilder.build();
        }

        // Tapping the body opens the chosen activity; with auto-cancel the notification is removed
        // on that tap.
        notification.contentIntent = contentIntent;

        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        mNotificationManager.notify(idNew, notification);


    }

    /**
     * Returns one entry per package in the same order, with null for a package that is no longer
     * installed, so index i of the result belongs to packages.get(i). A null entry makes the later
     * bitmap conversion throw, which the callers' catch blocks absorb.
     */
    private ArrayList<Drawable> loadAppIcons(ArrayList<String> packages) {
        ArrayList<Drawable> icons = new ArrayList<>();

        for (int i = 0; i < packages.size(); i++) {
            Drawable appIcon = null;
            try {
                appIcon = appContext.getPackageManager().getApplicationIcon(packages.get(i));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            icons.add(appIcon);
        }
        return icons;
    }

    /**
     * Returns the label of the first package, "(unknown)" when it cannot be resolved, or "" for an
     * empty list; only the grid title below API 21 uses it.
     */
    private String getFirstAppLabel(ArrayList<String> packages) {
        String label = "";
        if (packages.size() > 0) {
            System.out.println("checking pkgName " + packages.get(0));
            PackageManager packageManager = appContext.getPackageManager();
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = packageManager.getApplicationInfo(packages.get(0), 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            label = applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo).toString() : "(unknown)";
        }
        return label;
    }

    /**
     * Converts a Drawable to a Bitmap for RemoteViews. A BitmapDrawable that has a bitmap returns
     * that bitmap; other drawables are drawn onto a new ARGB_8888 bitmap of their intrinsic size.
     * A null drawable throws NullPointerException at the size check.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables with no intrinsic size report -1, a ColorDrawable for example, and get a 1×1
        // bitmap, because createBitmap rejects non-positive sizes; a drawable reporting 96×96
        // yields a 96×96 bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // setBounds stretches the drawable over the whole canvas; it also changes the drawable's
        // own bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

}
