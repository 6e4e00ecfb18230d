package com.cocos.game;

/**
 * What the game calls on each ad: Ad_banner and Ad_interst.
 */
public interface Ad_Interface {
    void init_ad(AppActivity activity);
    void show_ad(AppActivity activity);
    void close_ad(AppActivity activity);
    void set_fail_event(Runnable event);
    void set_close_event(Runnable event);
    int get_state();
    String get_ad_id();
}
