package app.core;

import android.content.Context;

import adconfig.AdConfig;
import app.config.AdsConfig;
import core.AdFlowManager;
import remoteconfig.RemoteConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OadManager {
	/** The ads config in force; null until a remote config has been parsed. */
	public static AdsConfig config;
	public static RemoteConfig remoteConfig;

	/**
	 * Parses the "remote_config" JSON, whose keys are the AdsConfig field names, makes it the
	 * config in force and returns the three SDK keys; null when the value is not valid JSON.
	 */
	public static AdConfig parseConfig(String value) {
		try {
			JSONObject json = new JSONObject(value);
			AdsConfig ads = new AdsConfig();
			ads.appLovinSdkKey = json.optString("appLovinSdkKey", null);
			ads.appLovinPlacements = list(json, "appLovinPlacements");
			ads.bigoAppId = json.optString("bigoAppId", null);
			ads.bigoPlacements = list(json, "bigoPlacements");
			ads.ironSourceAppKey = json.optString("ironSourceAppKey", null);
			ads.ironSourcePlacements = list(json, "ironSourcePlacements");
			ads.secondaryAppLovinPlacements = list(json, "secondaryAppLovinPlacements");
			ads.secondaryBigoPlacements = list(json, "secondaryBigoPlacements");
			ads.secondaryIronSourcePlacements = list(json, "secondaryIronSourcePlacements");
			ads.facebookPriceFactor = json.optDouble("facebookPriceFactor", 1);
			ads.adMaxAgeSeconds = json.optInt("adMaxAgeSeconds", 0);
			config = ads;
			return new AdConfig(ads.appLovinSdkKey, ads.bigoAppId, ads.ironSourceAppKey);
		} catch (JSONException e) {
			return null;
		}
	}

	private static List<String> list(JSONObject json, String key) {
		List<String> list = new ArrayList<>();
		JSONArray array = json.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.optString(i));
		}
		return list;
	}

	public static void runAdFlow(Context context) {
		AdFlowManager.runAdFlow(context);
	}
}
