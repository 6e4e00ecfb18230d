/*
 * The SDK init calls in onCreate run before the splash ad is requested. Leaving for first.class
 * waits on the canJump flag, which onPause clears and onResume sets. A dismissal that arrives
 * while the screen is in the background is therefore held until the user returns. mStartedCount
 * counts onStart calls for needStatistics.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.hnkc.yyjmnq.vivo.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VOpenLog;

/**
 * Splash screen. It starts the ad and analytics SDKs, shows a splash ad, then replaces itself with
 * nextActivity_class.
 */
public class BaseSplashActivity extends Activity {

    private static final String TAG = "SplashActivity";

    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;
    public boolean canJump = false;
    private int mStartedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Platform.init_game_ad();
        Platform.init_um();

        doInit();
    }

    protected void doInit() {
        fetchSplashAd(this);
        loadAd(this, mSplashAdListener);
        Log.v("qrj", "********开屏广告********");
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    protected void fetchSplashAd(Activity activity) {
        builder = new SplashAdParams.Builder("YOUR_VIVO_SPLASH_POSITION_ID");// Splash ADID
        // Gives the SDK up to 3000 ms to fetch a splash ad.
        builder.setFetchTimeout(3000);
        builder.setAppTitle(getResources().getString(R.string.app_name));
        builder.setAppDesc("娱乐休闲首选游戏");
        builder.setSplashOrientation(1);
    }

    protected void loadAd(Activity activity, SplashAdListener listener) {
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            VOpenLog.d(TAG, "onADDismissed");
            showTip("广告消失");
            next();
        }
        @Override
        public void onNoAD(AdError error) {
            VOpenLog.d(TAG, "onNoAD:" + error.getErrorMsg());
            showTip("没有广告：" + error.getErrorMsg());
            // Closes the splash ad object, then leaves at once without the canJump check.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            VOpenLog.d(TAG, "onADPresent");
            showTip("广告展示成功");
        }

        @Override
        public void onADClicked() {
            VOpenLog.d(TAG, "onADClicked");
            showTip("广告被点击");
        }
    };

    private void next() {
        // Example: if the ad is dismissed in the foreground, canJump is already true from
        // onResume, so it leaves now. If it is dismissed after onPause, canJump is false, so it
        // only sets the flag; the next onResume sees true and calls next again to leave.
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    protected void showTip(String msg) {
    }
    private Class nextActivity_class = first.class;
    private void toNextActivity() {
        // 至主界面。
        Intent intent = new Intent();
        intent.setClass(this, nextActivity_class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from first.class does not return
        // here.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        // Set after the check, so the first resume only arms the flag without leaving.
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME) {
            return super.onKeyDown(keyCode, event);
        } else {
            // Back and Home are consumed so these keys cannot leave the splash.
            return true;
        }
    }

    /**
     * 根据启动次数判断是否需要统计：冷启动时仅首次，否则前两次。
     */
    public boolean needStatistics(boolean isColdStart) {
        if (isColdStart) {
            // Example: before any onStart the count is 0, so both cases return true. After one
            // onStart, only the non-cold case (1 < 2) returns true.
            return mStartedCount < 1;
        }
        return mStartedCount < 2;
    }

    private void init_ad() {
    }

    protected void startActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }
}
