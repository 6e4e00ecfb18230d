/*
 * Only one intent is taken per step, and a screen line is printed only when its text differs from
 * the last one printed. That line joins the activity's class name with the texts of its visible
 * text views. When the latest dialog is showing, the line also gives that dialog's title, message
 * and visible positive and negative buttons.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start: does the Android system's part. It starts the launcher activity from the manifest, lets
 * time pass on the main looper, starts each activity that the current one asks for, and prints what
 * the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // resolveActivity gives null when no launcher activity is declared; launcher.activityInfo
        // then throws and the run fails.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        Activity activity = start(intent);
        String shown = "";
        // Fifteen one-second steps cover the splash stub's five-second ad and the move to the next
        // activity.
        for (int second = 0; second < 15; second++) {
            String screen = screen(activity);
            if (!screen.equals(shown)) {
                System.out.println("[screen] " + screen);
                shown = screen;
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // getNextStartedActivity takes the intent off the queue, so each requested start is
            // followed once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
            }
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("[start] " + type.getName());
        // setup runs create, start, post-create, resume and visible, as the system would for a
        // launched activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String screen(Activity activity) {
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        String screen = activity.getClass().getSimpleName() + " " + texts;
        // getLatestAlertDialog is not tied to this activity, so a dialog raised by an earlier one
        // still shows here while it is open.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            screen += " | dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage();
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                if (button != null && button.getVisibility() == View.VISIBLE) {
                    screen += " [" + button.getText() + "]";
                }
            }
        }
        return screen;
    }

    private static void texts(View view, List<String> texts) {
        // A view that is invisible or gone is skipped along with its whole subtree, so a hidden
        // banner adds no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button extends TextView, so button labels are collected here as well, and a ViewGroup is
        // walked only when it is not a TextView.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
