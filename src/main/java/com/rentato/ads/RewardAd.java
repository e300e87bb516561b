/*
 * Requests a rewarded video through the Xiaomi mediation SDK and plays it as soon as it loads.
 * Results are published through two LiveData holders. The loader is created in a static block from
 * the Unity activity. requestAd initialises the loader, configures a portrait 1080x1920 request
 * and loads it. On success it stores the ad in mAd, attaches an interaction listener and shows the
 * ad. On failure, or when the ad is null, it posts to mAdError. The reward callback sets
 * GameManager.adEnd to -50, the same value initRewardVideo writes.
 */
package com.rentato.ads;

import androidx.lifecycle.MutableLiveData;

import com.rentato.util.GameManager;
import com.rentato.util.LogUtils;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class RewardAd {
    private static String TAG = "RewardAd1";
    public static MMAdRewardVideo mAdHorRewardVideo;
    static {
        // The static block runs at class initialisation, so UnityPlayer.currentActivity must
        // already be set by then.
        mAdHorRewardVideo = new MMAdRewardVideo(UnityPlayer.currentActivity,Ids.HORIZONTAL_REWARD_ID);
    }

    /**
     * LiveData.setValue must be called on the main thread, so the load callbacks that write these
     * holders have to arrive there.
     */
    public static MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    public static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    public static void requestAd() {
        // onCreate is called again on every request, before each load.
        mAdHorRewardVideo.onCreate();


        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        mAdConfig.imageHeight = 1920;
        mAdConfig.imageWidth = 1080;
        mAdConfig.viewWidth = 1080;
        mAdConfig.viewHeight = 1920;
        mAdConfig.setRewardVideoActivity(UnityPlayer.currentActivity);
        LogUtils.log("RewardAd Video on load");
        mAdHorRewardVideo.load(mAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {


            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                mAdError.setValue(error);
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                if (ad != null){
                    mAd.setValue(ad);
                } else {
                    // A null ad is reported as a synthetic error with code -100, so observers of
                    // mAdError treat it like a failed load.
                    mAdError.setValue(new MMAdError(-100));
                    return;
                }
                // The listener is attached before showAd, so the reward callback is in place when
                // playback starts.
                ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown(MMRewardVideoAd videoAd) {
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd videoAd, MMAdError error) {

                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd videoAd) {
                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd videoAd) {
                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd videoAd, MMAdReward reward) {
                        LogUtils.log("RewardAd on AD Reward");
                        // A granted reward writes -50 into GameManager.adEnd; the other
                        // interaction callbacks do nothing.
                        GameManager.adEnd = -50;
                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd videoAd) {
                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd videoAd) {
                    }
                });
                ad.showAd(UnityPlayer.currentActivity);
            }
        });
    }

    /**
     * Sets adEnd to the same -50 that the reward callback writes, without loading or showing any
     * ad.
     */
    public static void initRewardVideo() {
        GameManager.adEnd = -50;
    }
}
