package app.ad.adapter;

import ir.tapsell.plus.f_2;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.u_2;

import adshow.ShowReporter;
import adshow.ZoneShowListener;

import task.AdLoadTask;

import adcallback.AdNetworkRequestCallback;
import adcallback.AdError;
import adcallback.AdShowEvent;
import adcallback.AdNetworkListener;
import adcallback.AdLoadEvent;
import adcallback.AdRequestListener;

public class AdNetworkAdapter {
    public AdNetworkListener networkListener;
    public AdRequestListener requestCallback;


    public void onRequestPrepared(GeneralAdRequestParams requestParams, AdRequestListener callback) {
    }

    public void onShowPrepared(AdNetworkShowParams showParams) {

    }

    public void onShowAd(AdShowEvent event) {
        // With no listener set, the show event is dropped and nothing is reported.
        if (networkListener != null) {
            // The listener must be a ZoneShowListener; any other implementation throws
            // ClassCastException here and in notifyAdEvent.
            ZoneShowListener showListener = (ZoneShowListener) networkListener;
            // Records the show for the zone before reporting the request result as successful.
            ShowReporter.reportShown(showListener.context, showListener.request.getZoneLocalId(), showListener.request.getZoneModel().getZoneId());
            ShowReporter.reportResult(showListener.context, showListener.request, true);
        }
    }

    public void onAdRequest(AdError adError) {
        if (requestCallback != null) {
            // The callback must be an AdNetworkRequestCallback, as in requestNetworkAd; any other
            // type throws ClassCastException.
            GeneralAdRequestParams requestParams = ((AdNetworkRequestCallback) requestCallback).requestParams;
            u_2.g(new f_2(requestParams, adError, 5));
        }
    }

    public void requestNetworkAd(AdLoadEvent loadEvent) {
        if (requestCallback != null) {
            AdNetworkRequestCallback callback = (AdNetworkRequestCallback) requestCallback;
            u_2.g(new AdLoadTask(callback, callback.zoneId, callback.requestParams, loadEvent, 1));
        }
    }

    public void notifyAdEvent(AdError event) {
        if (networkListener != null) {
            ((ZoneShowListener) networkListener).onError(event);
        }
    }
}
