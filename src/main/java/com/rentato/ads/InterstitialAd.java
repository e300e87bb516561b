/*
 * Loads and displays a full-screen interstitial ad through the Xiaomi mediation SDK. The loader is
 * built once, when the class is first used, from the Unity activity's application. createAdConfig
 * initialises it, requests a portrait 1080x1920 ad and shows the ad as soon as it loads. A load
 * error or a null ad is only logged. showAd keeps a 30-second throttle in firstShowTime and loads
 * the ad through createAdConfig with an interaction listener whose callbacks log each event.
 */
package com.rentato.ads;

import com.rentato.util.LogUtils;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class InterstitialAd {

    /**
     * Runs during class initialisation, so UnityPlayer.currentActivity must already be set when
     * the class is first touched.
     */
    private static MMAdFullScreenInterstitial mFullScreenInterstitialAd = new MMAdFullScreenInterstitial(UnityPlayer.currentActivity.getApplication(), Ids.INTERSTITIAL_AD_ID);

    /**
     * The listener that showAd gives the ads loaded after it; null until showAd is first accepted.
     */
    private static MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener mInteractionListener;

    public static void createAdConfig() {
        mFullScreenInterstitialAd.onCreate();

        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        // Image and view are both portrait 1080x1920.
        config.imageHeight = 1920;
        config.imageWidth = 1080;
        config.viewWidth = 1080;
        config.viewHeight = 1920;
        config.setInsertActivity(UnityPlayer.currentActivity);

        mFullScreenInterstitialAd.load(config, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                LogUtils.log("error=" + error.toString());
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // A null ad is logged and the method returns, so nothing is shown.
                if (ad == null) {
                    LogUtils.log("onFullScreenInterstitialAdLoaded0=" + ad);
                    return;
                } else {
                    LogUtils.log("onFullScreenInterstitialAdLoaded else=" + ad.toString());
                }
                // The ad is shown as soon as it loads, so each createAdConfig call leads to a
                // display without going through showAd.
                if (mInteractionListener != null) {
                    ad.setInteractionListener(mInteractionListener);
                }
                ad.showAd(UnityPlayer.currentActivity);
            }

        });
    }

    /**
     * Millisecond timestamp of the last accepted showAd call. It starts at 0, so the first call
     * always passes, because the current time is far beyond 30000.
     */
    public static long firstShowTime = 0;

    public static void showAd() {
        // Example: after a call accepted at t=100000, a call at 120000 gives 20000 < 30000 and
        // returns. A call at 130000 gives exactly 30000, passes and resets the timestamp.
        if (System.currentTimeMillis() - firstShowTime < 30000) {
            return;
        }
        // The timestamp is stored before any further work, so the 30-second window starts at the
        // accepted call.
        firstShowTime = System.currentTimeMillis();
        mInteractionListener = new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                LogUtils.log("onAdShown");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {
                LogUtils.log("onAdClicked");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                LogUtils.log("onAdVideoComplete");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                LogUtils.log("onAdClosed");
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                LogUtils.log("onAdVideoSkipped");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg) {
                LogUtils.log("" + code + "onAdRenderFail s=" + msg);
            }
        };
        createAdConfig();
    }
}
