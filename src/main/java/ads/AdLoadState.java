package ads;

import java.util.HashMap;
import java.util.Map;

/** Placements with an AdLoader load in flight. */
public class AdLoadState {
	public static final Map<String, Boolean> loading = new HashMap<>();
}
