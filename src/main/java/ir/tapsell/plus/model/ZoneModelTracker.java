/*
 * Records one network's progress through a waterfall request and its show: whether it was
 * requested, filled, tried to show, won, or failed in the request or the show, each with its own
 * timestamp, plus an error message and code for the two failure stages. Every field but the
 * network is a plain setter-backed value with no checks, so callers decide the order in which
 * flags are set, and nothing ties a flag to its timestamp or error details.
 */
package ir.tapsell.plus.model;

/** What happened to one waterfall entry during a request and its show. */
public class ZoneModelTracker {
    /**
     * Fixed at construction; the only field that can never change.
     */
    private final AdNetworkEnum adNetworkEnum;
    /**
     * All start false, so a tracker never touched reports every stage as not reached.
     */
    private boolean hasTriedToRequest, hasFilled, hasTriedToShow, hasWin, hasErrorInRequest, hasErrorInShow;
    /**
     * Each defaults to 0 until set, so 0 means that stage's time was never recorded.
     */
    private long requestTimestamp, fillTimestamp, showTimestamp, winTimestamp, requestErrorTimestamp, showErrorTimestamp;
    /**
     * Stay null until set explicitly; setting hasErrorInRequest or hasErrorInShow does not fill
     * them.
     */
    private String requestErrorMessage, showErrorMessage;
    /**
     * Default to 0, which cannot be told apart from a real error code of 0.
     */
    private int requestErrorCode, showErrorCode;

    public ZoneModelTracker(AdNetworkEnum adNetworkEnum) {
        this.adNetworkEnum = adNetworkEnum;
    }

    public AdNetworkEnum getAdNetworkEnum() { return adNetworkEnum; }
    public boolean hasTriedToRequest() { return hasTriedToRequest; }
    public void setHasTriedToRequest(boolean value) { hasTriedToRequest = value; }
    public void setRequestTimestamp(long value) { requestTimestamp = value; }
    public long getRequestTimestamp() { return requestTimestamp; }
    public boolean hasFilled() { return hasFilled; }
    public void setHasFilled(boolean value) { hasFilled = value; }
    public void setFillTimestamp(long value) { fillTimestamp = value; }
    public long getFillTimestamp() { return fillTimestamp; }
    public boolean hasTriedToShow() { return hasTriedToShow; }
    public void setHasTriedToShow(boolean value) { hasTriedToShow = value; }
    public void setShowTimestamp(long value) { showTimestamp = value; }
    public long getShowTimestamp() { return showTimestamp; }
    public boolean hasWin() { return hasWin; }
    public void setHasWin(boolean value) { hasWin = value; }
    public void setWinTimestamp(long value) { winTimestamp = value; }
    public long getWinTimestamp() { return winTimestamp; }
    public boolean hasErrorInRequest() { return hasErrorInRequest; }
    public void setHasErrorInRequest(boolean value) { hasErrorInRequest = value; }
    public void setRequestErrorMessage(String value) { requestErrorMessage = value; }
    public String getRequestErrorMessage() { return requestErrorMessage; }
    public void setRequestErrorCode(int value) { requestErrorCode = value; }
    public int getRequestErrorCode() { return requestErrorCode; }
    public void setRequestErrorTimestamp(long value) { requestErrorTimestamp = value; }
    public long getRequestErrorTimestamp() { return requestErrorTimestamp; }
    public boolean hasErrorInShow() { return hasErrorInShow; }
    public void setHasErrorInShow(boolean value) { hasErrorInShow = value; }
    public void setShowErrorMessage(String value) { showErrorMessage = value; }
    public String getShowErrorMessage() { return showErrorMessage; }
    public void setShowErrorCode(int value) { showErrorCode = value; }
    public int getShowErrorCode() { return showErrorCode; }
    public void setShowErrorTimestamp(long value) { showErrorTimestamp = value; }
    public long getShowErrorTimestamp() { return showErrorTimestamp; }
}
