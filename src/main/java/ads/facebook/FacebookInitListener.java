/*
 * Shared Audience Network init listener whose empty callback leaves the initialization result
 * unused.
 */
package ads.facebook;

import com.facebook.ads.AudienceNetworkAds;

public final class FacebookInitListener implements AudienceNetworkAds.InitListener {
   public static final  FacebookInitListener instance =  new FacebookInitListener();

   @Override
   public void onInitialized(AudienceNetworkAds.InitResult result) {
   }
}
