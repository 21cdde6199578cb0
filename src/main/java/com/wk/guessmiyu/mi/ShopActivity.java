/*
 * Shows the stored coin total; each video tap builds a new RewardVideoAdViewModel, requests a
 * rewarded video and observes its LiveData, shows a loaded ad, and on reward adds the reward count
 * to the coins saved through DataTools. The activity is its own LifecycleOwner, and the LiveData
 * observers depend on that lifecycle. DataTools.rewardFlag is shared static state that limits each
 * video to one payout.
 */
package com.wk.guessmiyu.mi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ReportFragment;
import androidx.lifecycle.ViewModelProvider;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * 商店：看奖励视频领取金币
 */
public class ShopActivity extends Activity implements LifecycleOwner {
    private TextView tvCoin = null;
    private int currentCoin = 0;
    private RewardVideoAdViewModel mViewModel;
    /**
     * Only reaches STARTED, and so only lets LiveData deliver to observers, once ReportFragment
     * dispatches the activity's lifecycle events into it.
     */
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        AppUtils.hideBottomUIMenu(this);
        tvCoin = (TextView) findViewById(R.id.tv_coin);
        currentCoin = DataTools.loadCoinData(this);
        tvCoin.setText("金币：" + currentCoin);
        //setContentView视图后注册此方法
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public void onClickReturn(View view) {
        finish();
    }

    // 看视频领金币
    public void onClickVideo(View view) {
        SoundUtil.playSound(this, 1, 0);
        // 重置奖励标志
        DataTools.rewardFlag = 0;
        // AndroidViewModelFactory.create makes a new instance on every tap instead of reusing one,
        // so each tap starts a fresh load and registers new observers.
        mViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication())
                .create(RewardVideoAdViewModel.class);
        mViewModel.setActivity(this);
        // Requesting before observe is attached still works: LiveData hands its latest value to an
        // observer as soon as it becomes active.
        mViewModel.requestAd(false);
        mViewModel.getAd().observe(this, new Observer<MMRewardVideoAd>() {
            @Override
            public void onChanged(MMRewardVideoAd ad) {
                // Skips the null that onAdShown posts.
                if (null != ad) {
                    showRewardVedio(ad);
                }
            }
        });
        mViewModel.getAdError().observe(this, new Observer<MMAdError>() {
            @Override
            public void onChanged(MMAdError error) {
                Toast.makeText(ShopActivity.this, "暂无视频广告，请稍候再试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showRewardVedio(MMRewardVideoAd ad) {
        ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                // 展示后清空，避免再次展示同一个广告
                mViewModel.getAd().setValue(null);
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                Toast.makeText(ShopActivity.this, "暂无视频广告，请稍候再试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                // 一次视频只奖励一次
                if (DataTools.rewardFlag == 0) {
                    // Set before paying out, so a second onAdReward for the same video falls
                    // through; onClickVideo resets it for the next video.
                    DataTools.rewardFlag = 1;
                    // Reads the saved total rather than currentCoin; e.g. saved 50 with
                    // rewardCount 20 saves and shows 70.
                    currentCoin = DataTools.loadCoinData(ShopActivity.this) + reward.rewardCount;
                    DataTools.saveCoinData(ShopActivity.this, currentCoin);
                    tvCoin.setText("金币：" + currentCoin);
                    Toast.makeText(ShopActivity.this, "获得" + reward.rewardCount + reward.rewardName,
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                //防止全屏失效
                AppUtils.hideBottomUIMenu(ShopActivity.this);
            }
        });
        // The listener is attached before showAd so no callback of this showing is missed.
        ad.showAd(this);
    }
}
