package ir.tapsell.plus.model;

/** One waterfall entry's outcome in a request or impression report. */
public enum WaterfallItemStatus {
    NOT_REQUESTED, REQUESTED, REQUEST_ERROR, FILLED, NOT_FILLED, NOT_SHOWN, TRIED_TO_SHOW, SHOW_ERROR, WIN
}
