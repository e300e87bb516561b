/*
 * Stand-in for the Xiaomi ad mediation SDK's reward video: a plain dialog over the activity.
 * 看完 plays it to its end (complete, then reward) and 关闭 closes it.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    private RewardVideoAdInteractionListener listener;

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);
    }

    MMRewardVideoAd() {
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            listener.onAdError(this, new MMAdError(MMAdError.ERROR_NO_ACTIVITY));
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Reward video ad").setCancelable(false)
                .setPositiveButton("看完", null)
                .setNegativeButton("关闭", (d, which) -> listener.onAdClosed(this)).show();
        listener.onAdShown(this);
        // Watching to the end keeps the dialog open until it is closed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            v.setEnabled(false);
            listener.onAdVideoComplete(this);
            listener.onAdReward(this, new MMAdReward());
        });
    }
}
