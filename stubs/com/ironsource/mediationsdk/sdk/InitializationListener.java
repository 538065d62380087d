// Stand-in for the IronSource (LevelPlay) SDK (not served): only the members this project calls.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
