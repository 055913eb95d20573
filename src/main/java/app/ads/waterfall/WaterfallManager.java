/*
 * Runs an ad waterfall per zone: startWaterfall loads the zone's waterfall JSON from preferences,
 * or fetches it from the backend first, then stores a ZoneState in the shared ZoneCache keyed by
 * the zone's local id. chooseAdNetwork and showAd each walk that state's trackers in insertion
 * order, mark the picked tracker as tried and hand the work to the matching ad network with a
 * WaterfallRequestCallback or WaterfallShowCallback. When no tracker qualifies, the zone's request
 * state becomes FINISHED and a request or impression report listing each tracker's status is
 * posted. Tracker and state updates are skipped when the local id is not in ZoneCache or h rejects
 * its state.
 */
package app.ads.waterfall;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.emoji2.text.l_2;

import app.ad.adapter.AdNetworkAdapter;

import app.ads.banner.AdRequestRunnable;
import app.ads.banner.RequestErrorRunnable;

import app.ads.config.AdConfigHolder;

import crash.ErrorLevel;
import crash.ErrorReporter;

import device.ActivityHelper;
import device.DeviceInfo;

import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.AdNetworkRegistry;
import ir.tapsell.plus.AdPreferences;
import ir.tapsell.plus.AdTask;
import ir.tapsell.plus.RemoteConfig;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.DefaultErrorModel;
import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.WaterfallItemStatus;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.WaterfallReportModel;
import ir.tapsell.plus.model.WaterfallRequestModel;
import ir.tapsell.plus.model.WaterfallViewInfo;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.ZoneModelTracker;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.tapsell.util.AdLog;
import app.tapsell.util.TapsellUtils;

import app.ads.core.AdNetwork;
import network.AdNetworkManager;
import network.AdNetworkRequestCallback;
import network.AdNetworkRequestTask;
import network.AdNetworkShowTask;

import report.ReportStatusMapper;
import report.RequestReportMapper;
import report.ShowReportMapper;

import ads.report.AdErrorReporter;
import web.WebServiceCallback;

import com.google.gson.Gson;

import app.ads.cache.ZoneCache;

public class WaterfallManager {

    /**
     * Ends a show attempt in a fixed order: the zone becomes FINISHED, then the optional
     * impression report reads the trackers as they stand, then the show event is posted to the
     * main thread with code 2.
     */
    public static void finishShowAd(WaterfallManager manager, ShowParameter showParameter, boolean needSendReport) {
        manager.setRequestState(showParameter.getZoneLocalId(), RequestStateEnum.FINISHED);
        if (needSendReport) {
            manager.sendShowReport(showParameter.getZoneLocalId());
        }
        TapsellUtils.runOnMainThread(new ShowEventTask(showParameter, 2));
    }

    /**
     * Only logs the message at error level under the WaterfallManager tag; callers pass either the
     * backend error name or a throwable's message.
     */
    public static void onWaterfallFailed(WaterfallManager manager, String message) {
        AdLog.log(false, Log.ERROR, AdLog.buildLogTag("WaterfallManager"), "onWaterfallFailed: " + message, null);
    }

