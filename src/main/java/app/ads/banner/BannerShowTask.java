/*
 * Runnable that carries one deferred banner-show step, chosen by kind, with its objects held in
 * untyped fields. Kind 1 shows a Tapsell banner. It either adds the banner view to an empty
 * container and fires the show event, or reports a not-ready or occupied-container error to the
 * banner's waterfall callback. Every other kind reports to an AdNetworkListener that the app is
 * not supported by the given network.
 */
package app.ads.banner;

import ir.tapsell.plus.adNetworks.tapsell.TapsellBannerResponse;
import ir.tapsell.plus.adNetworks.tapsell.TapsellStandardBanner;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

import app.ads.core.AdError;
import app.ads.core.AdNetwork;
import app.ads.core.AdNetworkListener;
import app.ads.core.AdShowEvent;
import app.ads.waterfall.WaterfallShowCallback;

public final class BannerShowTask implements Runnable
{
	/**
	 * Selects the branch in run: 1 is the Tapsell show, and any other value is the unsupported-app
	 * error.
	 */
	public final int kind;
	public final Object subject;
	public final Object target;
	public final Object payload;
	
	public BannerShowTask(Object subject, Object target, Object payload, int kind)
	{
		this.kind = kind;
		this.subject = subject;
		this.target = target;
		this.payload = payload;
	}
	
	/**
	 * Here target holds the show params and payload holds the banner response, the layout that
	 * case 1 casts back.
	 */
	public BannerShowTask(TapsellStandardBanner banner, TapsellBannerResponse bannerAd, AdNetworkStandardShowParams showParams)
	{
		this.kind = 1;
		this.subject = banner;
		this.payload = bannerAd;
		this.target = showParams;
	}
	
	@Override
	public final void run()
	{
		switch (this.kind)
		{
			// For this branch the general constructor must receive an AdNetwork, an
			// AdNetworkListener and the zone id string, or these casts throw ClassCastException.
			default:
				AdNetwork adNetwork = (AdNetwork)this.subject;
				AdNetworkListener adNetworkListener = (AdNetworkListener)this.target;
				String adNetworkZoneId = (String)this.payload;
				
				adNetworkListener.onShowError(
					new AdError(
						adNetworkZoneId,
						adNetwork.adNetworkEnum,
						"This App Is Not Supported by " + adNetwork.adNetworkEnum));
				break;
			case 1:
				TapsellStandardBanner banner = (TapsellStandardBanner)this.subject;
				TapsellBannerResponse bannerAd = (TapsellBannerResponse)this.payload;
				AdNetworkStandardShowParams showParams = (AdNetworkStandardShowParams)this.target;
				
				banner.getClass();
				// With no bannerView, the not-ready error goes to the waterfall callback if one is set, and
				// nothing is added.
				if (bannerAd.bannerView == null) {
					AdError notReadyError = new AdError (showParams.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, "Banner is not Ready!");
					
					if (banner.networkListener != null) ((WaterfallShowCallback) banner.networkListener).onShowError(notReadyError);
					return;
				}
				
				// The banner is added only to an empty container; a container that already has a
				// child is left untouched and the error below is sent instead.
				if (showParams.getAdContainer().getChildCount() == 0) {
					showParams.getAdContainer().addView(bannerAd.bannerView);
					
					banner.onShowAd(new AdShowEvent(showParams.getAdNetworkZoneId()));
					// adShown is set only after the show event has been passed on.
					banner.adShown = true;
					return;
				}
				
				AdError error = new AdError (showParams.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, "adContainer should not have child!");
				
				if (banner.networkListener != null) ((WaterfallShowCallback) banner.networkListener).onShowError(error);
		}
	}
}
