/*
 * Loads and shows an AdMob banner for the ad-adapter layer. requestAd stores the callback, clears
 * adShown and queues an AdTask on the main thread. loadBanner maps the requested banner type to an
 * AdMob size, builds an AdView and reports the result through notifyLoad or notifyLoadError. A
 * loaded banner travels as an AdMobBannerResponse that wraps its AdView. showAd adds that view to
 * the caller's container, and destroyAd empties the container and destroys the view.
 */
package app.ads.banner;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ir.tapsell.plus.AdTask;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

import app.ads.adapter.StandardBannerAdapter;
import app.ads.admob.AdMobSizes;
import app.ads.config.AdConfigHolder;
import app.ads.core.AdError;
import app.ads.core.AdLoadEvent;
import app.ads.core.AdapterRequestCallback;
import app.ads.core.AdShowEvent;
import app.tapsell.util.AdLog;
import app.tapsell.util.TapsellUtils;

/**
 * AdMob standard banner.
 */
public class AdMobStandardBanner extends StandardBannerAdapter
{
	
	@Override
	public void requestAd(StandardBannerAdRequestParams params, AdapterRequestCallback adRequestCallback)
	{
		// The callback and adShown are reset on every request, so each request starts unshown and
		// reports to its own callback.
		this.requestCallback = adRequestCallback;
		this.adShown = false;
		
		// The work is queued on the main thread as an AdTask built from this adapter, the params
		// and the value 3; requestAd itself loads nothing.
		TapsellUtils.runOnMainThread(new AdTask(this, params, 3));
	}
	
	private void loadBanner(StandardBannerAdRequestParams params)
	{
		AdSize admobAdSize = AdMobSizes.toAdSize(params.getTapsellPlusBannerType());
		// A banner type with no AdMob size ends the load here with a load error, and no AdView is
		// created.
		if (admobAdSize == null)
		{
			AdLog.log(false, Log.ERROR, AdLog.buildLogTag("AdMobStandardBanner"), "This Banner Size is not Valid for AdMob!", null);
			
			notifyLoadError(new AdError(
				params.getAdNetworkZoneId(),
				AdNetworkEnum.AD_MOB,
				"This Banner Size is not Valid for AdMob!"));
			return;
		}
		
		AdView adView = new AdView(params.getActivity());
		adView.setAdSize(admobAdSize);
		adView.setAdUnitId(params.getAdNetworkZoneId());
		
		adView.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				// The response wraps this same AdView, so the view that loaded is the one showAd
				// later adds.
				notifyLoad(new AdMobBannerResponse(adView));
			}
			
			@Override
			public void onAdFailedToLoad(LoadAdError error)
			{
				notifyLoadError(new AdError(params.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, error.getMessage()));
			}
		});
		
		// Without user consent, the npa=1 extra asks AdMob for non-personalized ads; with consent
		// the bundle stays empty but is still attached.
		final Bundle nonPersonalizedAdBundle = new Bundle();
		
		if (!AdConfigHolder.getInstance().userConsent) nonPersonalizedAdBundle.putString("npa", "1");
		
		adView.loadAd(
			new AdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, nonPersonalizedAdBundle)
				.build());
	}
	
	@Override
	public void showAd(AdNetworkStandardShowParams params)
	{
		super.showAd(params);
		
		AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("AdMobStandardBanner"), "showStandardBannerAd() Called.", null);
		
		final AdError adError;
		
		// A null response, or one from another network, fails this instanceof check and becomes a
		// show error.
		if (!(params.getAdResponse() instanceof AdMobBannerResponse))
		{
			String msg = "The Ad Response Is Not Instance of " + AdNetworkEnum.AD_MOB;
			
			AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("AdMobStandardBanner"), msg, null);
			
			adError = new AdError(
				params.getAdNetworkZoneId(),
				AdNetworkEnum.AD_MOB,
				"The Ad Response Is Not Instance of " + AdNetworkEnum.AD_MOB);
		}
		else
		{
			((AdMobBannerResponse) params.getAdResponse()).getClass();
			AdView adView = ((AdMobBannerResponse) params.getAdResponse()).adView;
			// Only a non-null AdView is added. The show event goes out before adShown is set, and
			// the early return skips notifyShowError.
			if (adView != null)
			{
				params.getAdContainer().addView(adView);
				onShowAd(new AdShowEvent(params.getAdNetworkZoneId()));
				adShown = true;
				return;
			}
			
			String msg = "The Ad Is Null to Show!";
			
			AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("AdMobStandardBanner"), msg, null);
			
			adError = new AdError(
				params.getAdNetworkZoneId(),
				AdNetworkEnum.AD_MOB,
				msg);
		}
		
		notifyShowError(adError);
	}
	
	@Override
	public void destroyAd(AdLoadEvent adLoadEvent, ViewGroup adContainer)
	{
		// The container is emptied even when the event is not an AdMob response, but only AdMob
		// responses get their AdView destroyed.
		if (adContainer != null)
			adContainer.removeAllViews();
		
		if (!(adLoadEvent instanceof AdMobBannerResponse))
			return;
		
		((AdMobBannerResponse) adLoadEvent).getClass();
		((AdMobBannerResponse) adLoadEvent).adView.destroy();
	}
	
	/**
	 * Static entry point that runs the private loadBanner for the given adapter.
	 */
	public static void requestBanner(AdMobStandardBanner banner, StandardBannerAdRequestParams params)
	{
		banner.loadBanner(params);
	}
}
