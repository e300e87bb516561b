/*
 * Robolectric tests of the ad calls the game makes: interstitial, reward video and
 * Purchase.OnPurchase for goods paid by watching an ad. Each test opens the game screen first. It
 * then drives the ad flow, which here shows its ads as AlertDialogs, by clicking dialog buttons.
 * Results are read from GameManager.adEnd and from the LogUtils lines counted by logs(). The
 * before-step and after-step keep and restore Purchase's reward video loader, because two tests
 * replace it.
 */
package com.rentato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.rentato.ads.InterstitialAd;
import com.rentato.ads.RewardAd;
import com.rentato.iap.Purchase;
import com.rentato.main.MainActivity;
import com.rentato.util.GameManager;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class AdsTest extends AppTestBase {
    private MMAdRewardVideo purchaseAd;

    @Before
    public void openGame() {
        Robolectric.setupActivity(MainActivity.class);
        idle(0);
        // firstShowTime is static, so it is set to 0 before every test and each test starts from
        // the same value.
        InterstitialAd.firstShowTime = 0;
        // Kept so that restoreAd can put back the loader that loadErrorGives1000 and
        // nullRewardAdEndsWithError100And1000 replace.
        purchaseAd = Purchase.mAdHorRewardVideo;
    }

    @After
    public void restoreAd() {
        Purchase.mAdHorRewardVideo = purchaseAd;
    }

    @Test
    public void interstitialShowsOnceIn30SecondsWithItsEventsLogged() {
        InterstitialAd.createAdConfig();
        // createAdConfig already shows an interstitial, but closing that one logs no onAdClosed;
        // only the ad from showAd below adds to the count.
        close(shown("Interstitial ad"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, logs("onAdClosed"));

        InterstitialAd.showAd();
        AlertDialog ad = shown("Interstitial ad");
        assertEquals(1, logs("onAdShown"));
        close(ad, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, logs("onAdClosed"));

        // A second showAd right after the first opens no new dialog, so the latest dialog is still
        // the closed one.
        InterstitialAd.showAd();
        idle(0);
        assertSame(ad, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rewardVideoWatchedToItsEndGivesMinus50() {
        RewardAd.requestAd();
        AlertDialog video = shown("Reward video ad");
        assertNotNull(RewardAd.mAd.getValue());
        // The positive button stands for watching the video to its end, which sets adEnd to -50.
        close(video, DialogInterface.BUTTON_POSITIVE);
        assertEquals(-50, GameManager.adEnd);
    }

    @Test
    public void goodsForAWatchedAdGive1() {
        Purchase.OnPurchase(3);
        // Goods id 3 is logged as zs240.
        assertEquals(1, logs("OnPurchase.goodsId===zs240"));
        // On the question dialog, the negative button is the one that leads on to the video.
        close(shown("确定观看广告获取此道具吗？"), DialogInterface.BUTTON_NEGATIVE);
        AlertDialog video = shown("Reward video ad");
        // The same video dialog is clicked twice. Watching it to its end sets adEnd to 1, and
        // closing it afterwards turns it into 1000.
        close(video, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, GameManager.adEnd);
        close(video, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1000, GameManager.adEnd);
    }

    @Test
    public void excludedGoodsAskNothing() {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // These two ids open no dialog and log no productId line, so the latest dialog stays the
        // one taken before.
        Purchase.OnPurchase(100001);
        Purchase.OnPurchase(110011);
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, logs("OnPurchase.productId===100001") + logs("OnPurchase.productId===110011"));
    }

    @Test
    public void cancelGives1000() {
        Purchase.OnPurchase(1);
        // The positive button declines the question: adEnd becomes 1000 and no video is shown.
        close(shown("确定观看广告获取此道具吗？"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1000, GameManager.adEnd);
    }

    @Test
    public void loadErrorGives1000() {
        // An empty slot id makes the load fail; Purchase keeps the error in mAdError and reports
        // 1000.
        Purchase.mAdHorRewardVideo = new MMAdRewardVideo(UnityPlayer.currentActivity, "");
        Purchase.requestAd();
        idle(0);
        assertNotNull(Purchase.mAdError.getValue());
        assertEquals(1000, GameManager.adEnd);
    }

    @Test
    public void nullRewardAdEndsWithError100And1000() {
        // This loader reports success with a null ad; Purchase turns that into error code -100 and
        // reports 1000.
        Purchase.mAdHorRewardVideo = new MMAdRewardVideo(UnityPlayer.currentActivity, "slot") {
            @Override
            public void load(MMAdConfig config, RewardVideoAdListener listener) {
                listener.onRewardVideoAdLoaded(null);
            }
        };
        Purchase.requestAd();
        assertEquals(-100, Purchase.mAdError.getValue().errorCode);
        assertEquals(1000, GameManager.adEnd);
    }


    /**
     * Runs posted work first, so a dialog opened by a posted task is showing. It then checks that
     * the latest dialog is showing with exactly this message.
     */
    private static AlertDialog shown(String message) {
        idle(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /**
     * Clicks the button, then runs what the click posted, so the effect is visible to the next
     * assert.
     */
    private static void close(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(0);
    }
}
