package com.vivo.mobilead.banner;

/** Stand-in for the vivo ad SDK: no network, no fill; plain placeholders so the game shell runs. */
public class BannerAdParams {

    /** No server to ask: the position id and refresh interval are not used. */
    public static class Builder {
        public Builder(String positionId) {
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams();
        }
    }
}
