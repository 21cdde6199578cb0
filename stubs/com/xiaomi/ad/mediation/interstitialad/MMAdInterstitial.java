/*
 * Stand-in for the ad mediation SDK's interstitial loader: no registry serves that SDK. A load
 * answers on the main thread with one interstitial; no network.
 */
package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdInterstitial extends AdStandIn {

    public MMAdInterstitial(Context context, String tagId) {
        super(context, tagId);
    }

    public void load(final MMAdConfig config, final InterstitialAdListener listener) {
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdLoaded(new MMInterstitialAd(config));
            }
        }, new ErrorListener() {
            @Override
            public void onError(MMAdError error) {
                listener.onInterstitialAdLoadError(error);
            }
        });
    }

    public interface InterstitialAdListener {
        void onInterstitialAdLoaded(MMInterstitialAd ad);

        void onInterstitialAdLoadError(MMAdError error);
    }
}
