/*
 * Shows a banner ad from the Xiaomi mediation SDK in a horizontal container pinned to the bottom
 * centre of the Unity activity. init creates the banner loader, adds the container to the
 * activity's content, configures the request and starts a load. On a non-empty result the first ad
 * is stored in mBannerAd and loadAd displays it. Load errors are logged and also shown to the user
 * as a toast. loadAd calls show on mBannerAd, so it only works after a successful load has filled
 * that field.
 */
package com.rentato.ads;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rentato.util.LogUtils;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class BannerAd {
    /**
     * Holds the first ad of the latest successful load; it stays null until onBannerAdLoaded runs.
     */
    public static MMBannerAd mBannerAd;
    public static MMAdBanner mAdBanner;
    private static String AD_TAG_ID = "YOUR_AD_TAG_ID";

    public static void init() {

        LogUtils.log("MMBannerAd init");
        // UnityPlayer.currentActivity is used throughout, so init must run after the Unity
        // activity exists.
        mAdBanner = new MMAdBanner(UnityPlayer.currentActivity, Ids.BANNER_ID);
        mAdBanner.onCreate();
        LinearLayout mLlContainer = new LinearLayout(UnityPlayer.currentActivity);
        mLlContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams mLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        mLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        //让广告位于中间位置
        mLlContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        // Each init call creates and adds a fresh container, so calling it twice stacks two banner
        // containers.
        UnityPlayer.currentActivity.addContentView(mLlContainer, mLp);
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        // The requested image is 640x320 pixels, a 2:1 banner.
        mmAdConfig.imageWidth = 640;//单位像素
        mmAdConfig.imageHeight = 320;
        mmAdConfig.setBannerContainer(mLlContainer);
        mmAdConfig.setBannerContainer(mLlContainer);
        mmAdConfig.setBannerActivity(UnityPlayer.currentActivity);
        mAdBanner.load(mmAdConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> value) {
                // A null or empty list is ignored, so no ad is stored and nothing is shown.
                if (value != null && value.size() > 0) {
                    LogUtils.log("MMBannerAd onBannerAdLoaded");
                    mBannerAd = value.get(0);
                    loadAd();
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                LogUtils.log("MMBannerAd onBannerAdLoadError :" + error.toString());
                Toast.makeText(UnityPlayer.currentActivity, "onBannerAdLoadError :" + error.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Displays the already loaded banner rather than requesting a new one; the callbacks only log.
     */
    public static void loadAd() {

        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                LogUtils.log("MMBannerAd onAdShow");
            }

            @Override
            public void onAdClicked() {
                LogUtils.log("MMBannerAd onAdClicked");
            }

            @Override
            public void onAdDismissed() {
                LogUtils.log("MMBannerAd onAdDismissed");
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
                LogUtils.log("MMBannerAd onAdRenderFail " + code + "--msg:" + msg);
            }
        });
    }
}
