package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusAdModel;

/** The game's request callback: a filled ad's response id, or an error message. */
public class AdRequestCallback {
    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
    }

    public void error(String message) {
    }
}
