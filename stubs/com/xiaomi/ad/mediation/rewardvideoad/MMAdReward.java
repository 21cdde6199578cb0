/*
 * Stand-in for the ad mediation SDK's reward: no registry serves that SDK. It carries the reward
 * that the request's config named.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
    public final String rewardName;
    public final int rewardCount;

    MMAdReward(String rewardName, int rewardCount) {
        this.rewardName = rewardName;
        this.rewardCount = rewardCount;
    }
}
