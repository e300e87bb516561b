/*
 * Base for the Robolectric tests. Before each test it resets the shared static state of the game
 * and the game-center class. After each test it restores the banner and splash slot ids, which
 * some tests blank. The helpers advance the main looper, open the next started activity with its
 * intent, count exact LogUtils lines and catch System.exit.
 */
package com.rentato;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.rentato.ads.Ids;
import com.rentato.util.GameManager;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Read when JUnit builds the test instance, which happens before each test method and so
     * before any test changes the ids.
     */
    private final String[] slotIds = {Ids.BANNER_ID, Ids.SPLASH_AD_ID};

    @Before
    public void resetGame() {
        // Both fields are static and would otherwise carry a value from the test that ran before.
        GameManager.adEnd = 0;
        MiCommplatform.userAgreed = false;
    }

    @After
    public void restoreIds() {
        Ids.BANNER_ID = slotIds[0];
        Ids.SPLASH_AD_ID = slotIds[1];
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Checks that the recorded next intent targets the expected class. It then builds that
     * activity from the same intent, so extras such as title and url arrive, and runs its posted
     * work.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /**
     * Counts only whole-message matches under the LogUtils tag; a message that merely contains msg
     * does not count.
     */
    static long logs(String msg) {
        return ShadowLog.getLogsForTag("LogUtils").stream().filter(item -> item.msg.equals(msg)).count();
    }

    /** Runs the action and tells whether it called System.exit, which is stopped. */
    static boolean exits(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is emptied so that installing and restoring the manager are allowed;
        // only checkExit refuses, by throwing.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            action.run();
            return false;
        } catch (RuntimeException e) {
            // The exit may reach here wrapped, for example by a lifecycle call, so the cause chain
            // is walked. Any other runtime exception is thrown on.
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof SecurityException && "exit".equals(t.getMessage())) {
                    return true;
                }
            }
            throw e;
        } finally {
            // Puts the earlier manager back even when the action throws.
            System.setSecurityManager(previous);
        }
    }
}
