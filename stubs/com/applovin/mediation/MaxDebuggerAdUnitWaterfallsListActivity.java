// Stand-in for the AppLovin MAX mediation SDK (not served): only the members this project calls.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitWaterfallsListActivity extends Activity {
}
