/*
 * One report entry telling when a network was involved, which network it was and with what status,
 * built only through the nested builder. The factory method sets the three required fields;
 * message and error code are optional and stay null and 0 when their with methods are skipped.
 */
package ir.tapsell.plus.model;

public class WaterfallViewInfo {
    private long timestamp;
    private AdNetworkEnum adNetwork;
    private WaterfallItemStatus status;
    private String message;
    private int errorCode;

    public static final class WaterfallViewInfoBuilder {
        /**
         * build returns this same instance, not a copy, so calling a with method after build still
         * changes the entry already returned.
         */
        private final WaterfallViewInfo info = new WaterfallViewInfo();

        public static WaterfallViewInfoBuilder aWaterfallViewInfo(long timestamp, AdNetworkEnum adNetwork, WaterfallItemStatus status) {
            WaterfallViewInfoBuilder builder = new WaterfallViewInfoBuilder();
            builder.info.timestamp = timestamp;
            builder.info.adNetwork = adNetwork;
            builder.info.status = status;
            return builder;
        }

        public WaterfallViewInfoBuilder withMessage(String message) {
            info.message = message;
            return this;
        }

        public WaterfallViewInfoBuilder withErrorCode(int errorCode) {
            info.errorCode = errorCode;
            return this;
        }

        public WaterfallViewInfo build() {
            return info;
        }
    }
}
