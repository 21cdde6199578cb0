/*
 * Loads reward-video ads and reports the outcome through two LiveData fields, one holding the
 * loaded ad and one holding the load error. setActivity must be called before requestAd, because
 * the request config takes the stored activity.
 */
package com.wk.guessmiyu.mi;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class RewardVideoAdViewModel extends AndroidViewModel {

    private static String AD_TAG_ID ="YOUR_AD_TAG_ID";
    private Activity mActivity;

    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private MMAdRewardVideo mAdRewardVideo;

    public RewardVideoAdViewModel(Application application) {
        super(application);
        // The ad object is created and its onCreate is called once per view model, so every load
        // reuses the same instance.
        mAdRewardVideo = new MMAdRewardVideo(getApplication(), AD_TAG_ID);
        mAdRewardVideo.onCreate();
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public MutableLiveData<MMRewardVideoAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    public void requestAd(Boolean awardVideo) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(mActivity);
        // The result arrives through mRewardVideoAdListener, not as a return value.
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
            // A load that reports success but gives a null ad is turned into an error with code
            // -100, so observers only need to watch the two LiveData fields.
            if (ad != null) {
                mAd.setValue(ad);
            } else {
                mAdError.setValue(new MMAdError(-100));
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            mAdError.setValue(error);
        }

    };
}
