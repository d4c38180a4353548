package com.ralrovo.wifimanager.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.activities.SpeedHistoryActivity;
import com.ralrovo.wifimanager.activities.SpeedTestFragmentActivity;
import com.ralrovo.wifimanager.database.SpeedDataBase;
import com.ralrovo.wifimanager.model.SpeedDataItem;
import com.ralrovo.wifimanager.speedtest.activity.SpeedCheckActivity;
import com.ralrovo.wifimanager.speedtest.activity.SpeedCheckCompleteActivity;
import com.ralrovo.wifimanager.utils.AppSharedPreferences;
import com.sun.net.httpserver.HttpServer;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    private HttpServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LocalServer.start(0);
        System.setProperty("wifimanager.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("wifimanager.server");
        server.stop(0);
    }

    /** Presses start, and continue on the rewarded gate's prompt when the ad config asks for one. */
    private static void start(Activity activity) {
        activity.findViewById(R.id.btnStart).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt != null && prompt.isShowing()) {
            prompt.findViewById(R.id.rlContinue).performClick();
        }
    }

    private void setGateway() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0101A8C0; // 192.168.1.1
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    /** Lets the test run (warm-up, transfers, the result screen's delay) until a screen opens. */
    private static Intent awaitStartedActivity(Activity activity) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 600 && started == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the result screen opens", started);
        // and the transfers end
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return started;
    }

    @Test
    public void runAgainstLocalServerShowsDownloadAndUploadAndAddsHistoryRow() throws Exception {
        setGateway();
        // the test file's path notes each request's method: a GET is sent 2 MiB, a POST is read
        List<String> methods = new CopyOnWriteArrayList<>();
        server.createContext("/speedtest", exchange -> {
            methods.add(exchange.getRequestMethod());
            try {
                if ("POST".equals(exchange.getRequestMethod())) {
                    exchange.getRequestBody().readAllBytes();
                    exchange.sendResponseHeaders(200, -1);
                } else {
                    exchange.sendResponseHeaders(200, 2 << 20);
                    exchange.getResponseBody().write(new byte[2 << 20]);
                }
            } catch (IOException closedEarly) {
            } finally {
                exchange.close();
            }
        });
        SpeedCheckActivity activity = Robolectric.buildActivity(SpeedCheckActivity.class).setup().get();
        start(activity);

        Intent result = awaitStartedActivity(activity);
        assertEquals(SpeedCheckCompleteActivity.class.getName(), result.getComponent().getClassName());

        Activity complete = Robolectric.buildActivity(SpeedCheckCompleteActivity.class, result).setup().get();
        String download = ((TextView) complete.findViewById(R.id.tv1)).getText().toString();
        String upload = ((TextView) complete.findViewById(R.id.tv2)).getText().toString();
        assertTrue(download, download.matches("\\d+\\.\\d+ MBPS") && Float.parseFloat(download.split(" ")[0]) > 0);
        assertTrue(upload, upload.matches("\\d+\\.\\d+ MBPS") && Float.parseFloat(upload.split(" ")[0]) > 0);

        assertEquals("192.168.1.1", ((TextView) complete.findViewById(R.id.tv3)).getText().toString());
        assertTrue("download, then upload: " + methods, methods.indexOf("POST") > methods.indexOf("GET"));

        List<SpeedDataItem> rows = new SpeedDataBase(app).getSpeedList();
        assertEquals(1, rows.size());
        assertEquals(download.split(" ")[0], rows.get(0).getDownloadSpeed());
        assertEquals(upload.split(" ")[0], rows.get(0).getUploadSpeed());
        assertEquals("one run counted", 1, new AppSharedPreferences(app).getCounter(app));

        complete.findViewById(R.id.playedremoveads).performClick();
        Intent history = shadowOf(complete).getNextStartedActivity();
        assertEquals(SpeedHistoryActivity.class.getName(), history.getComponent().getClassName());
        Activity historyScreen = Robolectric.buildActivity(SpeedHistoryActivity.class, history).setup().get();
        assertEquals(1, ((ListView) historyScreen.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void aRunInMegabitsIsSavedToTheHistory() throws Exception {
        setGateway();
        new AppSharedPreferences(app).set_Display_Speed_Unit(app, "MBPS");
        SpeedCheckActivity activity = Robolectric.buildActivity(SpeedCheckActivity.class).setup().get();
        start(activity);
        awaitStartedActivity(activity);

        List<SpeedDataItem> rows = new SpeedDataBase(app).getSpeedList();
        assertEquals(1, rows.size());
        assertTrue(Float.parseFloat(rows.get(0).getDownloadSpeed()) > 0);
    }

    @Test
    public void fragmentHostRunsDownloadThenUploadToTheResultScreen() throws Exception {
        setGateway();
        new AppSharedPreferences(app).set_Display_Speed_Unit(app, "MBPS");
        Activity host = Robolectric.buildActivity(SpeedTestFragmentActivity.class).setup().get();
        host.findViewById(R.id.btnStart).performClick();
        Intent result = awaitStartedActivity(host);
        assertEquals(com.ralrovo.wifimanager.activities.SpeedCheckCompleteActivity.class.getName(),
                result.getComponent().getClassName());

        Activity complete = Robolectric.buildActivity(com.ralrovo.wifimanager.activities.SpeedCheckCompleteActivity.class, result).setup().get();
        float download = Float.parseFloat(((TextView) complete.findViewById(R.id.tv1)).getText().toString());
        assertTrue(download > 0);
        // in megabits, the result is the measured figure that the page recorded (in the slot of
        // the run's counter, which may have moved on before the download ended)
        AppSharedPreferences preferences = new AppSharedPreferences(app);
        String measured = preferences.getHistoryDOWNLOAD(app, 1);
        if ("na".equals(measured)) measured = preferences.getHistoryDOWNLOAD(app, 0);
        assertEquals(Float.parseFloat(measured), download, 0.011f);
        assertTrue("uploaded", Float.parseFloat(((TextView) complete.findViewById(R.id.tv2)).getText().toString()) > 0);
        assertEquals("MBPS", ((TextView) complete.findViewById(R.id.tv_unit)).getText().toString());
        assertEquals(1, new SpeedDataBase(app).getSpeedList().size());
    }

    @Test
    public void historyListsSavedRowsAndDeletesTheSelectedOnes() {
        SpeedDataBase db = new SpeedDataBase(app);
        db.addSpeedTest("", "11.5", "2.25", "Mar 05, 3:07 PM", "wifi");
        db.addSpeedTest("", "22.0", "4.5", "Mar 06, 9:10 AM", "mobile");
        db.addSpeedTest("", "33.75", "6.0", "Mar 07, 1:00 PM", "wifi");

        SpeedHistoryActivity activity = Robolectric.buildActivity(SpeedHistoryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Mar 07", ((TextView) newest.findViewById(R.id.date)).getText().toString());
        assertEquals("33.75", ((TextView) newest.findViewById(R.id.download)).getText().toString());
        assertEquals("6.0", ((TextView) newest.findViewById(R.id.upload)).getText().toString());

        // select the middle row and delete it
        list.getAdapter().getView(1, null, list).findViewById(R.id.cb).performClick();
        activity.findViewById(R.id.delete).performClick();
        List<SpeedDataItem> rows = db.getSpeedList();
        assertEquals(2, rows.size());
        assertEquals("33.75", rows.get(0).getDownloadSpeed());
        assertEquals("11.5", rows.get(1).getDownloadSpeed());
        assertEquals(2, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());

        // select all and delete: the list is empty and says so
        activity.findViewById(R.id.iv_Select).performClick();
        activity.findViewById(R.id.delete).performClick();
        assertEquals(0, db.getSpeedList().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noHistory).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.delete).getVisibility());
    }

    @Test
    public void withoutNetworkTheTestDoesNotStartAndSaysSo() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SpeedCheckActivity activity = Robolectric.buildActivity(SpeedCheckActivity.class).setup().get();
        start(activity);

        assertEquals(app.getString(R.string.no_network_con), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.speedView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_ripple_layout).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, new SpeedDataBase(app).getSpeedList().size());
    }
}
