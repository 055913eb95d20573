package app.tapsell.util;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import ir.tapsell.sdk.models.requestModels.userExtraInfo.AdInfo;

import standin.PlayServicesAdId;

/** The advertising id from Google Play services; where that host is absent, from its stand-in. Not on the main thread. */
public class AdvertisingIdReader {
    public static AdInfo getAdInfo(Context context) throws Exception {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return new AdInfo(info.getId(), info.isLimitAdTrackingEnabled());
        } catch (GooglePlayServicesNotAvailableException e) {
            return new AdInfo(PlayServicesAdId.advertisingId(context), false);
        }
    }
}
