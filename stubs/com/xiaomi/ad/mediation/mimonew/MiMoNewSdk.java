/*
 * Stand-in for the Xiaomi ad mediation SDK's start-up: keeps the app id, name and settings, and
 * answers onSuccess.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static String appId;
    public static String appName;
    public static MIMOAdSdkConfig config;

    public static void init(Context context, String id, String name, MIMOAdSdkConfig sdkConfig,
                            IMediationConfigInitListener listener) {
        appId = id;
        appName = name;
        config = sdkConfig;
        listener.onSuccess();
    }
}
