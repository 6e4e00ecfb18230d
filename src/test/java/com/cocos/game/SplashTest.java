/*
 * Tests of the splash activity against the ad SDK stubs and against three Robolectric shadows. By
 * default the ad dismisses itself after five seconds; the shadows give no ad fill, or an ad init
 * that keeps failing. The cases check when the splash starts first and finishes itself, that it
 * waits while paused, which keys it swallows, and what needStatistics answers across starts.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * The next started activity is taken off the queue here, so call this once per expected move.
     */
    private static void assertMovedToFirst(Activity splash) {
        assertEquals(first.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdShowsThenTheMainScreenFollows() {
        BaseSplashActivity splash = Robolectric.setupActivity(BaseSplashActivity.class);
        assertSame(RuntimeEnvironment.getApplication(), Mapplication.getInstance());
        // Nothing may start while the ad is still being shown.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Six seconds passes the stub's five-second show time, so its dismissal runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertMovedToFirst(splash);
    }

    @Test
    public void backAndHomeAreConsumed() {
        BaseSplashActivity splash = Robolectric.setupActivity(BaseSplashActivity.class);
        // Back and Home are expected to be swallowed and another key such as A passed on, with
        // none of them finishing the splash.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(0, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(0, KeyEvent.KEYCODE_A)));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void dismissalWhilePausedWaitsForResume() {
        // After pause the activity is created and started but not resumed when the ad dismisses
        // itself.
        ActivityController<BaseSplashActivity> controller =
                Robolectric.buildActivity(BaseSplashActivity.class).setup().pause();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // A dismissal while paused must not move on yet; resume is expected to do it.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.resume();
        assertMovedToFirst(controller.get());
    }

    @Test
    public void needStatisticsCountsStarts() {
        ActivityController<BaseSplashActivity> controller =
                Robolectric.buildActivity(BaseSplashActivity.class).create();
        BaseSplashActivity splash = controller.get();
        // Expected answers: true before any start; after one start, true gives false and false
        // gives true; after a second start, false also gives false.
        assertTrue(splash.needStatistics(true));

        controller.start();
        assertFalse(splash.needStatistics(true));
        assertTrue(splash.needStatistics(false));

        controller.stop().restart().start();
        assertFalse(splash.needStatistics(false));
    }

    /** An ad SDK with no fill: loadAd answers onNoAD. */
    @Implements(VivoSplashAd.class)
    public static class ShadowNoFillSplashAd {
        /**
         * Kept from the constructor so loadAd can answer it.
         */
        private SplashAdListener listener;
        /**
         * Set by close so the test can check that the splash closed the ad that had no fill.
         */
        boolean closed;

        @Implementation
        protected void __constructor__(Activity activity, SplashAdListener listener, SplashAdParams params) {
            this.listener = listener;
        }

        @Implementation
        protected void loadAd() {
            // Answers synchronously inside loadAd, so the splash sees no fill while still in
            // create.
            listener.onNoAD(new AdError("no fill"));
        }

        @Implementation
        protected void close() {
            closed = true;
        }
    }

    @Test
    @Config(shadows = ShadowNoFillSplashAd.class)
    public void noAdClosesAndMovesOnAtOnce() {
        // Only create runs: the no-fill answer comes at once, so the move to first should already
        // have happened.
        BaseSplashActivity splash = Robolectric.buildActivity(BaseSplashActivity.class).create().get();

        // Shadow.extract reaches the shadow behind the splash's vivoSplashAd field.
        ShadowNoFillSplashAd ad = Shadow.extract(splash.vivoSplashAd);
        assertTrue(ad.closed);
        assertMovedToFirst(splash);
    }

    /** An ad SDK whose init always fails at once, as with no network. */
    @Implements(VivoAdManager.class)
    public static class ShadowFailingAdManager {
        /**
         * Counts init calls; the test expects four, the first attempt plus three retries.
         */
        static int inits;

        @Implementation
        protected void init(Context context, String mediaId, VInitCallback callback) {
            // Only calls 1 to 99 fail and later calls get no answer, which bounds a retry loop
            // that keeps going.
            if (++inits < 100) {
                callback.failed(new VivoAdError(-1, "no network"));
            }
        }
    }

    @Test
    @Config(shadows = ShadowFailingAdManager.class)
    public void failedAdInitIsRetriedOnlyThreeTimes() {
        Robolectric.setupActivity(BaseSplashActivity.class);
        // Four inits: the first attempt plus three retries.
        assertEquals(4, ShadowFailingAdManager.inits);
    }
}
