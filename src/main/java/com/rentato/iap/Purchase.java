/*
 * Offers a reward video ad in place of a paid product and reports the outcome to the game through
 * GameManager.adEnd. OnPurchase records the chosen goods in static fields and asks the user to
 * confirm. A confirmation calls requestAd, which loads the shared reward ad, attaches its event
 * listener and shows it. Only a granted reward writes 1 to adEnd; cancelling, closing, a show
 * error or a load failure each write 1000. The static activity and ad instances are built from
 * UnityPlayer.currentActivity when the class is first used, so that activity must already exist.
 */
package com.rentato.iap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import com.rentato.ads.Ids;
import com.rentato.util.GameManager;
import com.rentato.util.LogUtils;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class Purchase {
    public static Activity activity = UnityPlayer.currentActivity;
    /**
     * goodsId, goodsName, content_num and price hold the last product picked by OnPurchase. An id
     * with no case keeps the previous call's values, or the initial empty strings and zeros.
     */
    private static String goodsId = "";
    private static String goodsName = "";
    private static int content_num = 0;
    private static int price = 0;
    private static String extra = "";

    /**
     * LiveData.setValue throws when called off the main thread, so the load callbacks that write
     * these two fields must be delivered on it.
     */
    public static MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    public static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    /**
     * 全局的一个广告
     */
    public static MMAdRewardVideo mAdHorRewardVideo = new MMAdRewardVideo(UnityPlayer.currentActivity, Ids.HORIZONTAL_REWARD_ID);

    private static String TAG = "RewardAd1";

    /**
     * The two excluded ids return before any field changes and before any dialog appears. Every
     * other id fills in the goods fields and asks the user to watch an ad. The result reaches the
     * game only through GameManager.adEnd, never through a return value.
     */
    public static void OnPurchase(int productID){
        LogUtils.logDong("Purchase.OnPurchase.productId====" + productID);

        // 这两个商品不弹出广告
        if (productID == 100001 || productID == 110011){
            return;
        }

        // Example: id 3 sets goodsId zs240, price 30 and 240 items. Id 54 sets exactly the same
        // goods as id 12, and id 64 grants a count of 0.
        switch (productID) {
            case 1:
                goodsId = "zs20";
                price = 6;
                goodsName = "20钻石";
                content_num = 20;
                break;
            case 2:
                goodsId = "zs110";
                price = 18;
                goodsName = "110钻石";
                content_num = 110;
                break;
            case 3:
                goodsId = "zs240";
                price = 30;
                goodsName = "240钻石";
                content_num = 240;
                break;
            case 4:
                goodsId = "zs500";
                price = 64;
                goodsName = "500钻石";
                content_num = 500;
                break;
            case 5:
                goodsId = "zs1100";
                price = 128;
                goodsName = "1100钻石";
                content_num = 1100;
                break;
            case 6:
                goodsId = "zs2400";
                price = 328;
                goodsName = "2400钻石";
                content_num = 2400;
                break;
            case 7:
                goodsId = "jdcnlb";
                price = 6;
                goodsName = "酒店菜鸟礼包";
                content_num = 15;
                break;
            case 8:
                goodsId = "jjxjdlb";
                price = 30;
                goodsName = "经济型酒店礼包";
                content_num = 80;
                break;
            case 9:
                goodsId = "gdjdlb";
                price = 68;
                goodsName = "高档酒店礼包";
                content_num = 160;
                break;
            case 10:
                goodsId = "hhjdlb";
                price = 128;
                goodsName = "豪华酒店礼包";
                content_num = 370;
                break;
            case 11:
                goodsId = "jddglb";
                price = 198;
                goodsName = "酒店帝国礼包";
                content_num = 800;
                break;
            case 12:
                goodsId = "jdzjlb";
                price = 328;
                goodsName = "酒店终极礼包";
                content_num = 1500;
                break;
            case 54:
                goodsId = "jdzjlb";
                price = 328;
                goodsName = "酒店终极礼包";
                content_num = 1500;
                break;
            case 55:
                goodsId = "jdxrlb";
                price = 18;
                goodsName = "酒店新人礼包";
                content_num = 20;
                break;
            case 56:
                goodsId = "tjlb";
                price = 6;
                goodsName = "酒店特价礼包";
                content_num = 10;
                break;
            case 64:
                goodsId = "mrxglb";
                price = 18;
                goodsName = "每日限购礼包";
                content_num = 0;
                break;

            default:
                break;
        }

        LogUtils.logDong("OnPurchase.productId===" + productID);
        LogUtils.logDong("OnPurchase.goodsId===" + goodsId);
        LogUtils.logDong("OnPurchase.goodsName===" + goodsName);

        // The button labelled 确定 (confirm) is registered as the negative button and 取消 (cancel) as
        // the positive one. The handler bodies, not the button roles, decide the outcome: confirm
        // loads an ad, and cancel, the back key or a tap outside writes 1000.
        new AlertDialog.Builder(UnityPlayer.currentActivity).setMessage("确定观看广告获取此道具吗？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestAd();
                        dialog.dismiss();
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 1000 is the same value written when the ad closes or fails, so the game
                        // sees a declined dialog just like an ad that gave no reward.
                        GameManager.adEnd = 1000;
                        dialog.dismiss();
                    }
                }).setOnCancelListener(dialog -> GameManager.adEnd = 1000).create().show();

    }

    /**
     * Each call runs onCreate on the shared ad instance and then a full load, and the ad is shown
     * as soon as it arrives.
     */
    public static void requestAd() {
        mAdHorRewardVideo.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        // The image and view sizes are fixed to a 1080x1920 portrait frame, whatever the device's
        // screen.
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080; // view的实际像素
        adConfig.viewHeight = 1920; // view的实际像素
        adConfig.setRewardVideoActivity(UnityPlayer.currentActivity);
        LogUtils.log("RewardAd start to show :");
        // 调用广告接口load方法
        mAdHorRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmAd) {
                // 广告对象
                LogUtils.log("RewardAd MMRewardVideoAd :onRewardVideoAdLoaded");
                if (mmAd != null) {
                    // Publishing the ad to mAd lets observers reach it. A null ad is turned into
                    // error code -100 on mAdError instead, and ends the flow with 1000.
                    mAd.setValue(mmAd);
                } else {
                    mAdError.setValue(new MMAdError(-100));
                    GameManager.adEnd = 1000;
                    return;
                }

                //设置广告交互监听
                mmAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown(MMRewardVideoAd adObj) {
                        // 广告展示
                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd adObj) {
                        // 广告视频播放完毕
                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd adObj) {
                        // 广告视频被跳过
                    }

                    // Close, show error and load error all write 1000, the same value as a
                    // cancelled dialog.
                    @Override
                    public void onAdClosed(MMRewardVideoAd adObj) {
                        // 广告关闭
                        GameManager.adEnd = 1000;
                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd adObj) {
                        // 广告点击
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd mmAd, MMAdError error) {
                        // 广告异常
                        LogUtils.log("RewardAd MMRewardVideoAd :onAdError" + error.toString() );
                        GameManager.adEnd = 1000;
                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd mmAd,MMAdReward reward) {
                        // 成功
                        LogUtils.log("RewardAd on AD Reward");
                        // Only this callback writes 1; the skip and complete callbacks leave adEnd
                        // unchanged.
                        GameManager.adEnd = 1;
                    }

                });
                // 广告展示
                mmAd.showAd(UnityPlayer.currentActivity);
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                // A failed load is published to mAdError and ends the flow with 1000, so the game
                // stops waiting for an ad that will never show.
                mAdError.setValue(error);
                LogUtils.log("RewardAd onRewardVideoAdLoadError :" + error.toString() );
                GameManager.adEnd = 1000;
            }

        });
    }
}
