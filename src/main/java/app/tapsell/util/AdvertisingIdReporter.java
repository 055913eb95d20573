/*
 * Runnable that reads the AdInfo for the held context through AdvertisingIdReader. If an
 * advertising id exists, it passes the id and the limit-ad-tracking flag to f_2.d() under fixed
 * keys, and any Throwable is swallowed.
 */
package app.tapsell.util;

import android.content.Context;

import ir.tapsell.sdk.f_2;
import ir.tapsell.sdk.models.requestModels.userExtraInfo.AdInfo;

public final class AdvertisingIdReporter implements Runnable {
    public final Context context;

    @Override
    public void run() {
        try {
            AdInfo adInfo = AdvertisingIdReader.getAdInfo(context);
            if (adInfo.getAdvertisingId() != null) {
                f_2.d().b("advertising-client-id", adInfo.getAdvertisingId(), context);
                f_2.d().c("limit-ad-tracking-enabled", adInfo.getLimitAdTrackingEnabled(), context);
            }
        } catch (Throwable ignore) {
        }
    }

    public AdvertisingIdReporter(Context context) {
        this.context = context;
    }
}
