/*
 * Stand-in for the Xiaomi ad mediation SDK's banner: a plain placeholder in the container the
 * config names; destroy removes it.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

public class MMBannerAd {
    private final ViewGroup container;
    private TextView view;

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    /**
     * Shows a fixed "Banner ad" text view instead of a loaded ad; banners() counts these by that
     * text.
     */
    public void show(AdBannerActionListener listener) {
        if (container == null) {
            listener.onAdRenderFail(-1, "no banner container");
            return;
        }
        view = new TextView(container.getContext());
        view.setText("Banner ad");
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 213, 79));
        view.setPadding(40, 20, 40, 20);
        view.setOnClickListener(v -> listener.onAdClicked());
        container.addView(view);
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null) {
            container.removeView(view);
            view = null;
        }
    }
}
