package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

/** Stand-in for the vivo ad SDK: no network, no fill; plain placeholders so the game shell runs. */
public class VivoBannerAd {
    private final TextView adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        adView = new TextView(activity);
        adView.setText("广告");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.BLACK);
        adView.setBackgroundColor(Color.rgb(255, 200, 60));
        adView.setPadding(120, 24, 120, 24);
        adView.setOnClickListener(v -> listener.onAdClick());
        // Always posts onAdReady without any request, unlike the vivo SDK, which loads over the
        // network.
        new Handler(Looper.getMainLooper()).post(listener::onAdReady);
    }

    public View getAdView() {
        return adView;
    }
}
