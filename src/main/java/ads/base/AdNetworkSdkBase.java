package ads.base;

import androidx.emoji2.text.k_2;

import app.ad.adapter.AdNetworkAdapter;
import app.ads.waterfall.WaterfallShowCallback;

import ir.tapsell.plus.u_2;

/** A full-screen adapter: 0 interstitial, 1 rewarded video. */
public class AdNetworkSdkBase extends AdNetworkAdapter {
    public final int adKind;

    public AdNetworkSdkBase(int adKind) {
        this.adKind = adKind;
    }

    /** The ad earned its reward: tells the caller's show listener. */
    public void notifyRewarded() {
        if (networkListener != null) {
            u_2.g(new k_2(((WaterfallShowCallback) networkListener).showParameter, 1));
        }
    }

    /** The ad was closed: tells the caller's show listener. */
    public void notifyClosed() {
        if (networkListener != null) {
            u_2.g(new k_2(((WaterfallShowCallback) networkListener).showParameter, 0));
        }
    }
}
