/*
 * Starts the app under Robolectric from its launcher, as a person would, and then calls the game's
 * entry points as the engine's scripts do, printing what each step shows. Not a test: the README's
 * start command selects it, and the default test run leaves it out.
 */
package com.rentato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormefen.mi.R;
import com.rentato.ads.InterstitialAd;
import com.rentato.ads.RewardAd;
import com.rentato.iap.Purchase;
import com.rentato.main.MainActivity;
import com.rentato.util.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppRun {
    /**
     * Counts the LogUtils lines already printed. idle prints only lines past this index, so each
     * log line appears once, right after the step that wrote it.
     */
    private int logsShown;

    @Test
    public void run() throws Exception {
        // The goods id comes from the JVM system property product and is 3 when unset; for
        // example, -Dproduct=1 runs OnPurchase(1).
        int product = Integer.getInteger("product", 3);
        // Uses the manifest's launcher intent for the package, so the first screen is whichever
        // activity the manifest marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lormefen.mi");
        Activity activity = start(launch);

        // The consent dialog is the latest dialog the launched activity opened. Its title, policy
        // text and two button texts are read by their view ids.
        Dialog consent = ShadowDialog.getLatestDialog();
        print("consent dialog: " + text(consent, R.id.tv_title) + " | " + text(consent, R.id.tv_yinsi)
                + " | " + text(consent, R.id.tv_cancle) + " / " + text(consent, R.id.tv_agree));
        print("tap 同意");
        consent.findViewById(R.id.tv_agree).performClick();
        // Agreeing asks for the next activity (the splash), which is started here by hand, because
        // Robolectric only records started intents.
        activity = start(shadowOf(activity).getNextStartedActivity());
        print("splash container shows: " + texts(activity.findViewById(R.id.splash_container)));
        print("let the splash end");
        // Moves the main looper clock 3000 ms ahead so the splash ad ends; SplashActivityTest
        // relies on the same 3000.
        idle(3000);
        long gameOpened = System.currentTimeMillis();
        activity = start(shadowOf(activity).getNextStartedActivity());

        print("game: InterstitialAd.createAdConfig()");
        InterstitialAd.createAdConfig();
        close(DialogInterface.BUTTON_POSITIVE);
        print("game: InterstitialAd.showAd()");
        InterstitialAd.showAd();
        close(DialogInterface.BUTTON_POSITIVE);
        print("game: InterstitialAd.showAd() again at once");
        // The latest dialog is kept, so that comparing it after a second showAd tells whether a
        // new interstitial appeared.
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        InterstitialAd.showAd();
        idle(0);
        print(ShadowAlertDialog.getLatestAlertDialog() == last ? "no interstitial shown" : "an interstitial shown");

        print("game: RewardAd.requestAd()");
        RewardAd.requestAd();
        watchAndClose();

        print("game: Purchase.OnPurchase(" + product + ")");
        Purchase.OnPurchase(product);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // ask == last covers the case where nothing newer than the interstitial exists.
        // !ask.isShowing() covers the reward video closed just before, which is the latest dialog
        // when OnPurchase opens none.
        if (ask == last || !ask.isShowing()) {
            print("no dialog; adEnd=" + GameManager.adEnd);
        } else {
            print("dialog: " + shadowOf(ask).getMessage() + " tap 确定");
            // The negative button on the question leads on to the video, as AdsTest also shows.
            ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            watchAndClose();
        }

        print("wait for the banner timer");
        // Waits in real time, as MainActivityTest does, then runs what was posted. Math.max keeps
        // the wait at 0 once that moment has passed; if the steps above took 5 s, it sleeps 26 s.
        Thread.sleep(Math.max(0, gameOpened + 31000 - System.currentTimeMillis()));
        idle(0);
        print("game screen shows: " + texts(activity.findViewById(android.R.id.content)));
    }

    /**
     * Turns the recorded intent's component class name into a class and runs it through create,
     * start and resume with that same intent, so its extras arrive.
     */
    private Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        print("on screen: " + activity.getClass().getSimpleName() + (activity instanceof MainActivity ? " (Unity player stand-in)" : ""));
        return activity;
    }

    /**
     * In the video dialog, positive means watched to the end and negative means closed. adEnd is
     * printed after each, so both values of the two-step result show.
     */
    private void watchAndClose() {
        idle(0);
        AlertDialog video = ShadowAlertDialog.getLatestAlertDialog();
        print("dialog: " + shadowOf(video).getMessage() + " tap 看完");
        video.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        print("adEnd=" + GameManager.adEnd + ", tap 关闭");
        video.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        print("adEnd=" + GameManager.adEnd);
    }

    private void close(int button) {
        idle(0);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        print("dialog: " + shadowOf(ad).getMessage() + " tap " + ad.getButton(button).getText());
        ad.getButton(button).performClick();
        idle(0);
    }

    /**
     * Advances the main looper clock by millis, running what falls due, then prints the LogUtils
     * lines written since the last call.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LogUtils");
        for (; logsShown < logs.size(); logsShown++) {
            System.out.println("    log: " + logs.get(logsShown).msg);
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Collects text depth-first in child order, each TextView as [text]. A view that is neither a
     * TextView nor a ViewGroup adds "". For example, a container holding two text views gives
     * "[a][b]".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Idles first, so that log lines caused by the previous step print before this line.
     */
    private void print(String line) {
        idle(0);
        System.out.println(line);
    }
}
