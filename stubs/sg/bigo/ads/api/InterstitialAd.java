// Stand-in for the Bigo Ads SDK (not served): only the members this project calls.
package sg.bigo.ads.api;

public interface InterstitialAd extends Ad {
    boolean isExpired();

    void show();

    void setAdInteractionListener(AdInteractionListener listener);

    AdBid getBid();
}
