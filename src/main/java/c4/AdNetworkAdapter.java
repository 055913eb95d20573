package c4;

import android.content.Context;

/** AppLovin's consent entry (the AppLovin network is issue 6's; it replaces this file). */
public class AdNetworkAdapter {
    public static void setConsent(Context context, boolean consent) {
        // banners: AppLovinPrivacySettings.setHasUserConsent(consent, context);
    }
}
