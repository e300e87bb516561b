/*
 * Holds the app, key, channel and ad-slot identifiers that the ad classes read, such as BANNER_ID
 * in BannerAd.
 */
package com.rentato.ads;

public class Ids {
    public static String APP_ID = "YOUR_APP_ID";
    public static String APP_KEY = "YOUR_APP_KEY";
    public static String SECRET_KEY = "YOUR_SECRET_KEY";
    public static String U_APP_KEY = "YOUR_UMENG_APP_KEY";
    /**
     * These fields are static but not final, so they can be reassigned at runtime.
     */
    public static String U_CHANNEL = "xiaomi";
    public static String BANNER_ID = "YOUR_BANNER_ID";
    public static String HORIZONTAL_REWARD_ID = "YOUR_HORIZONTAL_REWARD_ID";
    public static String INTERSTITIAL_AD_ID = "YOUR_INTERSTITIAL_AD_ID";
    public static String SPLASH_AD_ID = "YOUR_SPLASH_AD_ID";
}
