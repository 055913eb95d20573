package report;

import ir.tapsell.plus.model.WaterfallItemStatus;
import ir.tapsell.plus.model.ZoneModelTracker;

/** Maps a tracker's flags to its report status and the time of that status. */
public interface ReportStatusMapper {
    WaterfallItemStatus getStatus(ZoneModelTracker tracker);

    long getTimestamp(ZoneModelTracker tracker, WaterfallItemStatus status);
}
