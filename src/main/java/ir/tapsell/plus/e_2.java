package ir.tapsell.plus;

import app.ads.waterfall.WaterfallManager;

import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.request.AdRequestParameters;

/** A network filled: the caller gets the request's local id as its response id. */
public final class e_2 implements Runnable {
    private final WaterfallManager manager;
    private final AdRequestParameters parameters;

    public e_2(WaterfallManager manager, AdRequestParameters parameters) {
        this.manager = manager;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        parameters.getCallback().response(new TapsellPlusAdModel(parameters.getZoneLocalId()));
    }
}
