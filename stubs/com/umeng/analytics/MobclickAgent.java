/*
 * Stand-in for Umeng analytics' agent: keeps what it is given.
 */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static long sessionContinueMillis;
    public static PageMode pageMode;

    public static void setSessionContinueMillis(long millis) {
        sessionContinueMillis = millis;
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
