/*
 * Stand-in for the Xiaomi ad mediation SDK: the reward of a video watched to its end.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
