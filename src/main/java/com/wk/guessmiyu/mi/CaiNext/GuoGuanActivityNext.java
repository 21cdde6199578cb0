/*
 * Shows the result screen after a level in this mode is solved, using the answer, level index and
 * coins from the launching Intent. When the solved level is the last entry of
 * GameDataNext.TiMuStrArry, it shows the completion layout and only adds coins. For other levels
 * it shows the pass layout, saves coins and the incremented level index, and may start a banner
 * ad. The ad chain goes from initBanner to loadAd to showAd, and its result is cleaned up in
 * onDestroy.
 */
package com.wk.guessmiyu.mi.CaiNext;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wk.guessmiyu.mi.AppUtils;
import com.wk.guessmiyu.mi.DataTools;
import com.wk.guessmiyu.mi.MainActivity;
import com.wk.guessmiyu.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class GuoGuanActivityNext extends Activity {
    /**
     * Answer text received from the caller and displayed after "答案:".
     */
    private String currentAnswer=null;
    private TextView tv_answer=null;
    private TextView tv_passGread=null;
    private int currentGread=0;
    private int currentGuan=0;
    private int currentCoin=0;
    //Banner广告位id
    private static final String AD_TAG_ID = "YOUR_AD_TAG_ID";
    private MMAdBanner mAdBanner;
    /**
     * Remains null unless the load callback returns at least one ad, so onDestroy guards against
     * null.
     */
    private MMBannerAd mBannerAd;//Banner广告接口
    private ViewGroup mContainer;//Banner广告容器
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppUtils.hideBottomUIMenu(GuoGuanActivityNext.this);
        Intent intent=getIntent();
        currentAnswer=intent.getStringExtra("currentAnswer");
        currentGuan=intent.getIntExtra("currentGuan",0);//最新的关卡数
        // Uses 50 when the caller sends no coin value, so 52 would be saved.
        currentCoin=intent.getIntExtra("currentCoin",50);
        if(currentGuan+1==GameDataNext.TiMuStrArry.length){//如果把最后一题答完了，就进入当前界面
            // Completion case: currentGuan indexes the level just solved, so an index of length−1
            // matches and the saved level stays as it was.
            setContentView(R.layout.activity_tongguan);
            currentCoin=currentCoin+2;
            DataTools.saveCoinData(GuoGuanActivityNext.this, currentCoin);//通关增加2金币
            tv_answer=(TextView)findViewById(R.id.tv_answer);
            tv_answer.setText("答案:"+currentAnswer);
        }else {//只要没有最后一题进入下面的界面
            // Set before the findViewById calls, including the later lookup of bannerContainer in
            // initBanner.
            setContentView(R.layout.activity_guoguan);
            tv_answer=(TextView)findViewById(R.id.tv_answer);
            tv_answer.setText("答案:"+currentAnswer);

            currentCoin=currentCoin+2;
            DataTools.saveCoinData(GuoGuanActivityNext.this, currentCoin);//过关增加2金币
            // Advances to the next level index, for example 0 becomes 1, saves it, and uses it for
            // the ad threshold.
            currentGuan=currentGuan+1;
            GameDataNext.saveNextGuanData(GuoGuanActivityNext.this, currentGuan);
            // Loads a banner only when DataTools.getCurrentDate() passes this threshold and the
            // saved index is above 9.
            if(DataTools.getCurrentDate()>=20210202){
                if(currentGuan>9){//大于9关有广告
                    initBanner();
                }
            }
        }
    }
    /**
     * Ends with RESULT_CANCELED and an empty Intent after the progress saved in onCreate.
     */
    public void onClickNextGuan(View view) {
        Intent data = new Intent();
        setResult(RESULT_CANCELED, data);
        finish();
    }
    /**
     * Saves level 0 so the caller starts this mode over.
     */
    public void onClickAgain(View view){
        currentGuan=0;
        GameDataNext.saveNextGuanData(GuoGuanActivityNext.this, currentGuan);
        Intent data = new Intent();
        setResult(RESULT_CANCELED, data);
        finish();
    }
    /**
     * CLEAR_TOP returns to an existing MainActivity and removes the activities above it.
     */
    public void onClickWait(View view){
        Intent intent=new Intent();
        intent.setClass(GuoGuanActivityNext.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Navigates to MainActivity on back, then lets the default key handling proceed.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent=new Intent();
            intent.setClass(GuoGuanActivityNext.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.hideBottomUIMenu(GuoGuanActivityNext.this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a successfully loaded ad is destroyed.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }
    //Banner广告初始化
    private void initBanner() {
        mContainer = findViewById(R.id.bannerContainer);
        // The container is looked up first and the banner's onCreate runs before loadAd requests
        // an ad.
        mAdBanner = new MMAdBanner(this, AD_TAG_ID);
        mAdBanner.onCreate();//加载广告时调用
        loadAd();
    }
    //加载广告（拉取广告）
    private void loadAd(){
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;//是否支持对应用广告唤端
        adConfig.imageWidth = 640;//广告图片宽
        adConfig.imageHeight = 320;//广告图片高
        adConfig.viewWidth = 600;//渲染时,View的宽
        adConfig.viewHeight = 90;//渲染时,View的高
        adConfig.setBannerContainer(mContainer);//待展示广告的View容器
        adConfig.setBannerActivity(this);//进行广告展示的宿主Activity
        //加载广告（参数一：广告请求参数，参数二：广告拉取回调）
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            //Banner广告加载成功，返回广告接口列表。
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> bannerAdList) {
                // Keeps the first ad in the list; nothing is shown when the list is null or empty.
                if (bannerAdList != null && bannerAdList.size() > 0) {
                    mBannerAd = bannerAdList.get(0);
                    showAd();
                }
            }
            //Banner广告加载失败
            @Override
            public void onBannerAdLoadError(MMAdError error) {
            }
        });
    }
    //展示广告（调取广告）
    private void showAd() {
        // Invoked only from the successful load callback.
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            //广告渲染成功事件
            @Override
            public void onAdShow() {
            }
            //广告渲染失败事件
            @Override
            public void onAdRenderFail(int code, String msg) {
            }
            //广告被点击事件
            @Override
            public void onAdClicked() {
            }
            //广告被关闭事件
            @Override
            public void onAdDismissed() {
            }
        });
    }
}