    /**
     * Records that winnerNetworkZoneId won by setting the win flag and the current time on its
     * tracker; nothing changes if the local id is not cached, h rejects the state, or no tracker
     * has that id.
     */
    public static void markWin(WaterfallManager manager, String localId, String winnerNetworkZoneId) {
        ZoneCache cache = ZoneCache.getInstance();
        if (cache.zones.containsKey(localId)) {
            TrackerLookup lookup = ZoneCache.trackerLookup();
            ZoneState zoneState = cache.zones.get(localId);
            if (lookup.h(zoneState)) {
                ZoneModelTracker tracker = lookup.getTracker(zoneState, winnerNetworkZoneId);
                if (tracker != null) {
                    tracker.setHasWin(true);
                    tracker.setWinTimestamp(System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * Tries the networks one at a time. On a request error, WaterfallRequestCallback calls this method
     * again, so each call takes the next untried tracker in insertion order.
     */
    public final void chooseAdNetwork(Activity activity, AdRequestParameters params) {
        AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("WaterfallManager"), "chooseAdNetworkToRequest() Called.", null);
        ZoneCache cache = ZoneCache.getInstance();
        String zoneLocalId = params.getZoneLocalId();
        ZoneModel zoneModel;
        // Picks the first tracker, in insertion order, not yet requested; with trackers A (tried),
        // B and C this yields B's key, and with all of them tried it yields null.
        if (cache.zones.containsKey(zoneLocalId)) {
            l_2 lookup = ZoneCache.trackerLookup();
            ZoneState zoneState = cache.zones.get(zoneLocalId);
            String networkZoneId = null;
            if (lookup.h(zoneState)) {
                LinkedHashMap<String, ZoneModelTracker> trackers = lookup.h(zoneState) ? zoneState.trackers : null;
                if (trackers != null) {
                    networkZoneId = trackers.entrySet()
                            .stream()
                            .filter(zoneModelTrackerEntry -> !zoneModelTrackerEntry.getValue().hasTriedToRequest())
                            .findFirst()
                            .map(Map.Entry::getKey)
                            .orElse(null);
                }
            }
            // pickZoneModel receives the chosen key, which is null when no untried tracker was
            // found or h rejected the state; a null result from it ends the waterfall in the else
            // branch below.
            zoneModel = cache.pickZoneModel(zoneLocalId, networkZoneId);
        } else {
            zoneModel = null;
        }

        if (zoneModel != null) {
            String requestLocalId = params.getZoneLocalId();
            String triedZoneId = zoneModel.getZoneId();
            ZoneCache trackerCache = ZoneCache.getInstance();
            // Marks the picked tracker as tried before dispatching, so the next call after a
            // request error moves on to the following tracker instead of retrying this one.
            if (trackerCache.zones.containsKey(requestLocalId)) {
                TrackerLookup trackerLookup = ZoneCache.trackerLookup();
                ZoneState zoneState = trackerCache.zones.get(requestLocalId);
                if (trackerLookup.h(zoneState)) {
                    ZoneModelTracker tracker = trackerLookup.getTracker(zoneState, triedZoneId);
                    if (tracker != null) {
                        tracker.setHasTriedToRequest(true);
                        tracker.setRequestTimestamp(System.currentTimeMillis());
                    }
                }
            }
            AdNetworkEnum networkName = zoneModel.getName();
            String networkZoneId = zoneModel.getZoneId();
            AdNetworkManager manager = AdNetworkRegistry.getManager();
            activity.getApplication();
            WaterfallRequestCallback requestCallback = new WaterfallRequestCallback(this, params, activity);
            AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("AdNetworkManager"), "request ad", null);
            AdNetwork adNetwork = manager.getAdNetwork(networkName);
            // A network missing from the registry is reported through the request callback on the
            // main thread with code 1 rather than being skipped.
            if (adNetwork == null) {
                TapsellUtils.runOnMainThread(new AdRequestRunnable(requestCallback, networkZoneId, networkName, 1));
            } else {
                AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("AdNetworkImp"), "requestAd() Called.", null);
                // canRequestAd also receives the callback; when it returns false, an
                // AdNetworkRequestTask with code 0 is posted to the main thread with the callback
                // and network zone id.
                if (adNetwork.canRequestAd(activity, params, requestCallback)) {
                    // Adapters are kept per zone local id and created from the ad type the first
                    // time this zone reaches this network.
                    if (adNetwork.getAdapter(params.getZoneLocalId()) == null) {
                        adNetwork.createAdapter(params.getAdType(), params.getZoneLocalId());
                    }
                    GeneralAdRequestParams generalParams = params.createGeneralAdRequestParams(activity, networkZoneId,
                            params.getAdType(), requestCallback);
                    String adapterLocalId = params.getZoneLocalId();
                    AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("AdNetworkImp"),
                            "requestAdFromAdNetwork() Called! " + adNetwork.adNetworkEnum, null);
                    // The adapter is looked up again after creation; if it is still null the
                    // prepared parameters go to the main thread as an AdTask with code 6,
                    // otherwise the adapter gets them with a callback bound to this network and
                    // local id.
                    AdNetworkAdapter adapter = adNetwork.getAdapter(adapterLocalId);
                    if (adapter != null) {
                        adapter.onRequestPrepared(generalParams, new AdNetworkRequestCallback(adNetwork, adapterLocalId, generalParams));
                    } else {
                        TapsellUtils.runOnMainThread(new AdTask(adNetwork, generalParams, 6));
                    }
                } else {
                    TapsellUtils.runOnMainThread(new AdNetworkRequestTask(adNetwork, requestCallback, networkZoneId, 0));
                }
            }
        } else {
            // No network left: the request report is sent first, then the zone is marked FINISHED,
            // and the caller receives "All Ad Networks Returned Error!" with code 4 on the main
            // thread.
            sendRequestReport(params.getZoneLocalId());
            setRequestState(params.getZoneLocalId(), RequestStateEnum.FINISHED);
            TapsellUtils.runOnMainThread(new RequestErrorRunnable(params,
                    "All Ad Networks Returned Error!",
                    4));
        }
    }

    /**
     * Shows a filled ad for the zone, one tracker per call in insertion order; it follows the same
     * steps as chooseAdNetwork but selects by the fill and show flags instead of the request flag.
     */
    public final void showAd(Activity activity, ShowParameter showParameter) {
        AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("WaterfallManager"), "runWaterfallForShowAd() Called.", null);

        ZoneCache cache = ZoneCache.getInstance();
        String zoneLocalId = showParameter.getZoneLocalId();
        ZoneModel zoneModel;
        // Only a tracker that filled and has not yet been shown qualifies; with A (filled, shown),
        // B (not filled) and C (filled) the key of C is chosen.
        if (cache.zones.containsKey(zoneLocalId)) {
            l_2 lookup = ZoneCache.trackerLookup();
            ZoneState zoneState = cache.zones.get(zoneLocalId);
            String networkZoneId = null;
            if (lookup.h(zoneState)) {
                LinkedHashMap<String, ZoneModelTracker> trackers = lookup.h(zoneState) ? zoneState.trackers : null;
                if (trackers != null) {
                    networkZoneId = trackers.entrySet()
                            .stream()
                            .filter(zoneModelTrackerEntry -> zoneModelTrackerEntry.getValue().hasFilled() && !zoneModelTrackerEntry.getValue().hasTriedToShow())
                            .findFirst()
                            .map(Map.Entry::getKey)
                            .orElse(null);
                }
            }
            zoneModel = cache.pickZoneModel(zoneLocalId, networkZoneId);
        } else {
            zoneModel = null;
        }

        ZoneCache zoneIdCache = ZoneCache.getInstance();
        String idLocalId = showParameter.getZoneLocalId();
        // The backend zone id is copied from the cached state before the branch, so the parameter
        // carries it on both the show path and the failure path, or null when the local id is not
        // cached.
        showParameter.setZoneId(zoneIdCache.zones.containsKey(idLocalId) ? zoneIdCache.zones.get(idLocalId).zoneId : null);

        if (zoneModel != null) {
            String showLocalId = showParameter.getZoneLocalId();
            String triedZoneId = zoneModel.getZoneId();
            ZoneCache trackerCache = ZoneCache.getInstance();
            // Marks the tracker as tried to show, with a timestamp, before showing, so a later
            // call picks the next filled tracker.
            if (trackerCache.zones.containsKey(showLocalId)) {
                TrackerLookup trackerLookup = ZoneCache.trackerLookup();
                ZoneState zoneState = trackerCache.zones.get(showLocalId);
                if (trackerLookup.h(zoneState)) {
                    ZoneModelTracker tracker = trackerLookup.getTracker(zoneState, triedZoneId);
                    if (tracker != null) {
                        tracker.setHasTriedToShow(true);
                        tracker.setShowTimestamp(System.currentTimeMillis());
                    }
                }
            }

            // The zone model is stored on the parameter before the network and zone id are read
            // back from it, so the network and WaterfallShowCallback see the same choice.
            showParameter.setZoneModel(zoneModel);
            AdNetworkManager manager = AdNetworkRegistry.getManager();
            activity.getApplication();
            AdNetworkEnum networkName = showParameter.getZoneModel().getName();
            String networkZoneId = showParameter.getZoneModel().getZoneId();
            AdTypeEnum adType = showParameter.getAdType();
            WaterfallShowCallback showCallback = new WaterfallShowCallback(this, showParameter, activity);
            AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("AdNetworkManager"), "show ad", null);
            AdNetwork adNetwork = manager.getAdNetwork(networkName);
            // A network missing from the registry is handed to AdNetworkShowTask on the main
            // thread together with the show callback.
            if (adNetwork == null) {
                TapsellUtils.runOnMainThread(new AdNetworkShowTask(manager, networkName, networkZoneId, showCallback));
            } else {
                adNetwork.showAd(activity, showParameter, networkZoneId, adType, showCallback);
            }
        } else {
            // Nothing left to show: the zone becomes FINISHED, the impression report is sent, and
            // an AdTask with code 8 carries "All Ad Networks Returned Error!" to the main thread.
            setRequestState(showParameter.getZoneLocalId(), RequestStateEnum.FINISHED);
            sendShowReport(showParameter.getZoneLocalId());
            TapsellUtils.runOnMainThread(new AdTask(showParameter, "All Ad Networks Returned Error!", 8));
        }
    }

    /**
     * POSTs the device and app details for a zone. On success the response is stored in
     * preferences under the zone id, the same key startWaterfall reads.
     */
    public final void fetchWaterfall(AdRequestParameters params, WaterfallFetchListener callback) {
        AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("WaterfallManager"), "getWaterfallFromServer() Called.", null);
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        String deviceId;
        // Only sent when the remote config enables stack traces
        if (RemoteConfig.getInstance() == null || !RemoteConfig.getInstance().isStackTraceEnabled() || (deviceId = deviceInfo.deviceId) == null) {
            deviceId = "";
        }
        String packageName = AdConfigHolder.getInstance().packageName;
        int versionCode = AdConfigHolder.getInstance().versionCode;
        AdConfigHolder configHolder = AdConfigHolder.getInstance();
        // When l_2.g returns true for the held advertising id, it is reloaded from preferences
        // under "advertising-client-id" and kept on the holder; it stays null if that key is
        // absent.
        if (l_2.g(configHolder.advertisingId)) {
            configHolder.advertisingId = AdPreferences.getInstance().getPreferences().getString("advertising-client-id", null);
        }
        String advertisingId = configHolder.advertisingId;

        WaterfallRequestModel requestModel = new WaterfallRequestModel(deviceId,
                packageName,
                versionCode,
                advertisingId);

        // Only standard banner requests send a size, written as width*height; BANNER_320x50
        // becomes "320*50", and a banner type without a case leaves the size null.
        if (params instanceof StandardBannerAdRequestParameters) {
            TapsellPlusBannerType bannerType = ((StandardBannerAdRequestParameters) params).getBannerType();
            String bannerSize = null;
            switch (bannerType) {
                case BANNER_320x50:
                    bannerSize = "320*50";
                    break;
                case BANNER_320x100:
                    bannerSize = "320*100";
                    break;
                case BANNER_300x250:
                    bannerSize = "300*250";
                    break;
                case BANNER_728x90:
                    bannerSize = "728*90";
                    break;
                case BANNER_468x60:
                    bannerSize = "468*60";
                    break;
                case BANNER_160x600:
                    bannerSize = "160*600";
                    break;
                case BANNER_250x250:
                    bannerSize = "250*250";
                    break;
            }
            requestModel.setSize(bannerSize);
        }

        // appId and zoneId fill the path placeholders; with appId "a1" and zoneId "z9" the URL
        // ends in "waterfall/a1/z9". String.replace throws NullPointerException if either value is
        // null.
        String appId = AdConfigHolder.getInstance().getAppId();
        String zoneId = params.getZoneId();

        WebServiceCallback webCallback = new WebServiceCallback(WaterfallModel.class, DefaultErrorModel.class) {

            @Override
            public void onSuccess(Call caller, Object response) {
                WaterfallModel waterfallResponse = (WaterfallModel) response;
                String responseZoneId = params.getZoneId();
                AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("WaterfallManager"), "onWaterfallResponse() Called.", null);
                AdPreferences preferences = AdPreferences.getInstance();
                // The response is re-serialised with Gson and stored under the request's zone id;
                // apply updates the in-memory preferences at once and writes to disk later, so
                // onFetched can read the new value straight away.
                String waterfallJson = new Gson().toJson(waterfallResponse);
                SharedPreferences.Editor editor = preferences.getPreferences().edit();
                editor.putString(responseZoneId, waterfallJson);
                editor.apply();
                callback.onFetched();
            }

            @Override
            public void onError(Call caller, Object errorResponse) {
                // The error model's name is both logged and passed on to the listener as the
                // failure message.
                DefaultErrorModel errorModel = (DefaultErrorModel) errorResponse;
                onWaterfallFailed(WaterfallManager.this, errorModel.getName());
                callback.onFetchFailed(errorModel.getName());
            }

            @Override
            public void onFailure(Call caller, Throwable t) {
                // Covers transport failures; the throwable's message is passed on and may be null.
                onWaterfallFailed(WaterfallManager.this, t.getMessage());
                callback.onFetchFailed(t.getMessage());
            }
        };
        AdLog.log(false, Log.INFO, AdLog.buildLogTag("WebServices"), "get water fall", null);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(AdErrorReporter.backendUrl()
                + "waterfall/{appId}/{zoneId}".replace("{appId}", appId).replace("{zoneId}", zoneId));
        AdConfigHolder userConfig = AdConfigHolder.getInstance();
        // The user id is read from preferences once and then kept on the holder; an absent key
        // gives "", which is still sent as the header value.
        if (userConfig.userId == null) {
            userConfig.userId = AdPreferences.getInstance().getPreferences().getString("PREF_USER_ID", "");
        }
        requestBuilder.header("user-id", userConfig.userId);
        requestBuilder.header("sdk-version-name", "2.1.3");
        requestBuilder.header("sdk-version-code", String.valueOf(200100399));
        // The body is the Gson JSON of the request model, sent as POST; enqueue runs it
        // asynchronously, so this method returns before any callback fires.
        requestBuilder.method("POST", RequestBody.create(AdErrorReporter.jsonMediaType, new Gson().toJson(requestModel)));
        Request request = requestBuilder.build();
        AdErrorReporter.httpClient.newCall(request).enqueue(webCallback);
    }

    /**
     * Sets the zone's request state; does nothing when the local id is not cached or the state
     * checker's h rejects the state.
     */
    public final void setRequestState(String localId, RequestStateEnum requestState) {
        ZoneCache cache = ZoneCache.getInstance();
        if (cache.zones.containsKey(localId)) {
            l_2 checker = ZoneCache.stateChecker();
            ZoneState zoneState = cache.zones.get(localId);
            if (checker.h(zoneState)) {
                zoneState.requestState = requestState;
            }
        }
    }

    /**
     * Returns the request id from the zone's cached waterfall, or null when the local id is
     * unknown, h rejects the state, or no waterfall is held.
     */
    public final String getRequestId(String localId) {
        ZoneCache cache = ZoneCache.getInstance();
        boolean containsKey = cache.zones.containsKey(localId);
        String requestId = null;
        if (containsKey) {
            l_2 checker = ZoneCache.stateChecker();
            ZoneState zoneState = cache.zones.get(localId);
            WaterfallModel waterfallModel;
            if (checker.h(zoneState)) {
                waterfallModel = zoneState.waterfall;
            } else {
                waterfallModel = null;
            }
            if (waterfallModel != null) {
                requestId = waterfallModel.getRequestId();
            }
        }
        return requestId;
    }

    public final void startWaterfall(Activity activity, AdRequestParameters requestParameters) {
        AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("WaterfallManager"), "runWaterfall() Called.", null);

        // The preferences key is the backend zone id; a missing key yields "", which Gson parses
        // to null, and malformed JSON throws and is ignored, so both lead to the fetch-first
        // branch.
        String zoneId = requestParameters.getZoneId();
        AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("WaterfallManager"), "getWaterfallFromCache() Called.", null);
        WaterfallModel waterfallResponse = null;
        try {
            String waterfallJsonString = AdPreferences.getInstance().getPreferences().getString(zoneId, "");
            waterfallResponse = new Gson().fromJson(waterfallJsonString, WaterfallModel.class);
        } catch (Exception ignore) {
        }

        if (waterfallResponse != null) {
            AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("WaterfallManager"), "fetchWaterfallFromServer() Called.", null);
            // With a cached waterfall, a refresh is enqueued in the background while the stored
            // copy is used right away; the refreshed copy only affects later calls.
            fetchWaterfall(requestParameters, new WaterfallFetchCallback(this));
            ZoneCache cache = ZoneCache.getInstance();
            String cachedZoneId = requestParameters.getZoneId();
            String zoneLocalId = requestParameters.getZoneLocalId();
            // A new ZoneState replaces any earlier one for this local id, dropping trackers from
            // an earlier run; it is put in the cache before initTrackers, which receives only the
            // local id.
            ZoneState zoneState = new ZoneState(cachedZoneId, waterfallResponse);
            cache.zones.put(zoneLocalId, zoneState);
            cache.initTrackers(zoneLocalId);
            // The state moves to IN_REQUEST before the first network is chosen; chooseAdNetwork
            // sets FINISHED once no untried tracker remains.
            setRequestState(requestParameters.getZoneLocalId(), RequestStateEnum.IN_REQUEST);
            chooseAdNetwork(activity, requestParameters);
        } else {
            // No usable cache: fetch first, then either re-enter startWaterfall, which now finds
            // the stored JSON, or fail the request.
            fetchWaterfall(requestParameters, new WaterfallFetchListener() {
                @Override
                public void onFetched() {
                    // The activity may have finished during the fetch; then the zone is marked
                    // FINISHED and the caller gets a code 4 error instead of a waterfall run.
                    if (ActivityHelper.isFinished(activity)) {
                        setRequestState(requestParameters.getZoneLocalId(), RequestStateEnum.FINISHED);
                        TapsellUtils.runOnMainThread(new RequestErrorRunnable(requestParameters,
                                "Get Waterfall Takes So Long, and Activity is Dead!",
                                4));
                    } else {
                        startWaterfall(activity, requestParameters);
                    }
                }

                @Override
                public void onFetchFailed(String message) {
                    ErrorReporter errorReporter = ErrorReporter.getInstance();
                    String errorMessage = "No Waterfall in Cache and Waterfall API has Error: " + message;
                    ErrorLevel errorLevel = ErrorLevel.ERROR;
                    try {
                        // The error event goes to the remote-config reporting URL when both it and
                        // an auth header for it exist; otherwise it goes to the backend's fallback
                        // store path with a fixed header.
                        String sentryURL;
                        if (RemoteConfig.getInstance() != null) {
                            sentryURL = RemoteConfig.getInstance().getSentryURL();
                        } else {
                            sentryURL = null;
                        }
                        String authHeader = errorReporter.getAuthHeader(sentryURL);
                        if (sentryURL != null && authHeader != null) {
                            AdErrorReporter.sendErrorReport(errorReporter.eventBuilder.build(activity, errorMessage, errorLevel),
                                    sentryURL, authHeader);
                        } else {
                            AdErrorReporter.sendErrorReport(errorReporter.eventBuilder.build(activity, errorMessage, errorLevel),
                                    AdErrorReporter.backendUrl() + "api/64/store/",
                                    "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=SENTRY_PUBLIC_KEY");
                        }
                    } catch (Throwable e) {
                        // Any failure while reporting is only logged, so the request is still
                        // finished and the caller still notified below.
                        String reportError = e.getMessage();
                        AdLog.log(false, Log.ERROR, AdLog.buildLogTag(""), reportError, e);
                    }
                    // Runs whether or not the report was sent; the caller receives code 4 with the
                    // API message appended.
                    setRequestState(requestParameters.getZoneLocalId(), RequestStateEnum.FINISHED);
                    TapsellUtils.runOnMainThread(new RequestErrorRunnable(requestParameters,
                            "No Waterfall in Cache and Waterfall API has Error: " + message,
                            4));
                }
            });
        }
    }

    /**
     * Posts one entry per non-null tracker, in insertion order, to the request event endpoint;
     * status and timestamp come from RequestReportMapper, and message and code from the tracker's
     * request error fields.
     */
    public final void sendRequestReport(String localId) {
        LinkedHashMap<String, ZoneModelTracker> trackers = ZoneCache.getInstance().getTrackers(localId);
        ReportStatusMapper mapper = new RequestReportMapper();
        String requestId = getRequestId(localId);
        AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("RequestReportManager"), "sendReport() Called.", null);
        ArrayList<WaterfallViewInfo> viewInfos = new ArrayList<>();
        if (trackers != null) {
            for (Map.Entry<String, ZoneModelTracker> entry : trackers.entrySet()) {
                ZoneModelTracker tracker = entry.getValue();
                if (tracker != null) {
                    WaterfallItemStatus status = mapper.getStatus(tracker);
                    viewInfos.add(WaterfallViewInfo.WaterfallViewInfoBuilder.aWaterfallViewInfo(mapper.getTimestamp(tracker, status),
                            tracker.getAdNetworkEnum(), status).withMessage(tracker.getRequestErrorMessage())
                            .withErrorCode(tracker.getRequestErrorCode()).build());
                }
            }
        }
        WaterfallReportModel reportModel = new WaterfallReportModel(viewInfos);
        // Without a request id the path ends in "event/request/" with nothing after it.
        String reportRequestId = requestId == null ? "" : requestId;
        AdLog.log(false, Log.INFO, AdLog.buildLogTag("WebServices"), "sendRequestEvents() Called.", null);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(AdErrorReporter.backendUrl()
                + "event/request/{requestId}".replace("{requestId}", reportRequestId));
        requestBuilder.method("POST", RequestBody.create(AdErrorReporter.jsonMediaType, new Gson().toJson(reportModel)));
        Request request = requestBuilder.build();
        Call call = AdErrorReporter.httpClient.newCall(request);
        // The shared emptyCallback receives the result, so the report is fire-and-forget and its
        // errors do not reach the caller.
        WebServiceCallback<Void, DefaultErrorModel> reportCallback = AdErrorReporter.emptyCallback;
        call.enqueue(reportCallback);
    }

    /**
     * Works like sendRequestReport but uses ShowReportMapper, the trackers' show error fields and
     * the impression event endpoint.
     */
    public void sendShowReport(String localId) {
        LinkedHashMap<String, ZoneModelTracker> trackers = ZoneCache.getInstance().getTrackers(localId);
        ReportStatusMapper mapper = new ShowReportMapper();
        String requestId = getRequestId(localId);
        AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("ShowReportManager"), "sendReport() Called.", null);
        ArrayList<WaterfallViewInfo> viewInfos = new ArrayList<>();
        if (trackers != null) {
            for (Map.Entry<String, ZoneModelTracker> entry : trackers.entrySet()) {
                ZoneModelTracker tracker = entry.getValue();
                if (tracker != null) {
                    WaterfallItemStatus status = mapper.getStatus(tracker);
                    viewInfos.add(WaterfallViewInfo.WaterfallViewInfoBuilder.aWaterfallViewInfo(mapper.getTimestamp(tracker, status),
                            tracker.getAdNetworkEnum(), status).withMessage(tracker.getShowErrorMessage())
                            .withErrorCode(tracker.getShowErrorCode()).build());
                }
            }
        }
        WaterfallReportModel reportModel = new WaterfallReportModel(viewInfos);
        // An unknown request id gives the path "event/impression/" with an empty id.
        String reportRequestId = requestId == null ? "" : requestId;
        AdLog.log(false, Log.INFO, AdLog.buildLogTag("WebServices"), "send report", null);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(AdErrorReporter.backendUrl()
                + "event/impression/{requestId}".replace("{requestId}", reportRequestId));
        requestBuilder.method("POST", RequestBody.create(AdErrorReporter.jsonMediaType, new Gson().toJson(reportModel)));
        Request request = requestBuilder.build();
        Call call = AdErrorReporter.httpClient.newCall(request);
        WebServiceCallback<Void, DefaultErrorModel> reportCallback = AdErrorReporter.emptyCallback;
        call.enqueue(reportCallback);
    }
}
