package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.splash.SplashAdListener;

/** Stand-in for the vivo ad SDK: no network, no fill; plain placeholders so the game shell runs. */
public class VivoSplashAd {
    private static final long SHOW_MILLIS = 5000;

    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismiss = this::dismiss;
    private LinearLayout placeholder;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    /** Lays a full-screen placeholder over the activity, then dismisses it on skip or after a while. */
    public void loadAd() {
        placeholder = new LinearLayout(activity);
        placeholder.setOrientation(LinearLayout.VERTICAL);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(25, 60, 120));
        placeholder.addView(text(params.appTitle, 28));
        placeholder.addView(text(params.appDesc, 16));
        Button skip = new Button(activity);
        skip.setText("跳过");
        skip.setOnClickListener(v -> dismiss());
        placeholder.addView(skip);
        placeholder.setOnClickListener(v -> listener.onADClicked());
        activity.addContentView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(listener::onADPresent);
        // Dismisses after a fixed five seconds and never calls onNoAD, unlike the vivo SDK, which
        // fetches an ad and reports onNoAD when none comes.
        handler.postDelayed(dismiss, SHOW_MILLIS);
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        if (placeholder != null && placeholder.getParent() != null) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
    }

    private void dismiss() {
        close();
        listener.onADDismissed();
    }

    private TextView text(String value, int size) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
