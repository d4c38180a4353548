package com.ralrovo.wifimanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.application.appsrc.Activity.LanguageActivity;
import com.application.tutorial.activity.TutorialActivityTutorial;
import com.application.tutorial.activity.TutorialActivityTutorial2;
import com.application.tutorial.activity.TutorialActivityTutorial3;
import com.calldorado.Calldorado;
import com.calldorado.ui.settings.CallerIdSettingsActivity;
import com.ralrovo.wifimanager.activities.AskPermissionActivity;
import com.ralrovo.wifimanager.activities.DrawerMenuActivity;
import com.ralrovo.wifimanager.activities.MainActivityNew;
import com.ralrovo.wifimanager.activities.SettingActivity;
import com.ralrovo.wifimanager.activities.SplashActivity;
import com.ralrovo.wifimanager.engine.TransLaunchFullAdsActivity;
import com.ralrovo.wifimanager.receiver.BootReceiver;
import com.ralrovo.wifimanager.services.TrafficStatusService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.EnumMap;
import java.util.Map;

import engine.app.exitapp.ExitAdsType2Activity;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivitytheme1;
import engine.app.ui.AboutUsActivity;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    private final FlowDriver driver = new FlowDriver(null);
    private final GCMPreferences prefs = new GCMPreferences(driver.app);

    @After
    public void resetLocales() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    private Intent launcher() {
        return driver.app.getPackageManager().getLaunchIntentForPackage(driver.app.getPackageName());
    }

    @Test
    public void firstTimeUserGoesFromSplashThroughFirstRunPagesToHome() {
        Activity splash = driver.start(launcher());
        assertTrue(splash instanceof SplashActivity);
        driver.settle(6000);
        splash.findViewById(R.id.layoutStart).performClick();
        assertEquals(driver.app.getString(R.string.please_read_and_accept), ShadowToast.getTextOfLatestToast());
        assertSame(splash, driver.settle(0));

        Class<?>[] pages = {SplashActivity.class, TutorialActivityTutorial.class, TutorialActivityTutorial2.class,
                TutorialActivityTutorial3.class, AskPermissionActivity.class, LanguageActivity.class, MainActivityNew.class};
        Activity a = splash;
        for (int i = 0; i + 1 < pages.length; i++) {
            assertEquals(pages[i], a.getClass());
            driver.firstRunStep(a);
            a = driver.settle(6000);
        }
        assertEquals(MainActivityNew.class, a.getClass());
        assertFalse(prefs.isFirsttime());
        assertTrue(prefs.isSkipPermission() && prefs.isLanguagePageShown());
        Map<Calldorado.Condition, Boolean> accepted = Calldorado.getAcceptedConditions(driver.app);
        assertTrue(accepted.get(Calldorado.Condition.EULA) && accepted.get(Calldorado.Condition.PRIVACY_POLICY));
    }

    @Test
    public void languageChosenIsStoredAndFlowGoesOn() {
        prefs.setRemainingTutorialPage(3);
        prefs.setSkipPermission(true);
        Activity trans = driver.start(new Intent(driver.app, TransLaunchFullAdsActivity.class).putExtra("full_ads_type", "Launch"));
        Activity language = driver.settle(0);
        assertEquals(LanguageActivity.class, language.getClass());

        RecyclerView list = language.findViewById(com.application.appsrc.R.id.language_recycler_view);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        language.findViewById(com.application.appsrc.R.id.btn_continue_new).performClick();

        assertEquals(1, prefs.getLanguage());
        assertTrue(prefs.isLanguagePageShown());
        assertEquals("ar", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals(MainActivityNew.class, driver.settle(1000).getClass());
        assertTrue(trans.isFinishing());
    }

    @Test
    public void eachDrawerItemOpensItsTarget() {
        Object[][] items = {
                {R.id.langActivity, LanguageActivity.class.getName()},
                {R.id.llSetting, SettingActivity.class.getName()},
                {R.id.llPremium, BillingListActivitytheme1.class.getName()},
                {R.id.llAboutsus, AboutUsActivity.class.getName()},
                {R.id.llShare, Intent.ACTION_CHOOSER},
                {R.id.llMoreApps, Intent.ACTION_VIEW},
                {R.id.llFeedback, Intent.ACTION_SENDTO},
                {R.id.llPrivacy, Intent.ACTION_VIEW},
        };
        for (Object[] item : items) {
            Activity drawer = Robolectric.buildActivity(DrawerMenuActivity.class).setup().get();
            drawer.findViewById((Integer) item[0]).performClick();
            Intent next = shadowOf(driver.app).getNextStartedActivity();
            String target = next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
            assertEquals(drawer.getResources().getResourceEntryName((Integer) item[0]), item[1], target);
            if (item[0].equals(R.id.llPrivacy)) assertEquals("https://example.net/privacy", next.getDataString());
            if (item[0].equals(R.id.llFeedback)) assertEquals("mailto:feedback@example.net", next.getDataString());
            if (item[0].equals(R.id.llAboutsus)) {
                Activity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
                assertTrue(FlowDriver.texts(about).containsAll(java.util.List.of(driver.app.getString(R.string.app_name), "Version 1.0")));
                about.findViewById(R.id.about_terms).performClick();
                assertEquals("https://example.net/terms", shadowOf(driver.app).getNextStartedActivity().getDataString());
            }
            while (shadowOf(driver.app).getNextStartedActivity() != null) { }
        }
        Activity drawer = Robolectric.buildActivity(DrawerMenuActivity.class).setup().get();
        drawer.findViewById(R.id.llRateUs).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertTrue(FlowDriver.texts(drawer).contains(drawer.getString(app.pnd.adshandler.R.string.rate_title)));
    }

    @Test
    public void settingsSwitchStartsAndStopsTheNotificationService() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView row = settings.findViewById(R.id.switchWifi);
        row.performClick();
        assertTrue(prefs.getWifiEnable());
        assertEquals(TrafficStatusService.class.getName(), shadowOf(driver.app).getNextStartedService().getComponent().getClassName());
        row.performClick();
        assertFalse(prefs.getWifiEnable());
        assertEquals(TrafficStatusService.class.getName(), shadowOf(driver.app).getNextStoppedService().getComponent().getClassName());

        settings.findViewById(R.id.settingLL).performClick();
        assertEquals(CallerIdSettingsActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterBootTheNotificationRestartsOnlyWhenItsSettingIsOn() {
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        new BootReceiver().onReceive(driver.app, boot);
        assertNull(shadowOf(driver.app).getNextStartedService());
        prefs.setWifiEnable(true);
        new BootReceiver().onReceive(driver.app, boot);
        assertEquals(TrafficStatusService.class.getName(), shadowOf(driver.app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void deepLinkOfAReturningUserReachesItsScreen() {
        prefs.setFirstTime(false);
        Map<Calldorado.Condition, Boolean> conditions = new EnumMap<>(Calldorado.Condition.class);
        conditions.put(Calldorado.Condition.EULA, true);
        conditions.put(Calldorado.Condition.PRIVACY_POLICY, true);
        Calldorado.acceptConditions(driver.app, conditions);
        prefs.setRemainingTutorialPage(3);
        prefs.setLastExecutionTime(System.currentTimeMillis());
        prefs.setSkipPermission(true);
        prefs.setLanguagePageShown(true);
        prefs.setWifiEnable(true);

        driver.start(launcher().putExtra("click_type", "deeplink").putExtra("click_value", "DL_Permission_CDO"));
        Activity home = driver.settle(11000);
        assertEquals(MainActivityNew.class, home.getClass());
        assertEquals("DL_Permission_CDO", home.getIntent().getStringExtra("click_value"));
        assertEquals(TrafficStatusService.class.getName(), shadowOf(driver.app).getNextStartedService().getComponent().getClassName());

        AlertDialog overlay = (AlertDialog) FlowDriver.dialogs(home).get(0);
        overlay.getButton(Dialog.BUTTON_POSITIVE).performClick();
        driver.settle(0);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, driver.outside.get(driver.outside.size() - 1).getAction());
        assertTrue(Calldorado.isStarted(driver.app));
    }
}
