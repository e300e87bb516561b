/*
 * Robolectric tests of the splash screen. Its ad shows in splash_container, and the screen hands
 * over to MainActivity in four cases: after 3000 ms of looper time, at once on skip, at once on a
 * load error, or on resume when the ad ended while paused. A back press does not leave the screen.
 * Each handover is checked with next(), which asserts the started class and opens it.
 */
package com.rentato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lormefen.mi.R;
import com.rentato.ads.Ids;
import com.rentato.main.MainActivity;
import com.rentato.main.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void splashAdShowsAndEndsInTheGameScreen() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        idle(0);
        ViewGroup container = activity.findViewById(R.id.splash_container);
        assertEquals("Splash ad", ((TextView) container.getChildAt(0)).getText().toString());
        // Nothing is started before the 3000 ms have passed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(3000);
        assertTrue(activity.isFinishing());
        next(activity, MainActivity.class);
    }

    @Test
    public void skipOpensTheGameScreen() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        idle(0);
        ((ViewGroup) activity.findViewById(R.id.splash_container)).getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        next(activity, MainActivity.class);
    }

    @Test
    public void loadErrorJumpsAtOnce() {
        // An empty slot id makes the load fail, and the screen moves on without waiting.
        Ids.SPLASH_AD_ID = "";
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        idle(0);
        assertTrue(activity.isFinishing());
        next(activity, MainActivity.class);
    }

    @Test
    public void dismissalWhileAwayJumpsOnReturn() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(0);
        // Paused while the ad ends, the screen starts nothing until it is resumed.
        controller.pause();
        idle(3000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.resume();
        next(controller.get(), MainActivity.class);
    }

    @Test
    public void backDoesNotLeave() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // onBackPressed is ignored, so the user cannot leave the splash this way.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
