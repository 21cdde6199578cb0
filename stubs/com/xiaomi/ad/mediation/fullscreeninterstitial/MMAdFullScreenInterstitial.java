/*
 * Stand-in for the ad mediation SDK's full-screen interstitial loader: no registry serves that
 * SDK. A load answers on the main thread with one ad; no network.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdFullScreenInterstitial extends AdStandIn {

    public MMAdFullScreenInterstitial(Context context, String tagId) {
        super(context, tagId);
    }

    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
            }
        }, new ErrorListener() {
            @Override
            public void onError(MMAdError error) {
                listener.onFullScreenInterstitialAdLoadError(error);
            }
        });
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
