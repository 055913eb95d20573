package ir.tapsell.plus.model;

import java.util.ArrayList;

/** The request and impression report body: one entry per waterfall network. */
public class WaterfallReportModel {
    private final ArrayList<WaterfallViewInfo> waterfall;

    public WaterfallReportModel(ArrayList<WaterfallViewInfo> waterfall) {
        this.waterfall = waterfall;
    }
}
