/*
 * Stand-in for the ad mediation SDK's banner loader: no registry serves that SDK. A load answers
 * on the main thread with one placeholder banner; no network.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends AdStandIn {

    public MMAdBanner(Context context, String tagId) {
        super(context, tagId);
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
            }
        }, new ErrorListener() {
            @Override
            public void onError(MMAdError error) {
                listener.onBannerAdLoadError(error);
            }
        });
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> adList);
    }
}
