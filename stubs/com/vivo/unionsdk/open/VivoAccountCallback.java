package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK: a local sign-in with no account centre behind it. */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String openId, String userName, String authToken);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
