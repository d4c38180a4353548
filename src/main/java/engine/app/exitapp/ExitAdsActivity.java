/*
 * Shows the exit layout and, for exit types 4 to 6 taken from the intent, adds a large native ad
 * when the user has not purchased and the device is online. The public handlers that take a View
 * match the click-handler signature. Most of them close this screen first and then start the
 * more-apps, share or feedback flow.
 */
package engine.app.exitapp;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.pnd.adshandler.R;
import engine.app.adshandler.AHandler;
import engine.app.adshandler.PromptHander;
import engine.app.analytics.EngineAnalyticsConstant;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.Utils;

/**
 * Exit prompt screen for exit types 4 to 6 (AHandler.showExitPrompt): the exit layout, with a
 * large native ad for non-purchasers when ads may be loaded.
 */
public class ExitAdsActivity extends AppCompatActivity {
    public static boolean backPressedOnce = false;


    public void moreAppsExit(View view) {
        finish();
        new Utils().moreApps(this);
    }

    /**
     * Maps the package name to a prompt key by substring or exact match. The checks run top to
     * bottom and the first match wins, so a name containing both qsoft and topapp yields
     * EXIT_PROMPT_OTHERS. Any unmatched name falls back to EXIT_PROMPT_TOPAPP.
     */
    public String getExitPromptType(){
        String packageName = getPackageName();
        if(packageName.contains("quantum")){
            return "EXIT_PROMPT_QUANTUM";
        }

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

        return "EXIT_PROMPT_TOPAPP";
    }

    public void appExitExit(View view) {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity.
        finishAffinity();
    }

    public void closeExitPromptExit(View view) {
        finish();
    }

    public void rateUSExit(View view) {
        // Does not finish, so the rating dialog opens over this screen.
        new PromptHander().rateUsDialog(true,this);
    }

    public void shareAppExit(View view) {
        finish();
        new Utils().shareUrl(this);
    }

    public void sendFeedbackExit(View view) {
        finish();
        new Utils().sendFeedback(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra may be absent, and the resulting null takes the no-ads branch below.
        String exitType = getIntent().getStringExtra(EngineAnalyticsConstant.Companion.getExitPageType());
        setContentView(R.layout.exit_layout);
        LinearLayout adsLayout=(LinearLayout)findViewById(R.id.exit_ads_layout);
        LinearLayout exit_ads=(LinearLayout)findViewById(R.id.exit_ads);
        // Only the exit types that AHandler sends here (4 to 6) get the ad area.
        if(exitType!=null && exitType.matches("exit_type_[4-6]")) {
            // matches() must cover the whole string, so exit_type_40 fails the check above. The ad
            // view goes into exit_ads, while adsLayout holds the visibility.
            if (!Slave.hasPurchased(this) && Utils.isNetworkConnected(ExitAdsActivity.this)) {
                adsLayout.setVisibility(View.VISIBLE);
                exit_ads.addView(AHandler.getInstance().getNativeLarge(this, "ExitAdsActivity_"));
            } else {
                adsLayout.setVisibility(View.GONE);
            }
        }else{
            adsLayout.setVisibility(View.GONE);
        }
    }
}
