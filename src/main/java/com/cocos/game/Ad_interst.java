/*
 * Shows a full-screen vivo interstitial each time show_ad is called. It builds and loads a new ad
 * object on the UI thread and displays it as soon as the SDK reports it ready. The state field
 * tracks progress: 1 while loading, 2 once shown, and back to 0 on failure or close. The one-shot
 * fail and close runnables set by the caller are fired from the ad callbacks.
 */
package com.cocos.game;

import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_interst implements Ad_Interface{

    private final static String TAG = "qrj";

    private  VivoInterstitialAd mVivoInterstitialAd;

    static Ad_interst _interface;
    public static Ad_interst get_interface(){
        if(_interface == null){
            _interface = new Ad_interst();
        }
        return _interface;
    }

    @Override
    public void show_ad(AppActivity activity) {
        if(get_ad_id() == null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVivoInstAD(activity);
            }
        });
    }

    @Override
    public void close_ad(AppActivity activity) {

    }

    @Override
    public void init_ad(AppActivity activity) {
    }

    Runnable _fail_event;
    @Override
    public void set_fail_event(Runnable event){
        _fail_event = event;
    }
    private void do_fail_event(){
        if(_fail_event != null){
            _fail_event.run();
            _fail_event = null;
        }
    }

    Runnable _close_event;
    @Override
    public void set_close_event(Runnable event){
        _close_event =  event;
    }

    private void do_close_event(){
        if(_close_event != null){
            _close_event.run();
            _close_event = null;
        }
    }

    int  state = 0;
    @Override
    public int get_state(){
        return  state;
    }



    private void showVivoInstAD(AppActivity activity) {
        // 显示VIVO插屏
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(get_ad_id());
        // A fresh ad object replaces any earlier one on every show; its ready callback shows that
        // same object.
        final VivoInterstitialAd[] ad = new VivoInterstitialAd[1];
        // The one-element array lets the listener reach the ad it belongs to: the listener is
        // created inside the ad's own constructor call, before any plain local variable could hold
        // the ad.
        mVivoInterstitialAd = ad[0] = new VivoInterstitialAd(activity,
                builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                // Once the ad is shown the fail hook is dropped, so a failure reported afterwards
                // does not fire it.
                _fail_event = null;
                state = 2;
            }

            @Override
            public void onAdFailed(final VivoAdError vivoAdError) {
                // 加载插屏广告错误回调
                Log.e("test", "vivoAdError " + vivoAdError.getErrorMsg());
                // Fires the caller's fail hook once, then marks the ad idle.
                do_fail_event();
                state = 0;
            }

            @Override
            public void onAdReady() {
                // 广告已经成功加载，可以进行插屏广告展示
                ad[0].showAd();
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
                // 广告被关闭回调
                do_close_event();
                state = 0;
            }
        });
        mVivoInterstitialAd.load();
        // Marks the ad as loading right after load is requested; the callbacks later move the
        // state to 2 or back to 0.
        state = 1;
    }

    @Override
    public String get_ad_id() {
        return Mapplication.INTERST_ID;
    }

}
