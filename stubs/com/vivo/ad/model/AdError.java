package com.vivo.ad.model;

/** Stand-in for the vivo ad SDK: no network, no fill; plain placeholders so the game shell runs. */
public class AdError {
    private final String errorMsg;

    public AdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
