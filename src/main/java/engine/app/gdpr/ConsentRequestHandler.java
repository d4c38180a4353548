package engine.app.gdpr;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Asks for the user's consent (UMP) before ads are requested. The Runnable always runs once,
 * after the consent form or on any error, so that the caller goes on.
 */
public class ConsentRequestHandler {
    private final ConsentInformation consentInformation;
    private boolean done;

    public ConsentRequestHandler(Activity activity, Runnable onDone) {
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> finish(onDone)),
                formError -> finish(onDone));
    }

    private void finish(Runnable onDone) {
        if (!done) {
            done = true;
            onDone.run();
        }
    }

    /** Whether the privacy options entry must be offered (in the drawer). */
    public boolean isShowPrivacyOption(Context context) {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }
}
