package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/** Stand-in for the vivo ad SDK: no network, no fill; plain placeholders so the game shell runs. */
public class VivoInterstitialAd {
    private final Activity activity;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Answers later on the main looper: ready, or failed when the activity is gone by then. */
    public void load() {
        // Fails only when the activity is finishing or destroyed, while the vivo SDK requests an
        // ad over the network, where no fill or errors also fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                listener.onAdFailed(new VivoAdError("activity is finishing, nowhere to show the ad"));
            } else {
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        TextView ad = new TextView(activity);
        ad.setText("广告");
        ad.setTextSize(32);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(200, 40, 60));
        ad.setHeight(600);
        ad.setOnClickListener(v -> listener.onAdClick());
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(ad)
                .setPositiveButton("关闭", null)
                .setOnDismissListener(d -> listener.onAdClosed())
                .create();
        dialog.setOnShowListener(d -> listener.onAdShow());
        dialog.show();
    }
}
