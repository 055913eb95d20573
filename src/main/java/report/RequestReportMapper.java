/*
 * Turns a zone tracker's request flags into one request-report status by a fixed order of checks,
 * then picks the timestamp recorded for that status. The result of getStatus is meant to be passed
 * to getTimestamp, which chooses a time by status alone.
 */
package report;

import ir.tapsell.plus.model.WaterfallItemStatus;
import ir.tapsell.plus.model.ZoneModelTracker;

/** Request report: filled, else request error, else requested, else not requested. */
public class RequestReportMapper implements ReportStatusMapper {
    @Override
    public WaterfallItemStatus getStatus(ZoneModelTracker tracker) {
        // The order of checks decides ties: a tracker that both filled and errored reports FILLED.
        if (tracker.hasFilled()) {
            return WaterfallItemStatus.FILLED;
        }
        if (tracker.hasErrorInRequest()) {
            return WaterfallItemStatus.REQUEST_ERROR;
        }
        return tracker.hasTriedToRequest() ? WaterfallItemStatus.REQUESTED : WaterfallItemStatus.NOT_REQUESTED;
    }

    @Override
    public long getTimestamp(ZoneModelTracker tracker, WaterfallItemStatus status) {
        switch (status) {
            case FILLED:
                return tracker.getFillTimestamp();
            case REQUEST_ERROR:
                return tracker.getRequestErrorTimestamp();
            case REQUESTED:
                return tracker.getRequestTimestamp();
            // NOT_REQUESTED has no request time, and neither does any status from the show report,
            // so both yield 0.
            default:
                return 0;
        }
    }
}
