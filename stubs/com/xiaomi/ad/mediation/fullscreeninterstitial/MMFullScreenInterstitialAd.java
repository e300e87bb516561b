/*
 * Stand-in for the Xiaomi ad mediation SDK's interstitial: a plain dialog over the activity with a
 * close word; its events go to the interaction listener, when one is set.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.app.AlertDialog;

public class MMFullScreenInterstitialAd {
    private FullScreenInterstitialAdInteractionListener listener;

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg);
    }

    MMFullScreenInterstitialAd() {
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub shows a local dialog in place of a fetched ad, and never calls onAdClicked,
     * onAdVideoComplete or onAdVideoSkipped, which the SDK reports as those events happen.
     */
    public void showAd(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onAdRenderFail(this, -1, "no activity");
            }
            return;
        }
        new AlertDialog.Builder(activity).setMessage("Interstitial ad").setCancelable(false)
                .setPositiveButton("关闭", (dialog, which) -> {
                    if (listener != null) {
                        listener.onAdClosed(this);
                    }
                }).show();
        if (listener != null) {
            listener.onAdShown(this);
        }
    }
}
