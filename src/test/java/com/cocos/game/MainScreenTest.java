/*
 * Tests of the login, real-name and exit prompts the main screen raises through the union SDK
 * stub, judged by the dialogs and toasts Robolectric records. Each test starts a fresh first
 * activity, whose onCreate is expected to show the login dialog at once. Buttons are clicked and
 * the main looper is idled so that posted callbacks run before each assertion. One test swaps in a
 * shadow that keeps the real-name callback so every status can be fed by hand.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private first main;

    @Before
    public void openMainScreen() {
        main = Robolectric.setupActivity(first.class);
    }

    /**
     * Reads the most recent dialog, so call it right after the step that should raise it.
     */
    private static AlertDialog dialogTitled(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static void press(AlertDialog dialog, int which, String text) {
        assertEquals(text, dialog.getButton(which).getText().toString());
        dialog.getButton(which).performClick();
        // Idling runs callbacks the stub posts, such as the real-name answer, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginShowsTheRealNameStatus() {
        AlertDialog login = dialogTitled("vivo账号登录");
        // The first line of the message is a three-character label, colon included, then the user
        // name. substring(3) therefore leaves vivo_ followed by eight characters.
        String account = shadowOf(login).getMessage().toString().split("\n")[0].substring(3);
        press(login, AlertDialog.BUTTON_POSITIVE, "登录");
        // The stub answers status 5, so the toast expected is the last text in the status list.
        assertEquals("非vivo手机不支持", ShadowToast.getTextOfLatestToast());
        // No log line may contain the account name.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg.contains(account));
        }
    }

    @Test
    public void cancelledLoginAsksAgainUntilLoggedIn() {
        AlertDialog login = dialogTitled("vivo账号登录");
        press(login, AlertDialog.BUTTON_NEGATIVE, "取消");

        AlertDialog tips = dialogTitled("提示");
        // The tips dialog must not be cancellable, so the player has to choose one of its buttons.
        assertFalse(shadowOf(tips).isCancelable());
        assertEquals("拒绝", tips.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        press(tips, AlertDialog.BUTTON_POSITIVE, "确定");

        // Confirming the tips is expected to open a new login dialog rather than show the old one
        // again.
        assertNotSame(login, dialogTitled("vivo账号登录"));
    }

    /** A union SDK that keeps the real-name callback instead of answering it. */
    @Implements(VivoUnionSDK.class)
    public static class ShadowRealNameSDK {
        /**
         * Static so the test can reach the callback the activity passed in; it holds only the last
         * one given.
         */
        static FillRealNameCallback callback;

        @Implementation
        protected static void fillRealNameInfo(Activity activity, FillRealNameCallback realName) {
            callback = realName;
        }
    }

    @Test
    @Config(shadows = ShadowRealNameSDK.class)
    public void eachRealNameStatusShowsItsOwnText() {
        // Logging in is expected to ask for the real-name status, which this shadow captures
        // instead of answering.
        press(dialogTitled("vivo账号登录"), AlertDialog.BUTTON_POSITIVE, "登录");
        String[] texts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持"};
        // Statuses 0 to 5 map by index onto the texts array; status 2, for example, must toast the
        // third text.
        for (int status = 0; status < texts.length; status++) {
            ShadowRealNameSDK.callback.onRealNameStatus(status);
            assertEquals(texts[status], ShadowToast.getTextOfLatestToast());
        }
        // Clearing earlier toasts lets the count start from 0, so out-of-range statuses 6 and -1
        // must show none.
        ShadowToast.reset();
        ShadowRealNameSDK.callback.onRealNameStatus(6);
        ShadowRealNameSDK.callback.onRealNameStatus(-1);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    private AlertDialog pressBack() {
        // Back must be consumed, returning true, and must open the exit dialog.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        return dialogTitled("退出游戏");
    }

    @Test
    public void backAsksBeforeLeaving() {
        press(pressBack(), AlertDialog.BUTTON_NEGATIVE, "取消");
        // Cancel keeps the activity alive, while the exit button is expected to finish it.
        assertFalse(main.isFinishing());

        press(pressBack(), AlertDialog.BUTTON_POSITIVE, "退出");
        assertTrue(main.isFinishing());
    }
}
