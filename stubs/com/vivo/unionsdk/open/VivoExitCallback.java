package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK: a local sign-in with no account centre behind it. */
public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
