package engine.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.pnd.adshandler.R;
import engine.app.adshandler.AHandler;
import engine.app.adshandler.EngineHandler;
import engine.app.exitapp.ExitAdsActivity;
import engine.app.exitapp.ExitAdsType2Activity;
import engine.app.inapp.BillingListActivitytheme1;
import engine.app.inapp.BillingListActivitytheme2;
import engine.app.listener.OnBannerAdsIdLoaded;
import engine.app.listener.OnCacheFullAdLoaded;
import engine.app.server.v2.AdsProviders;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubPreference;
import engine.app.server.v2.Slave;
import engine.app.ui.MapperActivity;
import engine.util.LinearLayoutBannerAdsContainer;

/** The engine's jobs, each as the app calls it, with the bundled config and the AdMob/Billing stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class EngineJobsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        new EngineHandler(activity).initServices(false, () -> { });
    }

    private static AdsProviders provider(String id) {
        AdsProviders p = new AdsProviders();
        p.provider_id = id;
        p.ad_id = "unit_" + id;
        return p;
    }

    private static boolean holdsAd(View view) {
        if (view instanceof AdView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (holdsAd(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void footerBannerFallsThroughTheWaterfallToAdMobAndTellsTheContainer() {
        Slave.BOTTOM_BANNER_providers = new ArrayList<>(Arrays.asList(provider("ApplovinMax_Mediation_Banner"), provider("Admob_Banner")));
        final int[] calls = new int[2];
        OnBannerAdsIdLoaded listener = new OnBannerAdsIdLoaded() {
            @Override
            public void loadandshowBannerAds() {
                calls[0]++;
            }

            @Override
            public void onBannerFailToLoad() {
                calls[1]++;
            }
        };
        LinearLayoutBannerAdsContainer container = new LinearLayoutBannerAdsContainer(activity, listener);
        container.addView(AHandler.getInstance().getBannerFooter(activity, "Splash", listener));
        idle();

        assertTrue(holdsAd(container));
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
    }

    @Test
    public void footerBannerWithNoProviderLeftReportsFailure() {
        Slave.BOTTOM_BANNER_providers = new ArrayList<>(Arrays.asList(provider("ApplovinMax_Mediation_Banner")));
        final boolean[] failed = {false};
        View view = AHandler.getInstance().getBannerFooter(activity, "Splash", new OnBannerAdsIdLoaded() {
            @Override
            public void loadandshowBannerAds() {
            }

            @Override
            public void onBannerFailToLoad() {
                failed[0] = true;
            }
        });
        idle();
        assertTrue(failed[0]);
        assertFalse(holdsAd(view));
    }

    @Test
    public void rectangleBannerFillsItsSlotAndTheCachedOneMovesToTheNextScreen() {
        View first = AHandler.getInstance().getBannerRectangle(activity, "Dashboard");
        idle();
        assertTrue(holdsAd(first));
        assertEquals(View.GONE, first.findViewById(R.id.ll_progress_layout).getVisibility());

        // The second slot first gets the banner cached by the first load, then a fresh one.
        View second = AHandler.getInstance().getBannerRectangle(activity, "Language");
        assertTrue(holdsAd(second));
        idle();
        assertTrue(holdsAd(second));
    }

    @Test
    public void launchFullAdIsCachedAtSplashAndReportsClosed() {
        new DataHubPreference(activity).setAppLaunchCount("1"); // this start is launch 2: launch_full "2"
        final boolean[] cached = {false};
        AHandler.getInstance().v2CallOnSplash(activity, new OnCacheFullAdLoaded() {
            @Override
            public void onCacheFullAd() {
                cached[0] = true;
            }

            @Override
            public void onCacheFullAdFailed() {
            }
        });
        idle();
        assertEquals(2, DataHubConstant.APP_LAUNCH_COUNT);
        assertTrue(cached[0]);

        final boolean[] closed = {false};
        AHandler.getInstance().handle_launch_For_FullAds(activity, "TransLaunch", () -> closed[0] = true);
        idle();
        assertTrue(closed[0]);
    }

    @Test
    public void launchCacheWithNoProviderLeftReportsFailure() {
        new DataHubPreference(activity).setAppLaunchCount("1");
        final boolean[] failed = {false};
        AHandler.getInstance().v2CallOnSplash(activity, new OnCacheFullAdLoaded() {
            @Override
            public void onCacheFullAd() {
            }

            @Override
            public void onCacheFullAdFailed() {
                failed[0] = true;
            }
        });
        // The splash has read the config; the launch cache starts 4 s later.
        Slave.LAUNCH_FULL_ADS_providers = new ArrayList<>(Arrays.asList(provider("ApplovinMax_FullAds")));
        idle();
        assertTrue(failed[0]);
    }

    @Test
    public void rewardedGateLetsTheUserThroughAfterTheAdOrAFreeUse() {
        final int[] access = {0};
        RewardedUtils.RewardedContinueCallback callback = new RewardedUtils.RewardedContinueCallback() {
            @Override
            public void onFeatureAccess() {
                access[0]++;
            }

            @Override
            public void onCrossAccess() {
            }
        };
        // Feature 3 has 3 free uses ("R#R#3#..."): Continue is offered.
        new RewardedUtils(activity).showRewardedAndContinuePrompt("REWARDED_FEATURE_3", 0, callback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rlContinue).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.rlWatchAds).getVisibility());
        dialog.findViewById(R.id.rlContinue).performClick();
        assertEquals(1, access[0]);

        // Feature 1 is rewarded ("R"): the video is offered once it is loaded, and it lets the user through.
        new RewardedUtils(activity).showRewardedAndContinuePrompt("REWARDED_FEATURE_1", 0, callback);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rlWatchAds).getVisibility());
        idle();
        assertEquals(View.GONE, dialog.findViewById(R.id.disableView).getVisibility());
        dialog.findViewById(R.id.rlWatchAds).performClick();
        idle();
        assertEquals(2, access[0]);
        assertFalse(dialog.isShowing());
        assertEquals(1, new engine.app.fcm.GCMPreferences(activity).getLastPerDayCount());
    }

    private void premiumScreenListsThePlansAndAPurchaseEndsUnpaid(Class<? extends Activity> screen, int listId) {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Intent intent = AHandler.getInstance().getShowRemoveAdsPrompt(activity, "false", "Test");
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = page.findViewById(listId);
        assertEquals(4, list.getAdapter().getItemCount());

        page.findViewById(R.id.subs_now).performClick();
        idle();
        assertFalse(Slave.hasPurchased(page));
        assertFalse(page.isFinishing());
    }

    @Test
    public void premiumScreenTheme1() {
        Slave.INAPP_THEME_TYPE = "theme1";
        premiumScreenListsThePlansAndAPurchaseEndsUnpaid(BillingListActivitytheme1.class, R.id.mRecyclerView);
    }

    @Test
    public void premiumScreenTheme2() {
        Slave.INAPP_THEME_TYPE = "theme2";
        premiumScreenListsThePlansAndAPurchaseEndsUnpaid(BillingListActivitytheme2.class, R.id.mRecyclerViewTheme2);
    }

    @Test
    public void ratePromptComesOnItsLaunch() {
        DataHubConstant.APP_LAUNCH_COUNT = 3; // launch_rate "3"
        AHandler.getInstance().v2CallonAppLaunch(activity, "Dashboard");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.rate_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains(activity.getPackageName()));
    }

    @Test
    public void exitPromptFollowsTheExitType() {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);

        Slave.EXIT_TYPE = "exit_type_2";
        AHandler.getInstance().v2ManageAppExit(activity, root);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitAdsType2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("exit_type_2", next.getStringExtra("ExitPageType"));

        Slave.EXIT_TYPE = "exit_type_4";
        AHandler.getInstance().v2ManageAppExit(activity, root);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitAdsActivity.class.getName(), next.getComponent().getClassName());
        Activity exit = Robolectric.buildActivity(ExitAdsActivity.class, next).setup().get();
        idle();
        assertFalse(exit.isFinishing());
        assertTrue(holdsAd(exit.findViewById(R.id.exit_ads)));

        Slave.EXIT_TYPE = "exit_type_1";
        AHandler.getInstance().v2ManageAppExit(activity, root);
        assertFalse(activity.isFinishing());
        AHandler.getInstance().v2ManageAppExit(activity, root);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deepLinkReachesTheLaunchFlowWithItsExtras() {
        String pkg = activity.getPackageName();
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = "com.ralrovo.wifimanager.activities.SplashActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);

        Intent link = new Intent(activity, MapperActivity.class)
                .putExtra("click_type", "deeplink").putExtra("click_value", "DL_WIFI_LIST");
        Activity mapper = Robolectric.buildActivity(MapperActivity.class, link).setup().get();
        Intent next = shadowOf(mapper).getNextStartedActivity();
        assertEquals(launcher.activityInfo.name, next.getComponent().getClassName());
        assertEquals("deeplink", next.getStringExtra("click_type"));
        assertEquals("DL_WIFI_LIST", next.getStringExtra("click_value"));
        assertTrue(mapper.isFinishing());
    }
}
