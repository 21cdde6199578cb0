/*
 * Holds the app id and the banner, interstitial and reward-video position ids as string constants.
 */
package com.wk.guessmiyu.mi;

public final class Constants {
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String REWARD_VIDEO_POS_ID = "YOUR_REWARD_VIDEO_POS_ID";
}
