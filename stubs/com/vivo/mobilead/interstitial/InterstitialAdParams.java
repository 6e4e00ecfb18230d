package com.vivo.mobilead.interstitial;

/** Stand-in for the vivo ad SDK: no network, no fill; plain placeholders so the game shell runs. */
public class InterstitialAdParams {

    /** No server to ask: the position id is not used. */
    public static class Builder {
        public Builder(String positionId) {
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams();
        }
    }
}
