package com.cocos.game;

/**
 * The main screen that the splash moves to.
 */
public class first extends AppActivity {
}
