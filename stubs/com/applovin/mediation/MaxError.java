// Stand-in for the AppLovin MAX mediation SDK (not served): only the members this project calls.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
