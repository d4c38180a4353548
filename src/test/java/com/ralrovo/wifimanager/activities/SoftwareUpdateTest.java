package com.ralrovo.wifimanager.activities;

import static com.ralrovo.wifimanager.appusages.UsageTestSupport.access;
import static com.ralrovo.wifimanager.appusages.UsageTestSupport.alarm;
import static com.ralrovo.wifimanager.appusages.UsageTestSupport.app;
import static com.ralrovo.wifimanager.appusages.UsageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralrovo.wifimanager.FlowDriver;
import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.receiver.MyAlarmReceiver;
import com.ralrovo.wifimanager.utils.AppSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class SoftwareUpdateTest {
    private HttpServer server;
    private File versions;
    private AppSharedPreferences preferences;
    private final FlowDriver driver = new FlowDriver(null);

    @Before
    public void setUp() throws Exception {
        versions = File.createTempFile("versions", ".properties");
        Files.write(versions.toPath(), "com.example.alpha=2.0\ncom.example.beta=3.1\ncom.example.gamma=Varies with device\n"
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("wifimanager.versions", versions.getPath());
        server = LocalServer.start(0);
        System.setProperty("wifimanager.server", "http://127.0.0.1:" + server.getAddress().getPort());
        install("com.example.alpha", "Alpha", "1.0", 0);
        install("com.example.beta", "Beta", "3.0", 0);
        install("com.example.gamma", "Gamma", "1.0", 0);
        install("com.example.system", "Sys Updated", "5.0", ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
        shadowOf(app().getPackageManager()).setApplicationIcon(app().getPackageName(), new ColorDrawable(Color.BLUE));
        preferences = new AppSharedPreferences(app());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("wifimanager.server");
        System.clearProperty("wifimanager.versions");
        versions.delete();
    }

    private static void install(String pkg, String label, String version, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = "/data/app/" + pkg + "/base.apk";
        shadowOf(app().getPackageManager()).installPackage(info);
        shadowOf(app().getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(Color.BLUE));
    }

    /** The app names that a list shows, ad rows left out. */
    private static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) != 1) continue;
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 1);
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.listViewAppDisplay)).getText().toString());
        }
        return names;
    }

    private static RecyclerView loadedList(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycleView);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static String tab(Activity activity, int i) {
        return String.valueOf(((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(i).getText());
    }

    @Test
    public void listsShowInstalledUserAndSystemAppsAndFilterBySearchText() throws Exception {
        Activity downloaded = Robolectric.buildActivity(UpdatedListActivity.class,
                new Intent(app(), UpdatedListActivity.class).putExtra("_data", "Downloaded_Apps")).setup().get();
        RecyclerView list = loadedList(downloaded);
        List<String> names = rows(list);
        assertTrue(names.containsAll(Arrays.asList("Alpha", "Beta", "Gamma")));
        assertTrue(!names.contains("Sys Updated"));

        ((EditText) downloaded.findViewById(R.id.searchdownloadedapp)).setText("be");
        waitFor(() -> rows(list).size() == 1);
        assertEquals(Arrays.asList("Beta"), rows(list));

        Activity system = Robolectric.buildActivity(UpdatedListActivity.class,
                new Intent(app(), UpdatedListActivity.class).putExtra("_data", "System_Apps")).setup().get();
        assertEquals(Arrays.asList("Sys Updated"), rows(loadedList(system)));
    }

    @Test
    public void alarmWithNewerVersionsPostsTheNoticeAndStoresTheListsTheTabsShow() throws Exception {
        access(AppOpsManager.MODE_IGNORED);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        new MyAlarmReceiver().onReceive(app(), new Intent(app(), MyAlarmReceiver.class));
        waitFor(() -> shadowOf(notifications).size() > 0);

        Notification notice = shadowOf(notifications).getAllNotifications().get(0);
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(SoftwareUpdateActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Update_Found", tap.getStringExtra("_data"));
        assertEquals(Arrays.asList("com.example.alpha", "com.example.beta"), preferences.getUpdateApps());
        assertEquals(Arrays.asList("com.example.gamma"), preferences.getVariesApps());

        Activity tabs = Robolectric.buildActivity(FixTentativeActivity.class).setup().get();
        assertEquals("Fix update(2)", tab(tabs, 0));
        assertEquals("Tentative update(1)", tab(tabs, 1));
        assertEquals(Arrays.asList("Alpha", "Beta"), rows(loadedList(tabs)));
    }

    @Test
    public void switchedOffTheCheckPostsNothing() throws Exception {
        preferences.setKeyChecked(false);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        new MyAlarmReceiver().onReceive(app(), new Intent(app(), MyAlarmReceiver.class));
        waitFor(() -> shadowOf(notifications).size() > 0);

        assertEquals(0, shadowOf(notifications).size());
        assertTrue(preferences.getUpdateApps().isEmpty());
    }

    @Test
    public void settingsIntervalArmsTheCheckAtThatInterval() {
        Activity settings = Robolectric.buildActivity(UpdateSettingActivity.class).setup().get();
        settings.findViewById(R.id.radioButton2).performClick();

        assertEquals(432000000L, alarm(MyAlarmReceiver.class).getIntervalMs());
        assertEquals(432000000L, preferences.getServiceTime());
    }

    @Test
    public void removingAPackageDropsItFromTheLists() {
        preferences.setUpdateApps(new ArrayList<>(Arrays.asList("com.example.alpha", "com.example.beta")));
        preferences.setVariesApps(new ArrayList<>(Arrays.asList("com.example.gamma")));

        app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.alpha")).putExtra(Intent.EXTRA_UID, 10001));
        app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gamma")).putExtra(Intent.EXTRA_UID, 10003));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("com.example.beta"), preferences.getUpdateApps());
        assertTrue(preferences.getVariesApps().isEmpty());
    }

    @Test
    public void scanPromptEndsInTheFixAndTentativeTabs() throws Exception {
        Activity list = driver.start(new Intent(app(), UpdatedListActivity.class).putExtra("_data", "Update_Found"));
        assertEquals(ScanPromptActivity.class.getName(), shadowOf(app()).peekNextStartedActivity().getComponent().getClassName());
        // the scan prompt sends its request, stores the answer and closes
        waitFor(() -> driver.settle(0) == list);
        driver.controller(list).pause().resume();

        Activity tabs = driver.settle(0);
        assertEquals(FixTentativeActivity.class, tabs.getClass());
        assertEquals("Fix update(2)", tab(tabs, 0));
        assertEquals("Tentative update(1)", tab(tabs, 1));
    }
}
