package com.vncoder.startAppInAppPlus;

import anywheresoftware.b4a.BA;

/** Stand-in for the StartApp in-app ad SDK's plug-in (an ad service, not rebuilt here): it shows no ads and only logs each call. */
public class startAppInAppPlus {
	public void Initialize(BA ba, String developerId, String appId) {
		BA.LogInfo("StartApp stand-in: Initialize");
	}
	public void showSlider() {
		BA.LogInfo("StartApp stand-in: showSlider");
	}
	public void splash(BA ba, String appName) {
		BA.LogInfo("StartApp stand-in: splash " + appName);
	}
}
