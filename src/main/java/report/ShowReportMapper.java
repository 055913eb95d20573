/*
 * Ranks a tracker's show-side flags into one impression-report status. Win is checked before show
 * error, and show error before a show attempt. Fill state decides only when no show happened.
 * getTimestamp then returns the time recorded for the chosen status.
 */
package report;

import ir.tapsell.plus.model.WaterfallItemStatus;
import ir.tapsell.plus.model.ZoneModelTracker;

/** Impression report: win, else show error, else tried to show, else filled but not shown, else not filled. */
public class ShowReportMapper implements ReportStatusMapper {
    @Override
    public WaterfallItemStatus getStatus(ZoneModelTracker tracker) {
        if (tracker.hasWin()) {
            return WaterfallItemStatus.WIN;
        }
        if (tracker.hasErrorInShow()) {
            return WaterfallItemStatus.SHOW_ERROR;
        }
        if (tracker.hasTriedToShow()) {
            return WaterfallItemStatus.TRIED_TO_SHOW;
        }
        // An item that filled but was never shown reports NOT_SHOWN, which below is dated by its
        // fill time; an unfilled item reports NOT_FILLED.
        return tracker.hasFilled() ? WaterfallItemStatus.NOT_SHOWN : WaterfallItemStatus.NOT_FILLED;
    }

    @Override
    public long getTimestamp(ZoneModelTracker tracker, WaterfallItemStatus status) {
        switch (status) {
            case WIN:
                return tracker.getWinTimestamp();
            case SHOW_ERROR:
                return tracker.getShowErrorTimestamp();
            case TRIED_TO_SHOW:
                return tracker.getShowTimestamp();
            case NOT_SHOWN:
                return tracker.getFillTimestamp();
            // NOT_FILLED has no time here and yields 0, as do statuses of the request report.
            default:
                return 0;
        }
    }
}
