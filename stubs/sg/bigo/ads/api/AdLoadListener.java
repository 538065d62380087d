// Stand-in for the Bigo Ads SDK (not served): only the members this project calls.
package sg.bigo.ads.api;

public interface AdLoadListener {
    void onAdLoaded(Ad ad);

    void onError(AdError error);
}
