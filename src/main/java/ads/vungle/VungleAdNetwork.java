/*
 * Wires the Vungle SDK into the ad mediation layer. Construction reads the Vungle app id from the
 * shared config and starts SDK initialization. The can-show and can-request checks gate work on
 * the Vungle classes being present, and the register methods attach a new interstitial or
 * rewarded-video adapter to a zone id. Each method that calls Vungle first asks
 * RemoteConfig.isClassAvailable about the InitCallback class; if that returns false, it logs an
 * error and returns without calling the SDK. Loading and showing happen in VungleInterstitial and
 * VungleRewardedVideo, reached through the listener map filled here.
 */
package ads.vungle;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;
import ir.tapsell.plus.RemoteConfig;

import ads.core.AdLoadListener;
import app.ads.core.AdNetwork;
import app.ads.core.AdNetworkListener;
import app.ads.config.AdConfigHolder;
import ads.report.AdErrorReporter;
import app.tapsell.util.AdLog;

public class VungleAdNetwork extends AdNetwork {
    public VungleAdNetwork(Context context) {
        this.adNetworkEnum = AdNetworkEnum.VUNGLE;
        // The config holder's config must already be set, since its vungleId is read here and
        // passed straight to initSdk.
        String vungleAppId = AdConfigHolder.getInstance().config.vungleId;
        initSdk(context, vungleAppId);
    }

    public final void initSdk(Context context, String applicationId) {
        if (!RemoteConfig.isClassAvailable("com.vungle.warren.InitCallback")) {
            AdLog.log(false, Log.ERROR, AdLog.buildLogTag("VungleImp"), "vungle imp error", null);
            return;
        }
        AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("VungleImp"), "initialize", null);
        // All three callback methods have empty bodies, so the result of initialization shows up
        // only later, when the adapters check Vungle.isInitialized() before loading.
        InitCallback initializationCallback = new InitCallback() {
            public void onSuccess() {
            }

            public void onError(Throwable throwable) {
            }

            public void onAutoCacheAdAvailable(String placementId) {
            }
        };
        Vungle.init(applicationId, context, initializationCallback);
    }

    // Passes the user's consent choice on to the Vungle SDK
    public static void setConsent(boolean b) {
        if (!RemoteConfig.isClassAvailable("com.vungle.warren.InitCallback")) {
            AdLog.log(false, Log.ERROR, AdLog.buildLogTag("VungleImp"), "vungle imp error", null);
            return;
        }
        Vungle.updateConsentStatus(b ? Vungle.Consent.OPTED_IN : Vungle.Consent.OPTED_OUT, "1.0.0");
    }

    @Override
    public boolean canShowAd(Activity currentActivity, ShowParameter showParameter) {
        if (!RemoteConfig.isClassAvailable("com.vungle.warren.InitCallback")) {
            AdLog.log(false, Log.ERROR, AdLog.buildLogTag("VungleImp"), "vungle imp error", null);
            // Unlike canRequestAd, a failed check here is also reported through AdErrorReporter,
            // not only logged.
            AdErrorReporter.report(currentActivity, "vungle imp error", "PLUS_SHOW_ERROR");
            return false;
        }
        return true;
    }

    @Override
    public boolean canRequestAd(final Activity context, AdRequestParameters adRequestParameters, final AdLoadListener listener) {
        if (!RemoteConfig.isClassAvailable("com.vungle.warren.InitCallback")) {
            AdLog.log(false, Log.ERROR, AdLog.buildLogTag("VungleImp"), "vungle imp error", null);
            return false;
        }
        return true;
    }

    @Override
    public void showAd(Activity context, ShowParameter showParameter, String zoneId, AdTypeEnum adType, AdNetworkListener adNetworkListener) {
        super.showAd(context, showParameter, zoneId, adType, adNetworkListener);
        AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("VungleImp"), "showAd", null);
    }

    @Override
    public void registerInterstitial(String adNetworkZoneId) {
        VungleInterstitial vungleAdapter = new VungleInterstitial();
        // When networkListener is null the new adapter is dropped and the zone stays unregistered.
        if (this.networkListener != null) {
            this.networkListener.put(adNetworkZoneId, vungleAdapter);
        }
    }

    @Override
    public void registerRewardedVideo(String subNetworkId) {
        VungleRewardedVideo vungleRewardedVideo = new VungleRewardedVideo();
        if (this.networkListener != null) {
            this.networkListener.put(subNetworkId, vungleRewardedVideo);
        }
    }
}
