/*
 * Writes one string into the "oad_prefs" file, which OadManager.start reads its saved remote
 * config from.
 */
package app.core;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class Prefs {
	public static final String NAME = "oad_prefs";

	public static void putString(String key, String value) {
		Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
