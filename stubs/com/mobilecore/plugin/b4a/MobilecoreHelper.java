package com.mobilecore.plugin.b4a;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the MobileCore ad SDK's plug-in (an ad service, not rebuilt here): it shows no ads
 * and only logs each call, so that a run can see it was reached.
 */
public class MobilecoreHelper {
	public final String DIRECT_TO_MARKET = "DIRECT_TO_MARKET", INTERSTITIAL = "INTERSTITIAL", STICKEEZ = "STICKEEZ";
	public final int LOG_DEBUG = 3;

	public void init(BA ba, String devHash, int logLevel, String userId, java.util.List<Object> adUnits) {
		BA.LogInfo("MobileCore stand-in: init " + adUnits);
	}
	public void setStickeezPosition(BA ba, int position) {
		BA.LogInfo("MobileCore stand-in: stickeez position " + position);
	}
	public void showStickee() {
		BA.LogInfo("MobileCore stand-in: showStickee");
	}
	public void showInterstitial() {
		BA.LogInfo("MobileCore stand-in: showInterstitial");
	}
	public void directToMarket() {
		BA.LogInfo("MobileCore stand-in: directToMarket");
	}
}
