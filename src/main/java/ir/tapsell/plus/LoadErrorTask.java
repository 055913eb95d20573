/*
 * Carries a load error with its request params; run passes the error to the params' onRequestError
 * callback on whichever thread runs the task.
 */
package ir.tapsell.plus;

import app.ads.core.AdError;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;

/** Posted load error (kind 5): hands the error to the waterfall's callback. */
public final class LoadErrorTask implements Runnable {
    private final GeneralAdRequestParams params;
    private final AdError error;
    private final int kind;

    public LoadErrorTask(GeneralAdRequestParams params, AdError error, int kind) {
        this.params = params;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        params.getAdNetworksCallback().onRequestError(error);
    }
}
