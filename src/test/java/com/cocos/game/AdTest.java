/*
 * Robolectric tests of the two ad wrappers as the main screen sets them up. They check where the
 * banner placeholder sits and how it is shown and hidden, and the interstitial's load, show and
 * close cycle with its state numbers and callbacks. Each test clears both static instances before
 * starting a fresh first activity, so the get_interface calls in onCreate start from null. The
 * main looper is idled by hand because the SDK stubs answer through tasks posted to it.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    private first main;

    @Before
    public void openMainScreen() {
        // The static fields outlive each activity, so resetting them keeps one test's ad state and
        // callbacks out of the next.
        Ad_banner._interface = null;
        Ad_interst._interface = null;
        main = Robolectric.setupActivity(first.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerWaitsHiddenAtTheBottomUntilShown() {
        ViewGroup content = main.findViewById(android.R.id.content);
        // The banner is expected to be the last child of the content frame, added after anything
        // else there.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertSame(LinearLayout.class, banner.getClass());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals("广告", ((TextView) ((ViewGroup) banner).getChildAt(0)).getText().toString());
        assertEquals(View.GONE, banner.getVisibility());

        // A new Ad_banner that was never initialised is expected to leave the view GONE; only the
        // instance from get_interface, which onCreate initialised, controls it.
        new Ad_banner().show_ad(main);
        assertEquals(View.GONE, banner.getVisibility());

        Ad_banner.get_interface().show_ad(main);
        assertEquals(View.VISIBLE, banner.getVisibility());
        Ad_banner.get_interface().close_ad(main);
        // close_ad is expected to hide with INVISIBLE, not GONE, so the banner keeps its layout
        // space.
        assertEquals(View.INVISIBLE, banner.getVisibility());

        new Ad_banner().close_ad(main);
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    /** show_ad, the ad's answer, then its close button if it is on screen. */
    private void showAndClose(Ad_interst ad) {
        ad.show_ad(main);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Press close only when a dialog is up and the state is 2. After a failed load no ad
        // dialog appears, and the latest dialog may be another one, such as the login prompt.
        if (dialog.isShowing() && ad.get_state() == 2) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        }
    }

    @Test
    public void interstitialLoadsShowsAndClosesOnce() {
        Ad_interst ad = Ad_interst.get_interface();
        AtomicInteger closed = new AtomicInteger();
        ad.set_close_event(closed::incrementAndGet);

        ad.show_ad(main);
        // State 1 right after show_ad, because the stub posts its answer. After idling it becomes
        // 2, once the ad is shown, and 0 after closing.
        assertEquals(1, ad.get_state());
        idle();
        assertEquals(2, ad.get_state());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, closed.get());
        assertEquals(0, ad.get_state());

        // A second full cycle must leave the count at 1, so the close callback is expected to run
        // only once.
        showAndClose(ad);
        assertEquals(1, closed.get());
    }

    @Test
    public void failCallbackRunsOnceOnFailureAndIsDroppedOnceTheAdShows() {
        Ad_interst ad = Ad_interst.get_interface();
        AtomicInteger failed = new AtomicInteger();
        ad.set_fail_event(failed::incrementAndGet);
        // Finishing the activity makes the stub's posted load answer onAdFailed, which drives the
        // fail path.
        main.finish();
        showAndClose(ad);
        assertEquals(1, failed.get());
        assertEquals(0, ad.get_state());
        // After one failure the callback is expected to be dropped, so a second failure does not
        // add to the count.
        showAndClose(ad);
        assertEquals(1, failed.get());

        main = Robolectric.setupActivity(first.class);
        ad.set_fail_event(failed::incrementAndGet);
        // This show succeeds, which should drop the fail callback, so the later failure on the
        // finished activity leaves the count at 1.
        showAndClose(ad);
        main.finish();
        showAndClose(ad);
        assertEquals(1, failed.get());
        assertEquals(0, ad.get_state());
    }
}
