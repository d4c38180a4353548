package com.ralrovo.wifimanager.calldorado;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.viewpager2.widget.ViewPager2;

import com.calldorado.Calldorado;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.ralrovo.wifimanager.FlowDriver;
import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.activities.MainActivityNew;
import com.tools.wifi.activity.WifiListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.AfterCallResponse;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubPreference;
import engine.app.server.v4.CdoCampianList;
import engine.app.utils.WebViewActivity;

/** The after-call card the app hands to the caller-ID stand-in, shown when a call ends. */
@RunWith(RobolectricTestRunner.class)
public class AfterCallTest {
    private final FlowDriver driver = new FlowDriver(null);

    @Before
    public void returningUserWithCallerIdOn() {
        GCMPreferences prefs = new GCMPreferences(driver.app);
        prefs.setFirstTime(false);
        prefs.setRemainingTutorialPage(3);
        prefs.setLastExecutionTime(System.currentTimeMillis());
        prefs.setSkipPermission(true);
        prefs.setLanguagePageShown(true);
        prefs.setDoNotShow("true"); // declined the premium offer for good
        Map<Calldorado.Condition, Boolean> conditions = new EnumMap<>(Calldorado.Condition.class);
        conditions.put(Calldorado.Condition.EULA, true);
        conditions.put(Calldorado.Condition.PRIVACY_POLICY, true);
        Calldorado.acceptConditions(driver.app, conditions);
        Calldorado.start(driver.app);
    }

    private void phone(String state) {
        driver.app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state));
        shadowOf(getMainLooper()).idle();
    }

    /** A call rings, is taken and ends; returns the screen shown after it. */
    private Activity call() {
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        return driver.settle(0);
    }

    @Test
    public void duringACallTheMicFloatsAndAfterItEachCardOpensItsScreenThroughTheLaunchFlow() {
        ShadowSettings.setCanDrawOverlays(true);
        ShadowWindowManagerImpl wm = (ShadowWindowManagerImpl) shadowOf((WindowManager) driver.app.getSystemService(Context.WINDOW_SERVICE));
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        List<View> floating = wm.getViews();
        assertEquals(1, floating.size());
        ViewGroup wicView = (ViewGroup) ((ViewGroup) floating.get(0)).getChildAt(0);
        ImageButton mic = (ImageButton) wicView.getChildAt(0);
        mic.performClick();
        assertFalse(mic.isClickable());
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        assertTrue(wm.getViews().isEmpty());
        driver.settle(0).finish();
        driver.settle(0);

        int[] cards = {R.id.cv1, R.id.cv2, R.id.cv3};
        String[] routes = {"DL_WIFI_LIST", "DL_VPN", "DL_NET_BLOCKER"};
        int[] pages = {0, 1, 2};
        for (int i = 0; i < cards.length; i++) {
            Activity afterCall = call();
            assertEquals(CallerIdActivity.class, afterCall.getClass());
            assertTrue(FlowDriver.texts(afterCall).containsAll(Arrays.asList(
                    "Wi-Fi networks around you", "Connect to a VPN", "Block the internet for apps")));

            afterCall.findViewById(cards[i]).performClick();
            assertTrue(afterCall.isFinishing());
            // The card's intent clears the task: the screens of the last round go.
            for (ActivityController<? extends Activity> c : driver.live) c.get().finish();
            driver.settle(0);
            Activity top = driver.settle(11000);
            Activity home = top;
            if (i == 0) {
                // The Wi-Fi list opens over the home.
                assertEquals(WifiListActivity.class, top.getClass());
                home = driver.live.stream().map(ActivityController::get)
                        .filter(a -> a instanceof MainActivityNew && !a.isFinishing()).findFirst().get();
            }
            assertEquals(routes[i], MainActivityNew.class, home.getClass());
            assertEquals(routes[i], home.getIntent().getStringExtra("click_value"));
            assertEquals(routes[i], pages[i], ((ViewPager2) home.findViewById(R.id.viewpager2)).getCurrentItem());
        }
    }

    @Test
    public void campaignBannerOpensItsLinkInTheWebViewOrTheBrowser() {
        AfterCallResponse config = new AfterCallResponse();
        config.after_call = "true";
        config.campaigns = Arrays.asList(campaign("webview", "https://offer.example/one"),
                campaign("browser", "https://offer.example/two"));
        new DataHubPreference(driver.app).setAfterCallResponse(config);

        Activity afterCall = call();
        View banner = afterCall.findViewById(R.id.iv_cdo_cp);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        Intent web = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://offer.example/one", web.getStringExtra("URL"));
        assertTrue(afterCall.isFinishing());
        Robolectric.buildActivity(WebViewActivity.class, web).setup();
        Intent tab = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(DataHubConstant.APP_ID, tab.getData().getQueryParameter("app_id"));
        driver.settle(0);

        afterCall = call();
        afterCall.findViewById(R.id.iv_cdo_cp).performClick();
        Intent browser = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://offer.example/two", browser.getDataString());
    }

    private static CdoCampianList campaign(String type, String url) {
        CdoCampianList c = new CdoCampianList();
        c.redirect_to = "direct";
        c.redirect_type = type;
        c.click_url = url;
        return c;
    }
}
