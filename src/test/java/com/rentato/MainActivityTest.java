/*
 * Robolectric tests of the game screen: login at start, the banner after its timer, the back-key
 * exit dialog, the banner's removal with the screen, and a banner load error. Each test builds
 * MainActivity. Results are read from static fields of the game-center and analytics classes, from
 * LogUtils lines, from toasts, from ShadowProcess and from banners(), which counts banner views
 * beside the game view.
 */
package com.rentato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentato.ads.BannerAd;
import com.rentato.ads.Ids;
import com.rentato.main.MainActivity;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    @Test
    public void gameScreenLogsInAndShowsTheBannerAfterItsTimer() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle(0);
        // Creating the screen sets UnityPlayer.currentActivity, which ad calls elsewhere use as
        // their activity.
        assertSame(activity, UnityPlayer.currentActivity);
        assertEquals(1, logs("finishLoginProcess code===0"));
        assertEquals(40000, MobclickAgent.sessionContinueMillis);
        // No banner is shown right after start; the test then sleeps 31 s in real time, as the
        // banner waits on a timer, and idles so that posted work runs.
        assertEquals(0, banners(activity));
        Thread.sleep(31000);
        idle(0);
        assertTrue(banners(activity) > 0);
    }

    @Test
    public void loginCodes() {
        // With -102 as the first answer, the log holds both -102 and a later code 0, so the screen
        // logs in again after -102.
        MiCommplatform.nextLoginCode = -102;
        Robolectric.setupActivity(MainActivity.class);
        idle(0);
        assertEquals(1, logs("finishLoginProcess code===-102"));
        assertEquals(1, logs("finishLoginProcess code===0"));

        MiCommplatform.nextLoginCode = -12;
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class);
        // With -12, setup calls System.exit, which exits() catches, and the activity is also left
        // finishing.
        assertTrue(exits(closed::setup));
        assertTrue(closed.get().isFinishing());
    }

    @Test
    public void backAsksTheGameCenterAndOnlyConfirmEndsTheProcess() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int pid = android.os.Process.myPid();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press opens a dialog; its negative button keeps the process alive.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(ShadowProcess.wasKilled(pid));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button on the second dialog ends the process, which ShadowProcess records
        // for this pid.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(ShadowProcess.wasKilled(pid));
    }

    @Test
    public void bannerIsDestroyedWithTheGameScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Called again on top of the banner flow the screen already started, so at least one
        // banner must show before destroy.
        BannerAd.init();
        idle(0);
        int shown = banners(controller.get());
        assertTrue(shown > 0);
        controller.destroy();
        // Destroying the screen removes exactly one banner view, so the count drops by one.
        assertEquals(shown - 1, banners(controller.get()));
    }

    @Test
    public void bannerLoadErrorIsToasted() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // An empty banner id makes the load answer with an error; no banner shows, and a toast
        // starting with onBannerAdLoadError appears.
        Ids.BANNER_ID = "";
        BannerAd.init();
        idle(0);
        assertEquals(0, banners(activity));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("onBannerAdLoadError"));
    }

    /** Counts the banner ads shown in the containers that BannerAd adds beside the game view. */
    private static int banners(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int shown = 0;
        // Starts at 1 because child 0 of content is the game view set by setContentView. Every
        // later child is treated as a container whose children are all TextViews.
        for (int i = 1; i < content.getChildCount(); i++) {
            ViewGroup container = (ViewGroup) content.getChildAt(i);
            for (int j = 0; j < container.getChildCount(); j++) {
                if ("Banner ad".equals(((TextView) container.getChildAt(j)).getText().toString())) {
                    shown++;
                }
            }
        }
        return shown;
    }
}
