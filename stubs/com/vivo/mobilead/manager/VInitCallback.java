package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK: no network, no fill; plain placeholders so the game shell runs. */
public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}
