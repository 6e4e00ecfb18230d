/*
 * Keeps a single bottom-of-screen vivo banner for the game's activity, and init_ad must run first.
 * It adds a vertical container to the activity's content, creates the banner with the
 * Mapplication.BANNER_ID position, and puts the banner's view inside it, hidden. show_ad and
 * close_ad then only toggle that container's visibility on the UI thread, so the banner is created
 * once and reused. The fail and close hooks are one-shot runnables that are held until they run.
 */
package com.cocos.game;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_banner  implements Ad_Interface {
    private final static String TAG = "qrj";
    private VivoBannerAd mBottomVivoBannerAd; // 底部Banner对象

    static Ad_banner _interface;
    /**
     * Lazily creates the one shared instance on the first call; later calls return that same
     * object.
     */
    public static Ad_banner get_interface(){
        if(_interface == null){
            _interface = new Ad_banner();
        }
        return _interface;
    }


    @Override
    public void init_ad(AppActivity activity) {
        if(get_ad_id() == null){
            return;
        }
        initVivoBanner(activity);
    }

    @Override
    public void show_ad( AppActivity activity) {
        if(get_ad_id() == null){
            return;
        }
        // Posted to the UI thread because Android views may only be changed on the thread that
        // created them.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_banner();
            }
        });
    }

    @Override
    public void close_ad(AppActivity activity) {
        if(get_ad_id() == null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_banner();
            }
        });
    }
    Runnable _fail_event;
    @Override
    public void set_fail_event(Runnable event){
        _fail_event = event;
    }
    /**
     * Runs the stored fail hook at most once: it is cleared after running, so a second call does
     * nothing until set_fail_event stores a new one.
     */
    public void do_fail_event(){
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

    public void do_close_event(){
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

    private LinearLayout adMiniLayout;  // 底部Banner所需布局
    // 初始化VIVO BANNER
    private void initVivoBanner(AppActivity activity) {
        // 这个布局是放banner广告的
        adMiniLayout = new LinearLayout (activity);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams bannerLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // Pins the container to the bottom of the activity's content frame, centred horizontally.
        bannerLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        activity.addContentView(adMiniLayout, bannerLayoutParams);

        BannerAdParams.Builder builder = new BannerAdParams.Builder(get_ad_id());
        // Asks the SDK to refresh the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        mBottomVivoBannerAd = new VivoBannerAd(activity, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                Log.d("test", "onAdShow: Bottom");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d("test", "reason: Bottom"+vivoAdError);
            }

            @Override
            public void onAdReady() {
                Log.d("test", "onAdReady: Bottom");
            }

            @Override
            public void onAdClick() {
                Log.d("test", "onAdClick: Bottom");
            }

            @Override
            public void onAdClosed() {
                Log.d("test", "onAdClosed: Bottom");
            }
        });
        // 获取模版参数设置view并填充activity中
        View bannerAdView = mBottomVivoBannerAd.getAdView();
        adMiniLayout.addView(bannerAdView);
        // Starts hidden, with GONE taking no layout space, until show_ad makes it visible.
        adMiniLayout.setVisibility(View.GONE);
    }

    // 显示VIVO 底部Minibanner
    private void show_banner() {
        // Null until init_ad has run, so showing before init does nothing.
        if (adMiniLayout != null) {
            adMiniLayout.setVisibility(View.VISIBLE);
        }
    }

    // 关闭VIVO 底部MiniBanner
    private void close_banner() {
        if (adMiniLayout != null) {
            // INVISIBLE, unlike the initial GONE, hides the container but keeps its layout space.
            adMiniLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String get_ad_id() {
        return Mapplication.BANNER_ID;
    }
}
