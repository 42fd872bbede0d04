/*
 * Reads the consent status held by the User Messaging Platform and passes it to Vungle's GDPR and
 * CCPA privacy settings on each applyConsent call.
 */
package elrono.storydownloaderapp.utils;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.vungle.ads.VunglePrivacySettings;

public class VunglePrivacyHelper {
    private static final String TAG = "VunglePrivacyHelper";

    public static void applyConsent(Context context) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);

        // Apply GDPR status
        boolean userConsent = consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.NOT_REQUIRED;
        boolean optInStatus = consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED;

        // GDPR status is set for every consent status except NOT_REQUIRED, with opt-in true only
        // for OBTAINED. For example, REQUIRED or UNKNOWN passes false.
        if (userConsent) {
            VunglePrivacySettings.setGDPRStatus(optInStatus, "v1.0.0");
        }

        // Apply CCPA status
        boolean optOutStatus = getUserCcpaOptOut();
        VunglePrivacySettings.setCCPAStatus(optOutStatus);
    }

    private static boolean getUserCcpaOptOut() {
        // CCPA opt-out is not tracked; always reports no opt-out
        return false;
    }
}
