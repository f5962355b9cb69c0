/*
 * Keeps server settings in PreferenceService and a static base URL, behind a lazily created
 * singleton. A boolean check flag is read and written through static methods, and the server URL
 * through instance methods. getBaseUrl reads the stored server URL, adds a trailing slash if one
 * is missing, saves the result in the static baseUrl and returns it.
 */
package com.belbevo.lfgos.utils;

import android.content.Context;

public class ServerData {

	private static boolean flag = true;
	private static ServerData instance = null;
	public static boolean enabled = true;
	private static int infoCode = 173;
	static String baseUrl;
	private static String vodafoneCheckKey = "VodafoneCheck";

	private ServerData() {
	}

	public static void setVodafoneCheck(boolean isVodafoneCheck) {
		PreferenceService.getInstance().putBoolean(vodafoneCheckKey, isVodafoneCheck);
	}

	public static boolean isVodafoneCheck() {
		return PreferenceService.getInstance().getBoolean(vodafoneCheckKey);
	}


	static boolean getFlag() {
		return flag;
	}

	public static int getInfoCode() {
		return infoCode;
	}

	public static ServerData getInstance() {
		if (instance == null) {
			instance = new ServerData();
		}
		return instance;
	}

	public String getInfo(Context context) {
		return InfoUtil.getSchoolCode(infoCode);
	}

	public void setServerUrl(String serverUrl) {
		PreferenceService.getInstance().putString("ServerUrl", serverUrl);
	}

	public String getServerUrl() {
		return PreferenceService.getInstance().getString("ServerUrl");
	}

	public static void setBaseUrl(String url) {
		ServerData.baseUrl = url;
	}

	public String getBaseUrl() {
		String url = getServerUrl();
		// For example, a stored value ending in "api" becomes "api/", one already ending in "/" is
		// kept as is, and null stays null.
		setBaseUrl(url != null && !url.endsWith("/") ? url + "/" : url);
		return baseUrl;
	}

}
