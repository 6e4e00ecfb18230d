package com.vivo.mobilead.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the vivo ad SDK: no network, no fill; plain placeholders so the game shell runs. */
public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to reach here: the init always succeeds, answered later on the main looper. */
    public void init(Context context, String mediaId, final VInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::suceess);
    }
}
