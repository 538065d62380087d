// Stand-in for the IronSource (LevelPlay) SDK (not served): only the members this project calls.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public interface AdInfo {
    double getRevenue();

    String getAdNetwork();
}
