/*
 * Stand-in for the ad mediation SDK's reward video loader: no registry serves that SDK. A load
 * answers on the main thread with one reward video; no network.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo extends AdStandIn {

    public MMAdRewardVideo(Context context, String tagId) {
        super(context, tagId);
    }

    public void load(final MMAdConfig config, final RewardVideoAdListener listener) {
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoaded(new MMRewardVideoAd(config));
            }
        }, new ErrorListener() {
            @Override
            public void onError(MMAdError error) {
                listener.onRewardVideoAdLoadError(error);
            }
        });
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
