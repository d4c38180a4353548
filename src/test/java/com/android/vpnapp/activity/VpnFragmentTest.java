package com.android.vpnapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.vpnapp.managers.SessionManager;
import com.android.vpnapp.managers.UsageManager;
import com.apps.vpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import de.blinkt.openvpn.core.OpenVPNService;

/** The VPN page, hosted the way the home's pager hosts it: a fragment in an activity. */
@RunWith(RobolectricTestRunner.class)
public class VpnFragmentTest {
    private ActivityController<AppCompatActivity> host;
    private VpnFragment fragment;
    private ServiceController<OpenVPNService> service;
    private Intent connectingRequest;

    @Before
    public void showPage() {
        // The list and file tasks run at once on the calling thread; their results are posted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        fragment = new VpnFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
    }

    @After
    public void closePage() {
        if (service != null) service.destroy();
        host.pause().stop().destroy();
    }

    @Test
    public void pageShowsTheFirstServerAsDefault() {
        assertEquals("United States", text(R.id.txtCountryName));
        assertNotNull(((ImageView) view(R.id.imgCountryFlag)).getDrawable());
        assertEquals("United States", new SessionManager(host.get()).getServer().getCountry());

        // The page shown again (a recreated view) lists each server once.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VpnFragment()).commitNow();
        idle();
        assertEquals(3, VpnFragment.items.size());
    }

    @Test
    public void serverChosenInThePickerIsShown() {
        view(R.id.layoutServers).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(host.get()).getNextStartedActivityForResult();
        assertEquals(SelectServersActivity.class.getName(), asked.intent.getComponent().getClassName());

        Activity picker = Robolectric.buildActivity(SelectServersActivity.class, asked.intent).setup().get();
        ListView list = picker.findViewById(R.id.lv_servers);
        assertEquals(3, list.getCount());
        list.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        shadowOf(host.get()).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();

        assertEquals("Germany", text(R.id.txtCountryName));
        assertEquals("Germany", new SessionManager(host.get()).getServer().getCountry());
    }

    @Test
    public void connectingShowsConnectingScreenThenConnectedWithTimer() {
        Activity connecting = connect();
        assertTrue(connecting.isFinishing());
        assertEquals(View.VISIBLE, view(R.id.ll_connected).getVisibility());
        assertEquals(View.GONE, view(R.id.txtVpnStatus).getVisibility());
        assertEquals(host.get().getString(R.string.tab_to_Disconnect), text(R.id.txtStatus));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00:03", text(R.id.tv_timer));
        assertEquals("one connection counted", 1, new UsageManager(host.get()).getUsage("totalConnections"));
    }

    @Test
    public void disconnectingThroughTheSheetReturnsToIdle() {
        connect();
        view(R.id.txtStatus).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.delete_yes).performClick();
        idle();

        assertFalse(sheet.isShowing());
        assertIdle();
    }

    @Test
    public void cancelOnTheConnectingScreenStopsTheConnection() {
        Activity connecting = startConnecting();
        connecting.findViewById(R.id.txt_cancel).performClick();
        assertTrue(connecting.isFinishing());
        shadowOf(host.get()).receiveResult(connectingRequest, shadowOf(connecting).getResultCode(), null);
        idle();

        assertIdle();
    }

    @Test
    public void refusedConsentLeavesThePageIdle() {
        view(R.id.txtStatus).performClick();
        ShadowActivity.IntentForResult consent = shadowOf(host.get()).getNextStartedActivityForResult();
        shadowOf(host.get()).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        idle();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(host.get().getString(R.string.not_vpn_connected), text(R.id.txtVpnStatus));
        assertEquals(host.get().getString(R.string.strTapStart), text(R.id.txtStatus));
        assertEquals(View.VISIBLE, view(R.id.rl_on_toggle).getVisibility());
    }

    @Test
    public void withoutNetworkItSaysSoAndDoesNotConnect() {
        ConnectivityManager cm = (ConnectivityManager) host.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        view(R.id.txtStatus).performClick();
        idle();

        assertEquals(host.get().getString(R.string.strNoInternetConnectionMsg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host.get()).getNextStartedActivityForResult());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(host.get().getString(R.string.not_vpn_connected), text(R.id.txtVpnStatus));
    }

    /** Connects and returns the connecting screen, which the CONNECTED state has closed. */
    private Activity connect() {
        Activity connecting = startConnecting();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(host.get().getString(R.string.vpn_connected), text(R.id.txtVpnStatus));
        return connecting;
    }

    /**
     * Taps connect, gives the VPN consent, checks that the connecting screen is opened and shows,
     * then plays Android's part of starting the VPN service; returns the connecting screen.
     */
    private Activity startConnecting() {
        view(R.id.txtStatus).performClick();
        ShadowActivity.IntentForResult consent = shadowOf(host.get()).getNextStartedActivityForResult();
        assertNotNull(consent);
        shadowOf(host.get()).receiveResult(consent.intent, Activity.RESULT_OK, null);
        idle();

        ShadowActivity.IntentForResult started = shadowOf(host.get()).getNextStartedActivityForResult();
        while (started != null && !ConnectingActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
            started = shadowOf(host.get()).getNextStartedActivityForResult();
        }
        assertNotNull(started);
        connectingRequest = started.intent;
        Activity connecting = Robolectric.buildActivity(ConnectingActivity.class, started.intent).setup().get();
        assertFalse(connecting.isFinishing());
        assertEquals(host.get().getString(R.string.vpn_connecting), text(R.id.txtVpnStatus));

        Intent vpn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(OpenVPNService.class.getName(), vpn.getComponent().getClassName());
        service = Robolectric.buildService(OpenVPNService.class, vpn).create().startCommand(0, 1);
        idle();
        return connecting;
    }

    private void assertIdle() {
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(View.GONE, view(R.id.ll_connected).getVisibility());
        assertEquals(host.get().getString(R.string.not_vpn_connected), text(R.id.txtVpnStatus));
        assertEquals(host.get().getString(R.string.strTapStart), text(R.id.txtStatus));
        assertEquals(View.VISIBLE, view(R.id.rl_on_toggle).getVisibility());
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
