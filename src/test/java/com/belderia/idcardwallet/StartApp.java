/*
 * Runs the app's launch under Robolectric: starts an AdConfigServer from stubs/ad-config.json,
 * points IDAdConstants.Ad_BaseUrl at it, builds Splash_Activity, then steps the main looper and
 * builds each activity the current screen starts. It ends by printing the last screen's class, its
 * texts and those of the latest dialog that is still showing.
 */
package com.belderia.idcardwallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.belderia.idcardwallet.activities.Splash_Activity;
import com.belderia.idcardwallet.utils.IDAdConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import standin.AdConfigServer;

/**
 * The start command (README): launches Splash_Activity with the ad-config stand-in up, steps the
 * clock through the splash, follows the screens it starts and prints where the launch ends.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AdConfigServer server = AdConfigServer.start(new File("stubs/ad-config.json"));
        IDAdConstants.Ad_BaseUrl = server.url();
        Activity activity = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // 150 steps of 100 ms give 15 s of looper time; the 10 ms real sleep lets other threads
        // post their results back to the main looper.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            // Each step follows at most one started intent, and only from the current activity.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Texts: " + TestUtil.texts(activity.getWindow().getDecorView(), new ArrayList<>()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + TestUtil.texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
        }
        server.stop();
    }
}
