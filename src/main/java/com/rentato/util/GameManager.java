/*
 * State shared between the Java side and the game. isRelease follows BuildConfig and turns on
 * login, analytics and the ad SDK; adEnd carries the outcome of the last ad to the game.
 */
package com.rentato.util;

import com.lormefen.mi.BuildConfig;

public class GameManager {
    public static boolean isRelease = !BuildConfig.DEBUG;
    public static int adEnd = 0;
}
