package app.core;

import android.app.Activity;
import android.content.Context;

import com.applovin.exoplayer2.a.s_2;
import com.applovin.exoplayer2.a.u_2;
import com.applovin.exoplayer2.a.v_2;
import com.applovin.exoplayer2.a.x_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

import adconfig.AdConfig;
import app.ads.AppLovinInitializer;
import app.ads.BigoSdkInitializer;
import app.ads.IronSourceInitializer;
import app.config.AdsConfig;
import configstore.ConfigCache;
import core.AdFlowManager;
import remoteconfig.RemoteConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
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

	/**
	 * Takes the saved remote config into use, then fetches and activates the remote one; v_2 keeps
	 * a changed value, and the first SDK to report initialized starts the ad flow.
	 */
	public static void start(Activity activity) {
		String saved = activity.getSharedPreferences(Prefs.NAME, Context.MODE_PRIVATE).getString("remote_config", null);
		if (saved != null) {
			parseConfig(saved);
		}
		remoteConfig = new RemoteConfig(new ConfigCache(), new ConfigCache(), TaskExecutors.MAIN_THREAD);
		b_2 fetchHandler = new b_2(activity);
		Task fetched = Tasks.forResult(null).continueWithTask(new v_2(fetchHandler, new HashMap<String, String>(), 0))
				.continueWithTask(new u_2(fetchHandler, new Date(), 0));
		Task activated = Tasks.forResult(remoteConfig.activatedCache.get());
		Tasks.whenAllComplete(fetched, activated).continueWithTask(new x_2(remoteConfig, fetched, activated))
				.addOnCompleteListener(new v_2(saved, activity, 0))
				.addOnCompleteListener(task -> {
					if (config == null) {
						return;
					}
					boolean[] pending = {true};
					AppLovinInitializer.initialize(activity, config.appLovinSdkKey, new v_2(pending, activity, 0));
					BigoSdkInitializer.initialize(activity, config.bigoAppId, new s_2(pending, activity, 0));
					IronSourceInitializer.initialize(activity, config.ironSourceAppKey, new u_2(pending, activity, 0));
				});
	}

	public static void runAdFlow(Context context) {
		AdFlowManager.runAdFlow(context);
	}
}
