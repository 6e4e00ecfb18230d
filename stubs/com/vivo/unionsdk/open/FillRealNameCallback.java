package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK: a local sign-in with no account centre behind it. */
public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
