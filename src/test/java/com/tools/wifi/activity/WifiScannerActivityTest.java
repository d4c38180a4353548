package com.tools.wifi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.wifimanager.TestWifi;
import com.tools.wifi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The sweep runs over a loopback-only network (127.0.0.x); the vendor look-up the scanner makes
 * goes through a proxy setting that points at a closed port on this machine, so no traffic leaves
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiScannerActivityTest {
    private ProxySelector previous;

    @Before
    public void keepHttpOnThisMachine() throws IOException {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Proxy local = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closedPort));
        previous = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(local);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    @After
    public void restore() {
        ProxySelector.setDefault(previous);
    }

    private static void awaitScan(WifiScannerActivity activity) throws InterruptedException {
        TextView progress = activity.findViewById(R.id.scan_progress);
        String done = activity.getString(R.string.scan_completed);
        long end = System.currentTimeMillis() + 180_000;
        while (!done.contentEquals(progress.getText())) {
            assertTrue("scan did not finish", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The row showing this name, bound the way the list binds it. */
    private static RecyclerView.ViewHolder row(WifiScannerActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (name.contentEquals(((TextView) holder.itemView.findViewById(R.id.tv_name)).getText())) {
                return holder;
            }
        }
        return null;
    }

    @Test
    public void listsReachableDevicesAndARenamedDeviceKeepsItsName() throws Exception {
        TestWifi.connect("HomeNet", "127.0.0.1", "127.0.0.1", "127.0.0.1", 72);
        WifiScannerActivity activity = Robolectric.buildActivity(WifiScannerActivity.class).setup().get();
        awaitScan(activity);

        assertEquals("HomeNet", ((TextView) activity.findViewById(R.id.tv_connect_wifi)).getText().toString());
        assertNotNull("own device", row(activity, Build.MODEL));
        RecyclerView.ViewHolder printer = row(activity, "127.0.0.5");
        assertNotNull("reachable device", printer);
        int count = activity.<RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount();
        assertEquals(count + " " + activity.getString(R.string.device_connected),
                ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());

        printer.itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceDetailsActivity.class.getName(), open.getComponent().getClassName());
        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class, open).setup().get();
        assertEquals("127.0.0.5", ((TextView) details.findViewById(R.id.tv_ip)).getText().toString());
        assertEquals("255.255.255.0", ((TextView) details.findViewById(R.id.tv_mask)).getText().toString());
        ((EditText) details.findViewById(R.id.ev_name)).setText("Printer");
        details.findViewById(R.id.btnSave).performClick();
        assertTrue(details.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("renamed in the list", row(activity, "Printer"));

        activity.findViewById(R.id.ivRefresh).performClick();
        awaitScan(activity);
        assertNotNull("kept after a new scan", row(activity, "Printer"));
        assertEquals(null, row(activity, "127.0.0.5"));
    }

    @Test
    public void refreshDuringASweepListsEachDeviceOnce() throws Exception {
        TestWifi.connect("HomeNet", "127.0.0.1", "127.0.0.1", "127.0.0.1", 72);
        // the sweeps wait behind a gate, so the refresh comes while the first one is pending
        ExecutorService sweeps = Executors.newSingleThreadExecutor();
        CountDownLatch gate = new CountDownLatch(1);
        sweeps.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException ignored) {
            }
        });
        ShadowPausedAsyncTask.overrideExecutor(sweeps);
        WifiScannerActivity activity = Robolectric.buildActivity(WifiScannerActivity.class).setup().get();
        activity.findViewById(R.id.ivRefresh).performClick();
        gate.countDown();
        sweeps.shutdown();
        assertTrue("sweeps ended", sweeps.awaitTermination(180, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        int rows = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if ("127.0.0.5".contentEquals(((TextView) holder.itemView.findViewById(R.id.tv_name)).getText())) rows++;
        }
        assertEquals("listed once", 1, rows);
    }
}
