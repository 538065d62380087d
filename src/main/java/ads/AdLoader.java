package ads;

import android.app.Activity;
import android.content.Context;

import app.ads.AdAdapter;
import app.ads.AdLoadCallback;
import app.ads.AdManager;

import com.applovin.exoplayer2.a.v_2;

import java.util.Collections;
import java.util.List;

/**
 * Loads placements with the adapters AdManager keeps. The callback is told once, on the first
 * placement that is ready or fills; each placement has at most one load in flight.
 */
public class AdLoader {
	public static void load(Context context, String placement, AdLoadCallback callback) {
		load(context, Collections.singletonList(placement), callback);
	}

	public static void load(Context context, List<String> placements, AdLoadCallback callback) {
		AdLoadCallback[] pending = {callback};
		for (String placement : placements) {
			AdAdapter ad = AdManager.adsByPlacement.get(placement);
			if (ad != null && ad.isReady()) {
				new v_2(placement, pending, 0).notifyResult(true);
				continue;
			}
			if (ad == null || !(context instanceof Activity) || Boolean.TRUE.equals(AdLoadState.loading.get(placement))) {
				continue;
			}
			AdLoadState.loading.put(placement, Boolean.TRUE);
			ad.load((Activity) context, placement, new v_2(placement, pending, 0));
		}
	}
}
