/*
 * Holds the vivo ad, game and analytics IDs as constants. It also keeps the running Application in
 * a static field so static code such as Platform can reach an application context.
 */
package com.cocos.game;

import android.app.Application;

public class Mapplication extends Application {

    public static final String APP_ID = "YOUR_VIVO_MEDIA_ID";
    public static final String BANNER_ID = "YOUR_VIVO_BANNER_POSITION_ID";
    public static final String INTERST_ID = "YOUR_VIVO_INTERSTITIAL_POSITION_ID";
    public static final String KAIPING_ID = "YOUR_VIVO_SPLASH_POSITION_ID";
    public static final String VIDEO_ID = "YOUR_VIVO_VIDEO_POSITION_ID";
    public static final String UM_ID = "YOUR_UMENG_APPKEY";
    public static final String GAME_ID = "YOUR_VIVO_GAME_APP_ID";

    public static final String NATIVED_BANNER_ID = "";
    public static final String NATIVED_INSTERST = "YOUR_VIVO_NATIVE_INTERSTITIAL_POSITION_ID";
    public static final String NATIVED_ICON = "YOUR_VIVO_NATIVE_ICON_POSITION_ID";

    private static  Mapplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static  Mapplication getInstance(){
        // Null until onCreate has run for the application.
        return instance;
    }
}
