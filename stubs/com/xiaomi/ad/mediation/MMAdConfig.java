/*
 * Stand-in for the ad mediation SDK's request settings: no registry serves that SDK, so this folder
 * holds a plain replacement with only what the app calls.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public String rewardName;
    public String userId;
    private ViewGroup bannerContainer;
    private Activity activity;

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }

    public void setBannerActivity(Activity activity) {
        this.activity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        this.activity = activity;
    }

    public void setInsertActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFullScreenInterstitialActivity(Activity activity) {
        this.activity = activity;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public Activity getActivity() {
        return activity;
    }
}
