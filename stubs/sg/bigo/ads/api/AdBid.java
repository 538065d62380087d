// Stand-in for the Bigo Ads SDK (not served): only the members this project calls.
package sg.bigo.ads.api;

public interface AdBid {
    double getPrice();

    void notifyWin(double secondPrice, String secondBidder);

    void notifyLoss(double firstPrice, String firstBidder, int lossReason);
}
