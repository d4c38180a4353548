package engine.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import engine.app.adshandler.AdsManager;
import engine.app.adshandler.RateAppHandler;
import engine.app.res.R;
import engine.app.server.data.AdsConfig;
import engine.app.server.data.PackageLists;
import engine.app.utils.AppUtils;

/**
 * Exit prompt screen. For the TOPAPP prompt type it only shows a toast and closes. Otherwise it
 * shows the exit layout, with an ad only when the config allows it.
 */
public class ExitAdsActivity extends AppCompatActivity {
    /**
     * Static and public, so it keeps its value across activity instances while the process lives.
     * It is set when the toast path runs.
     */
    public static boolean backPressedOnce = false;


    public void moreAppsExit(View view) {
        finish();
        new AppUtils().moreApps(this);
    }

    public String getExitPromptType(){
        String packageName = getPackageName();
        // The "quantum" substring test does not depend on the loop variable, so any matching name
        // returns QUANTUM, even with an empty quantumPackages list.
        for(String quantumPackage : PackageLists.quantumPackages){
            if((packageName.contains("quantum") || packageName.equalsIgnoreCase(quantumPackage))){
                return "EXIT_PROMPT_QUANTUM";
            }
        }

        // Order matters, because the first match wins. A name containing both "mtool" and "m24"
        // gets OTHERS, not M24APPS.
        if((packageName.contains("mtool")
                || packageName.equalsIgnoreCase("com.appsbackupshare_pro")
        || packageName.equalsIgnoreCase("com.appsbackupshare")
        || packageName.equalsIgnoreCase("fnc.utm.com.flashoncallsmsreader")
                || packageName.equalsIgnoreCase("fnc.utm.com.flashoncallsmsreader_pro")) ){

            return "EXIT_PROMPT_OTHERS";
        }else if(packageName.contains("q4u") || packageName.equalsIgnoreCase("app.phone2location")
                || packageName.equalsIgnoreCase("com.pnd.fourgspeed")
                || packageName.equalsIgnoreCase("com.q4u.qrscanner")
        ) {
            return "EXIT_PROMPT_Q4U";
        }else if(packageName.contains("qsoft")
                || packageName.contains("appnextg")
                || packageName.contains("livideo")){
            return "EXIT_PROMPT_OTHERS";
        }else if(packageName.contains("m24apps") || packageName.contains("m24")){

            return "EXIT_PROMPT_M24APPS";
        }
        else if(packageName.contains("microapp")
                || packageName.contains("techproof")){
            return "EXIT_PROMPT_OTHERS";
        }
        else if(packageName.contains("apps24")){
            return "EXIT_PROMPT_APPS24";
        }
        else if(packageName.contains("thinkcoders")){
            return "EXIT_PROMPT_THINKCODERS";
        }
        else if(packageName.contains("topapp") || packageName.contains("indapp")){
            return "EXIT_PROMPT_TOPAPP";
        }

        else if(packageName.contains("droidfoxes")){
            return "EXIT_PROMPT_DROIDFOXES";
        }

        // Unmatched package names fall through to TOPAPP, which makes onCreate take the
        // toast-and-finish path.
        return "EXIT_PROMPT_TOPAPP";
    }

    public void appExitExit(View view) {
        // Ends every activity in this task's affinity, not just this screen.
        finishAffinity();
    }

    public void closeExitPromptExit(View view) {
        finish();
    }

    public void rateUSExit(View view) {
        new RateAppHandler().showRateDialog(true,this);
    }

    public void shareAppExit(View view) {
        finish();
        new AppUtils().shareApp(this);
    }

    public void sendFeedbackExit(View view) {
        finish();
        new AppUtils().sendFeedback(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getExitPromptType().equalsIgnoreCase("EXIT_PROMPT_TOPAPP")) {
            Toast.makeText(ExitAdsActivity.this, "Press again to exit", Toast.LENGTH_SHORT).show();
            backPressedOnce = true;
            finish();
        }else{
            setContentView(R.layout.exit_layout);
            LinearLayout adsLayout=(LinearLayout)findViewById(R.id.exit_ads_layout);
            LinearLayout exit_ads=(LinearLayout)findViewById(R.id.exit_ads);
            // exitAdsEnabled is a string and must equal "true" exactly. Null or any other value
            // hides the ad area.
            if(AdsConfig.exitAdsEnabled!=null && AdsConfig.exitAdsEnabled.equals("true")) {
                // An ad view is added only for users who are not ad-free and when ads may be
                // loaded. Otherwise the ad container stays hidden.
                if (!AdsConfig.isAdFree(this) && AppUtils.canLoadAds(ExitAdsActivity.this)) {
                    adsLayout.setVisibility(View.VISIBLE);
                    exit_ads.addView(AdsManager.getInstance().getExitAdView(this));
                } else {
                    adsLayout.setVisibility(View.GONE);
                }
            }else{
                adsLayout.setVisibility(View.GONE);
            }
        }
    }
}
