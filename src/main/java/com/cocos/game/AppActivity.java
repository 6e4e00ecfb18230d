package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The main screen that the game runs on. It logs in through Platform and sets up both ads.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Platform.onInit(this);
        Ad_banner.get_interface().init_ad(this);
        Ad_interst.get_interface().init_ad(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks the exit prompt; the activity closes only once it is confirmed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Platform.onExit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
