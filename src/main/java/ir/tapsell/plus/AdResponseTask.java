package ir.tapsell.plus;

import app.ads.waterfall.WaterfallManager;

import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.request.AdRequestParameters;

/** A network filled: the caller gets the request's local id as its response id. */
public final class AdResponseTask implements Runnable {
    private final WaterfallManager manager;
    private final AdRequestParameters parameters;

    public AdResponseTask(WaterfallManager manager, AdRequestParameters parameters) {
        this.manager = manager;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        parameters.getCallback().response(new TapsellPlusAdModel(parameters.getZoneLocalId()));
    }
}
