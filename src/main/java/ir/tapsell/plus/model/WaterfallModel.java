package ir.tapsell.plus.model;

import java.util.List;

/** The backend's answer for a zone: a request id and the networks in the order to try. */
public class WaterfallModel {
    private String requestId;
    private List<ZoneModel> waterfall;

    public String getRequestId() {
        return requestId;
    }

    public List<ZoneModel> getWaterfall() {
        return waterfall;
    }
}
