// Stand-in for the Bigo Ads SDK (not served): only the members this project calls.
// No ad network is reached: every load fills at once with a plain ad that has no bid, and showing
// it reports an impression, then closed; a shown ad is expired.
package sg.bigo.ads.api;

public class InterstitialAdLoader {
    private final AdLoadListener listener;

    InterstitialAdLoader(AdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(InterstitialAdRequest request) {
        listener.onAdLoaded(new InterstitialAd() {
            private AdInteractionListener interaction;
            private boolean expired;

            public boolean isExpired() {
                return expired;
            }

            public void show() {
                expired = true;
                interaction.onAdImpression();
                interaction.onAdClosed();
            }

            public void setAdInteractionListener(AdInteractionListener listener) {
                interaction = listener;
            }

            public AdBid getBid() {
                return null;
            }

            public void destroy() {
                expired = true;
            }
        });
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
