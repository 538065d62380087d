// Stand-in for the AppLovin MAX mediation SDK (not served): only the members this project calls.
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getNetworkName();
}
