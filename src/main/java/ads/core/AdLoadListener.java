package ads.core;

import app.ads.core.AdError;

/** Takes a network's request error in a waterfall run. */
public abstract class AdLoadListener {
    public abstract void onRequestError(AdError adError);
}
