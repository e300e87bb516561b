/*
 * Stand-in for the Xiaomi ad mediation SDK's splash ad: a plain placeholder in the config's splash
 * container, with a skip word; it ends by itself after a few seconds. An empty slot id answers an
 * error. Each shown splash ends once, by skip or by dismissal.
 */
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdSplash {
    public static final long SHOW_MILLIS = 3000;
    private final String slotId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ended;

    public interface SplashAdInteractionListener {
        void onError(MMAdError error);

        void onAdShow();

        void onAdDismissed();

        void onAdSkip();

        void onAdClicked();
    }

    public MMAdSplash(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    /**
     * This stub fills the container with a local placeholder that ends after the fixed
     * SHOW_MILLIS, where the SDK shows a fetched ad.
     */
    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        handler.post(() -> {
            ViewGroup container = config.getSplashContainer();
            if (slotId == null || slotId.isEmpty() || container == null) {
                listener.onError(new MMAdError(MMAdError.ERROR_NO_SLOT_ID));
                return;
            }
            TextView ad = new TextView(container.getContext());
            ad.setText("Splash ad");
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(Color.rgb(21, 101, 192));
            ad.setGravity(Gravity.CENTER);
            ad.setOnClickListener(v -> listener.onAdClicked());
            container.addView(ad, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            Button skip = new Button(container.getContext());
            skip.setText("跳过");
            skip.setOnClickListener(v -> {
                if (!ended) {
                    ended = true;
                    listener.onAdSkip();
                }
            });
            container.addView(skip, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            listener.onAdShow();
            handler.postDelayed(() -> {
                if (!ended) {
                    ended = true;
                    listener.onAdDismissed();
                }
            }, SHOW_MILLIS);
        });
    }
}
