// Stand-in for the Bigo Ads SDK (not served): only the members this project calls.
// No ad network is reached: every load ends in "no fill" through the load listener.
package sg.bigo.ads.api;

public class InterstitialAdLoader {
    private final AdLoadListener listener;

    InterstitialAdLoader(AdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(InterstitialAdRequest request) {
        if (listener != null) {
            listener.onError(new AdError(1003, "No fill for slot " + request.slotId));
        }
    }

    public static class Builder {
        private AdLoadListener listener;

        public Builder withAdLoadListener(AdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}
