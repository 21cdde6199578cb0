/*
 * Runs one riddle level of the guessing game. It reads the saved level and coin count, shows the
 * riddle text, fills up to 18 input cells with candidate characters and lets the player move
 * characters into up to seven answer slots. Taps go through onClick, which keeps answerIndex in
 * step with the filled slots; once every slot is filled it joins their text, compares it with the
 * answer and opens the level-clear screen with request code 3. Coins can buy the full answer and a
 * rewarded video reveals it, while banner and interstitial ads are loaded through view models
 * whose LiveData is observed against the activity's own LifecycleRegistry. Returning from the
 * clear screen reloads the level and, after a short timer, refreshes the ads.
 */
package com.wk.guessmiyu.mi.CaiNext;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ReportFragment;
import androidx.lifecycle.ViewModelProvider;

import com.wk.guessmiyu.mi.AppUtils;
import com.wk.guessmiyu.mi.BgmService;
import com.wk.guessmiyu.mi.CustomDialog;
import com.wk.guessmiyu.mi.DataTools;
import com.wk.guessmiyu.mi.FullScreenInterstitialViewModel;
import com.wk.guessmiyu.mi.InterstitialViewModel;
import com.wk.guessmiyu.mi.MainActivity;
import com.wk.guessmiyu.mi.R;
import com.wk.guessmiyu.mi.RandomArray;
import com.wk.guessmiyu.mi.RewardVideoAdViewModel;
import com.wk.guessmiyu.mi.ShopActivity;
import com.wk.guessmiyu.mi.SoundUtil;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.io.InputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own LifecycleOwner so LiveData from the ad view models can be observed with this
 * activity; three protected hooks let subclasses swap the save slot, the question source and the
 * clear screen.
 */
public class GameActivityNext extends Activity implements View.OnClickListener, LifecycleOwner {
	private TextView tvCoin = null;
	private TextView tvGuan = null;
	private int currentGread = 0;
	private int currentGuan = 0;
	private int currentCoin = 0;
	private ImageView ivImage = null;
	private Button btnBgMusicMain;
	private RandomArray rand;
	private List<String> datalist;
	private TextView tvAnswerTip = null;
	private ImageButton btniAnswerTip = null;
	private Button btnReturn = null;
	private TextView tvMiMian = null;
	private Button input_1, input_2, input_3, input_4, input_5, input_6, input_7;
	private Button input_8, input_9, input_10, input_11, input_12, input_13,
			input_14;
	private Button input_15, input_16, input_17, input_18;
	/**
	 * Built from fields that are still null when the instance is created, so every entry is null
	 * until getViewsIDAndSetListener stores the looked-up view; index i always pairs with
	 * inputBtnsID[i].
	 */
	private Button[] inputBtns = { input_1, input_2, input_3, input_4, input_5,
			input_6, input_7, input_8, input_9, input_10, input_11, input_12,
			input_13, input_14, input_15, input_16, input_17, input_18 };
	private int[] inputBtnsID = { R.id.input_1, R.id.input_2, R.id.input_3,
			R.id.input_4, R.id.input_5, R.id.input_6, R.id.input_7,
			R.id.input_8, R.id.input_9, R.id.input_10, R.id.input_11,
			R.id.input_12, R.id.input_13, R.id.input_14, R.id.input_15,
			R.id.input_16, R.id.input_17, R.id.input_18 };
	private Button answ_1, answ_2, answ_3, answ_4, answ_5, answ_6, answ_7;
	/**
	 * Holds nulls until getViewsIDAndSetListener fills it; its seven entries cap the answer length
	 * at seven characters.
	 */
	private Button[] answBtns = { answ_1, answ_2, answ_3, answ_4, answ_5,
			answ_6, answ_7 };
	private int[] answBtnsID = { R.id.answ_1, R.id.answ_2, R.id.answ_3,
			R.id.answ_4, R.id.answ_5, R.id.answ_6, R.id.answ_7 };
	/**
	 * Number of answer slots currently filled, from 0 to resultNum; onClick raises it for each
	 * placed character and lowers it for each removal.
	 */
	private int answerIndex = 0;
	/**
	 * Length of the current answer, which is also how many answer slots are shown.
	 */
	private int resultNum = 0;
	/**
	 * Coins deducted by onClickHelp; a balance of 12 becomes 7.
	 */
	private static final int HelpCoinCost = 5;
	private String currentAnswer = null;

	/**
	 * Created with the no-argument constructor while the activity is built on the main thread, so
	 * messages posted from the Timer thread in startAdTimer are handled here on the UI thread,
	 * where views and ads may be touched.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				initBanner();

				// 间插广告
				if (currentGuan % 10 == 9) {
					// currentGuan is zero-based, so the stored values 9, 19, 29 are the levels
					// shown as 10, 20, 30.
					loadInterstitial();
				}
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_next);
		//做沉浸式处理
		AppUtils.hideBottomUIMenu(this);
		
		// The saved music state is 1 for on and 2 for off; any other value leaves the layout's own
		// background on the button.
		btnBgMusicMain = (Button) findViewById(R.id.btn_bg_music);
		//设置背景、实现判断音乐是否输入的逻辑
		if (DataTools.loadMusicState(GameActivityNext.this) == 1) {
			btnBgMusicMain
					.setBackgroundResource(R.drawable.bg_music_open_ima);
		} else if (DataTools.loadMusicState(GameActivityNext.this) == 2) {
			btnBgMusicMain
					.setBackgroundResource(R.drawable.bg_music_close_ima);
		}

		// Views must be looked up before initGameData, which writes to the level and coin labels,
		// the riddle text and both button arrays.
		getViewsIDAndSetListener();
		initGameData();
		//banner广告
		initBanner();
		//setContentView视图后注册此方法
		ReportFragment.injectIfNeededIn(this);
		//判断是否间插广告--10关加载一次
		if (currentGuan % 10 == 9) {
			loadInterstitial();
		}
	}

	// 控制音乐播放/停止
	public void onClickBgMusicSwitch(View v) {
		// Toggles between the two saved states and mirrors the choice in the button background and
		// the service; a state other than 1 or 2 makes the tap do nothing.
		if (DataTools.loadMusicState(GameActivityNext.this) == 1) {
			pauseBgMusic();
			btnBgMusicMain
					.setBackgroundResource(R.drawable.bg_music_close_ima);
			DataTools.saveMusicState(GameActivityNext.this, 2);
		} else if (DataTools.loadMusicState(GameActivityNext.this) == 2) {
			playBgMusic();
			btnBgMusicMain.setBackgroundResource(R.drawable.bg_music_open_ima);
			DataTools.saveMusicState(GameActivityNext.this, 1);
		}
	}

	/*
	 * Activity生命周期重写
	 */
	@Override
	protected void onStart() {
		super.onStart();

		// Playback is requested on every start when the saved state is on, so coming back from
		// another screen restarts the music for this screen.
		if (DataTools.loadMusicState(GameActivityNext.this) == 1) {
			playBgMusic();
		}
	}

	// 停止服务
	private void pauseBgMusic() {
		// Both music helpers send the same extra, marking this screen as the requester, and differ
		// only in the action the service receives.
		Intent it = new Intent(this, BgmService.class);
		it.putExtra("com.wk.guessmiyu.mi.extra.PARAM", "com.wk.guessmiyu.mi.value.game");
		it.setAction("com.wk.guessmiyu.mi.action.ACTION_MUSIC_PAUSE");
		startService(it);
	}

	// 开启服务
	private void playBgMusic() {
		Intent it = new Intent(this, BgmService.class);
		it.putExtra("com.wk.guessmiyu.mi.extra.PARAM", "com.wk.guessmiyu.mi.value.game");
		it.setAction("com.wk.guessmiyu.mi.action.ACTION_MUSIC_PLAY");
		startService(it);
	}

	/*
	 * 初始化游戏数据
	 */
	private void initGameData() {
		// 读取存档数据
		loadGameData();
		// 获取当前关卡答案
		getCurrentAnswer();
		// 显示备选汉字
		showInputWords();
		// 显示答案栏
		showAnswAndQuesWords();
	}

	/*
	 * 获取各个按键ID
	 */
	private void getViewsIDAndSetListener() {
		// 照片
		//储存问号表情的照片
		ivImage = (ImageView) findViewById(R.id.iv_image);
		tvGuan = (TextView) findViewById(R.id.tv_guan);
		tvCoin = (TextView) findViewById(R.id.tv_coin);
		tvMiMian = (TextView) findViewById(R.id.tv_mimian);
		btniAnswerTip = (ImageButton) findViewById(R.id.imbtn_answer_ad);
		tvAnswerTip = (TextView) findViewById(R.id.tv_answer_tip);

		tvMiMian.setTypeface(DataTools.g_ttf);
		tvAnswerTip.setTypeface(DataTools.g_ttf);

		//给未点击的设置监听
		for (int i = 0; i < inputBtns.length; i++) {
			// Replaces the null entry with the view for the id at the same index; all 18 cells
			// share this activity as their click listener.
			inputBtns[i] = (Button) findViewById(inputBtnsID[i]);
			inputBtns[i].setOnClickListener(this);
			inputBtns[i].setTypeface(DataTools.g_ttf);

		}
		//给已点击的设置监听
		for (int i = 0; i < answBtns.length; i++) {
			answBtns[i] = (Button) findViewById(answBtnsID[i]);
			answBtns[i].setOnClickListener(this);
			answBtns[i].setTypeface(DataTools.g_ttf);

		}
	}

	/*
	 * 载入游戏数据
	 */
	private void loadGameData() {
		// Clearing the counters and the revealed answer here makes every new level start with
		// empty slots and the reward button visible again.
		answerIndex = 0;
		resultNum = 0;
		tvAnswerTip.setText("");
		tvAnswerTip.setVisibility(View.INVISIBLE);
		btniAnswerTip.setVisibility(View.VISIBLE);

		// Levels are stored zero-based and shown one-based: a stored 0 displays as 1.
		currentGuan = loadGuanData();
		currentCoin = DataTools.loadCoinData(GameActivityNext.this);
		tvGuan.setText((currentGuan + 1) + "");
		tvCoin.setText(currentCoin + "");
	}

	/*
	 * 获取当前答案
	 */
	private void getCurrentAnswer() {
		// Reads the level again rather than relying on currentGuan, then asks for question
		// currentGuan + 1; the returned text must hold the riddle before the first '-' and the
		// answer after it, or datas[1] throws.
		currentGuan = loadGuanData();
		String[] datas = getQuestionAnswer(currentGuan + 1).split(
				"-");
		currentAnswer = datas[1];
		resultNum = currentAnswer.length();

		tvMiMian.setText(datas[0]);
	}

	// 本类别的存档关卡、题目和过关界面，其他类别的子类各自改写
	protected int loadGuanData() {
		// Both loadGameData and getCurrentAnswer call this, so an override changes the displayed
		// level and the question it loads together.
		return GameDataNext.loadNextGuanData(this);
	}

	protected String getQuestionAnswer(int guan) {
		return GameDataNext.getQuestionAnswer(guan);
	}

	protected Class<?> getGuoGuanActivity() {
		return GuoGuanActivityNext.class;
	}

	/*
	 * 获取资源文件ID
	 */
	private int getResourceID(String filename) {
		Context ctx = getBaseContext();
		int resId = getResources().getIdentifier(filename, "drawable",
				ctx.getPackageName());
		return resId;
	}

	/*
	 * 显示输入文字方块
	 */
	private void showInputWords() {
		// 显示
		for (int i = 0; i < inputBtns.length; i++) {
			// Cells hidden by taps on the previous level are made visible before new text is
			// written.
			inputBtns[i].setVisibility(View.VISIBLE);
		}

		rand = new RandomArray();
		InputStream inputStream = getResources().openRawResource(R.raw.bb);
		// RandomArray builds the candidate list from the raw resource stream and the answer; only
		// the first datalist.size() cells get new text, so the list may hold at most 18 entries,
		// and cells past its end keep whatever text they had.
		datalist = rand.listdate(inputStream, currentAnswer);
		// 文字显示
		for (int i = 0; i < datalist.size(); i++) {
			inputBtns[i].setText(datalist.get(i));
		}

	}

	/*
	 * 显示答案和问题栏 隐藏答案栏 ，显示问题栏
	 */
	private void showAnswAndQuesWords() {
		// 显示答案栏
		for (int i = 0; i < answBtns.length; i++) {
			// All seven slots are hidden first, then the first resultNum are shown empty, so
			// answers must be at most seven characters long.
			answBtns[i].setVisibility(View.GONE);
		}
		for (int i = 0; i < resultNum; i++) {
			answBtns[i].setVisibility(View.VISIBLE);
			answBtns[i].setText("");
		}
	}

	// 监听物理按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an
		// existing MainActivity, and then the default back handling still runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(GameActivityNext.this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}

	// 文字点击事件
	public void onClick(View v) {
		int vID = v.getId();
		SoundUtil.playSound(GameActivityNext.this, 1, 0);
		// 点击一次名字后隐藏
		for (int i = 0; i < inputBtnsID.length; i++) {
			// Input cell tap: answerIndex below resultNum - 1 means more slots remain, equal means
			// this character fills the last one; once answerIndex reaches resultNum neither branch
			// runs, so input taps are ignored until a slot is cleared.
			if (vID == inputBtnsID[i]) {
				if (answerIndex < resultNum - 1) {
					inputBtns[i].setVisibility(View.INVISIBLE);
					// The character goes into the first empty slot among 0..answerIndex, which
					// refills a gap left by a removal: with slots '' and 'B' and answerIndex 1, it
					// lands in slot 0.
					for (int j = 0; j <= answerIndex; j++) {
						String answBtnsTxt = answBtns[j].getText().toString();
						if (answBtnsTxt.equals("")) {
							answBtns[j].setText(inputBtns[i].getText()
									.toString());
							break;
						}
					}
					answerIndex++;
				} else if (answerIndex == resultNum - 1) {
					inputBtns[i].setVisibility(View.INVISIBLE);
					for (int j = 0; j <= answerIndex; j++) {
						String answBtnsTxt = answBtns[j].getText().toString();
						if (answBtnsTxt.equals("")) {
							answBtns[j].setText(inputBtns[i].getText()
									.toString());
							break;
						}
					}
					// Trimmed slot texts are joined in order and compared with the answer; for a
					// four-character answer this runs when answerIndex is 3.
					String finalResult = "";
					for (int j = 0; j <= answerIndex; j++) {
						String answBtnsTxt = answBtns[j].getText().toString()
								.trim();
						finalResult += answBtnsTxt;
					}
					if (finalResult.equals(currentAnswer)) {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putInt("currentGuan", currentGuan);
						bundle.putInt("currentCoin", currentCoin);
						bundle.putString("currentAnswer", currentAnswer);
						intent.putExtras(bundle);
						intent.setClass(GameActivityNext.this,
								getGuoGuanActivity());
						// Request code 3 brings control back to onActivityResult, which reloads
						// the level.
						startActivityForResult(intent, 3);
					} else {
						Toast.makeText(GameActivityNext.this, "猜错了",
								Toast.LENGTH_SHORT).show();
					}
					// Raised even on a wrong guess, leaving answerIndex equal to resultNum so
					// every slot counts as filled until one is tapped.
					answerIndex++;
				}
			}
		}
		// 答案栏添加的文字，点击一次就取消点击
		for (int i = 0; i < currentAnswer.length(); i++) {
			// Answer slot tap: its character goes back to a hidden input cell holding the same
			// text, the slot is cleared and the filled count drops by one.
			if (vID == answBtnsID[i]) {
				String finalAnswTxt = answBtns[i].getText().toString();
				for (int j = 0; j < inputBtnsID.length; j++) {
					String inputBtnTxt = inputBtns[j].getText().toString();
					// Only a hidden cell gave its character to a slot, so only one is given back.
					if (inputBtnTxt.equals(finalAnswTxt)
							&& inputBtns[j].getVisibility() != View.VISIBLE) {
						answBtns[i].setText("");
						answerIndex--;
						inputBtns[j].setVisibility(View.VISIBLE);
						break;
					}
				}
			}
		}
	}

	/**
	 * Same navigation as the back key, but without the default back handling afterwards.
	 */
	public void onClickReturn(View v) {
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * onClickCoin and onClickFree both only open the shop.
	 */
	public void onClickCoin(View v) {
		Intent intent = new Intent();
		intent.setClass(this, ShopActivity.class);
		startActivity(intent);
	}

	public void onClickFree(View v) {
		Intent intent = new Intent();
		intent.setClass(this, ShopActivity.class);
		startActivity(intent);
	}

	public void onClickHelp(View v) {
		// The balance is read from storage rather than the field, so a balance changed on another
		// screen is the one checked.
		currentCoin = DataTools.loadCoinData(GameActivityNext.this);
		if (currentCoin >= HelpCoinCost) {
			// 金币充足，直接填入答案
			for (int i = 0; i < resultNum; i++) {
				char[] array = currentAnswer.toCharArray();
				answBtns[i].setText(String.valueOf(array[i]));
			}
			// Deducted and saved before the clear screen opens; 12 coins become 7.
			currentCoin -= HelpCoinCost;
			// 保存金币数
			DataTools.saveCoinData(GameActivityNext.this, currentCoin);
			tvCoin.setText(currentCoin + "");

			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("currentGuan", currentGuan);
			bundle.putInt("currentCoin", currentCoin);
			bundle.putString("currentAnswer", currentAnswer);
			intent.putExtras(bundle);
			intent.setClass(GameActivityNext.this, getGuoGuanActivity());
			startActivityForResult(intent, 3);
		} else {
			// 金币不足，跳转商店
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setMessage("金币不足5啦！前去获取金币");
			builder.setTitle("温馨提示");
			builder.setPositiveButton("现在就去",
					new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent();
							intent.setClass(GameActivityNext.this,
									ShopActivity.class);
							startActivity(intent);
							dialog.dismiss();
						}
					});
			builder.setNegativeButton("稍后再去",
					new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.create().show();
		}
	}

	@Override
	protected void onResume() {
		// 读取保存的金币数据
		currentCoin = DataTools.loadCoinData(GameActivityNext.this);
		// Reloaded on every resume so the label matches the stored balance after the shop or the
		// clear screen returns.
		tvCoin.setText(currentCoin + "");

		super.onResume();
		//完成onResume后判断是否全屏
		AppUtils.hideBottomUIMenu(this);
	}

	// 过关界面返回设置
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs for any request and result code and rereads level and answer from storage, so the
		// level shown next is whatever the clear screen left saved.
		super.onActivityResult(requestCode, resultCode, data);
		initGameData();
		// 设定计时器，稍后开始出广告
		startAdTimer();
	}

	// 设定计时器，过100毫秒后开始出广告
	private void startAdTimer() {
		// The task runs on the timer's background thread, so it only posts message 1 to handler
		// instead of touching ads itself.
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}
		};
		// A daemon timer, so it does not keep the process alive; the task fires once, 100 ms
		// later.
		Timer timer = new Timer(true);
		timer.schedule(task, 100);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Banner and full-screen ads are released only if one was obtained; mAd is set by the
		// observer in loadFullScreenInterstitial.
		if (mBannerAd != null) {
			// release resources
			mBannerAd.destroy();
		}

		if (mAd != null) {
			// release resources
			mAd.onDestroy();
		}
	}

	private static final String AD_TAG_ID = "YOUR_AD_TAG_ID";
	private MMAdBanner mAdBanner;
	/**
	 * Holds the ad delivered by the latest banner load; initBanner and onDestroy release it.
	 */
	private MMBannerAd mBannerAd;
	private ViewGroup mContainer;
	private RewardVideoAdViewModel mViewModel;

	// 顶部banner广告
	private void initBanner() {
		// The banner of an earlier level is released before the next one loads.
		if (mBannerAd != null) {
			mBannerAd.destroy();
		}
		// The banner object is created and given onCreate before loading, and loadAd renders into
		// this container.
		mContainer = (ViewGroup) findViewById(R.id.bannerContainer);
		mAdBanner = new MMAdBanner(this, AD_TAG_ID);
		mAdBanner.onCreate();
		loadAd();
	}

	private void loadAd() {
		// Asks for a 640x320 image shown in a 600x90 view inside the banner container; results
		// arrive asynchronously in the listener below.
		MMAdConfig adConfig = new MMAdConfig();
		adConfig.supportDeeplink = true;
		adConfig.imageWidth = 640;
		adConfig.imageHeight = 320;
		adConfig.viewWidth = 600;
		adConfig.viewHeight = 90;
		adConfig.setBannerContainer(mContainer);
		adConfig.setBannerActivity(this);
		mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
			@Override
			public void onBannerAdLoadError(MMAdError error) {
			}

			@Override
			public void onBannerAdLoaded(List<MMBannerAd> adList) {
				// A null or empty result shows nothing.
				if ((adList == null) || (adList.size() <= 0)) {
					return;
				}

				// Only the first delivered banner is kept and shown.
				mBannerAd = adList.get(0);

				showAd();
			}

		});
	}

	private void showAd() {
		// All banner callbacks are empty, so nothing here reacts to display, clicks or render
		// failures.
		mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
			@Override
			public void onAdDismissed() {
			}

			@Override
			public void onAdClicked() {
			}

			@Override
			public void onAdShow() {
			}

			@Override
			public void onAdRenderFail(int errorCode, String message) {
			}

		});
	}

	// 答案广告
	public void onClickAnswerAd(View v) {
		// 重置奖励标志
		DataTools.rewardFlag = 0;
		// 奖励视频
		loadRewardVedio();
	}

	// 奖励视频
	private void loadRewardVedio() {

		// Each tap builds a new view model plus observers on its LiveData with this activity as
		// lifecycle owner, so callbacks arrive only while the activity is at least started.
		mViewModel = new ViewModelProvider.AndroidViewModelFactory(
				getApplication()).create(RewardVideoAdViewModel.class);
		mViewModel.setActivity(this);
		mViewModel.requestAd(false);
		mViewModel.getAd().observe(this, new Observer<MMRewardVideoAd>() {
			/**
			 * 通过adLiveData和adErrorLiveData的监听，获取Ad和error信息
			 * @param ad
			 */
			@Override
			public void onChanged(MMRewardVideoAd ad) {
				// showRewardVedio sets the value to null once the ad has been displayed, so this
				// check stops the same ad from being shown twice.
				if (null != ad) {
					showRewardVedio();
				}
			}
		});
		mViewModel.getAdError().observe(this, new Observer<MMAdError>() {
			@Override
			public void onChanged(MMAdError error) {
				Toast.makeText(GameActivityNext.this, "暂无视频广告，请稍候再试！",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	// 展示广告
	private void showRewardVedio() {
		// The LiveData value is non-null here because the observer has just checked it.
		mViewModel.getAd().getValue()
				.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
					@Override
					public void onAdShown(MMRewardVideoAd ad) {
						// Clearing the value after display makes the observer receive null, which
						// it ignores.
						mViewModel.getAd().setValue(null);
					}

					@Override
					public void onAdError(MMRewardVideoAd ad, MMAdError error) {
						Toast.makeText(GameActivityNext.this, "暂无视频广告，请稍候再试！",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onAdReward(MMRewardVideoAd ad,
							MMAdReward reward) {
						// DataTools.rewardFlag, reset by onClickAnswerAd, makes the answer appear
						// once even if both the reward and the completion callbacks fire.
						if (DataTools.rewardFlag == 0) {
							DataTools.rewardFlag = 1;
							Toast.makeText(GameActivityNext.this,
									"视频观看结束，答案已展示！", Toast.LENGTH_SHORT).show();
							tvAnswerTip.setText("答案: " + currentAnswer);
							btniAnswerTip.setVisibility(View.INVISIBLE);
							tvAnswerTip.setVisibility(View.VISIBLE);
							//防止全屏失效
							AppUtils.hideBottomUIMenu(GameActivityNext.this);
						}
					}

					@Override
					public void onAdVideoComplete(MMRewardVideoAd ad) {
						// Same reveal as onAdReward; whichever runs first sets the flag and the
						// other does nothing.
						if (DataTools.rewardFlag == 0) {
							DataTools.rewardFlag = 1;
							Toast.makeText(GameActivityNext.this,
									"视频观看结束，答案已展示！", Toast.LENGTH_SHORT).show();
							tvAnswerTip.setText("答案: " + currentAnswer);
							btniAnswerTip.setVisibility(View.INVISIBLE);
							tvAnswerTip.setVisibility(View.VISIBLE);
							//防止全屏失效
							AppUtils.hideBottomUIMenu(GameActivityNext.this);
						}
					}

					@Override
					public void onAdVideoSkipped(MMRewardVideoAd ad) {
					}

					@Override
					public void onAdClicked(MMRewardVideoAd ad) {
					}

					@Override
					public void onAdClosed(MMRewardVideoAd ad) {
					}
				});
		mViewModel.getAd().getValue().showAd(this);
	}

	// 全屏插页广告
	private FullScreenInterstitialViewModel mViewModelFullScreenInterstitial;
	/**
	 * The activity's own lifecycle; ReportFragment.injectIfNeededIn in onCreate feeds it the
	 * activity's lifecycle events, and every observe(this, ...) here depends on it.
	 */
	private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
	private MMFullScreenInterstitialAd mAd = null;
	private Boolean isHor = false;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Moving to CREATED when state is saved makes observers of this owner inactive, so
		// LiveData stops delivering values until the lifecycle is started again.
		mLifecycleRegistry.markState(Lifecycle.State.CREATED);
		super.onSaveInstanceState(outState);
	}

	@Override
	public Lifecycle getLifecycle() {
		return mLifecycleRegistry;
	}

	private void loadFullScreenInterstitial() {
		// Follows the reward-video pattern: a new view model, an ad observer that stores the ad in
		// mAd and shows it, and an error observer that ignores errors.
		mViewModelFullScreenInterstitial = new ViewModelProvider.AndroidViewModelFactory(
				getApplication()).create(FullScreenInterstitialViewModel.class);
		mViewModelFullScreenInterstitial.setActivity(this);
		mViewModelFullScreenInterstitial.requestAd(false);
		mViewModelFullScreenInterstitial
				.getAd()
				.observe(this, new Observer<MMFullScreenInterstitialAd>() {
					/**
					 * 通过adLiveData和adErrorLiveData的监听，获取Ad和error信息
					 * @param ad
					 */
					@Override
					public void onChanged(MMFullScreenInterstitialAd ad) {
						if (null != ad) {
							mAd = ad;
							showFullScreenInterstitial();
						}
					}
				});
		mViewModelFullScreenInterstitial.getAdError().observe(this,
				new Observer<MMAdError>() {
					@Override
					public void onChanged(MMAdError error) {
					}
				});
	}

	// 展示全屏广告
	private void showFullScreenInterstitial() {
		mViewModelFullScreenInterstitial
				.getAd().getValue()
				.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
					@Override
					public void onAdShown(MMFullScreenInterstitialAd ad) {
						// Setting null after display keeps the observer from showing the same ad
						// again.
						mViewModelFullScreenInterstitial.getAd().setValue(null);
					}

					/**
					 * 广告点击
					 */
					@Override
					public void onAdClicked(MMFullScreenInterstitialAd ad) {
					}

					/**
					 * 广告关闭
					 */
					@Override
					public void onAdClosed(MMFullScreenInterstitialAd ad) {
					}

					@Override
					public void onAdRenderFail(MMFullScreenInterstitialAd ad,
							int errmsg, String s) {
					}

					/**
					 * 视频播放完成
					 */
					@Override
					public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
					}

					@Override
					public void onAdVideoSkipped(
							MMFullScreenInterstitialAd ad) {
					}

				});

		mViewModelFullScreenInterstitial
				.getAd().getValue().showAd(this);
	}

	private InterstitialViewModel mViewModelInterstitialView;

	private MMInterstitialAd mAdInterstitialAd = null;

	// 插屏广告
	private void loadInterstitial() {
		// Called from onCreate and from the handler on every tenth level; a delivered ad is stored
		// in mAdInterstitialAd and shown at once, and load errors are ignored.
		mViewModelInterstitialView = new ViewModelProvider.AndroidViewModelFactory(
				getApplication()).create(InterstitialViewModel.class);
		mViewModelInterstitialView.setActivity(this);
		mViewModelInterstitialView.requestAd(false);
		mViewModelInterstitialView.getAd().observe(this,
				new Observer<MMInterstitialAd>() {
					@Override
					public void onChanged(MMInterstitialAd ad) {
						if (null != ad) {
							mAdInterstitialAd = ad;
							showInterstitial();
						}
					}
				});
		mViewModelInterstitialView.getAdError().observe(this,
				new Observer<MMAdError>() {
					@Override
					public void onChanged(MMAdError error) {
					}
				});
	}

	private void showInterstitial() {
		// The LiveData value is the ad the observer has just stored; unlike the other ad types it
		// is not cleared after showing.
		mViewModelInterstitialView.getAd().getValue()
				.show(new MMInterstitialAd.AdInsertActionListener() {
					@Override
					public void onAdDismissed() {
						//防止全屏失效
						AppUtils.hideBottomUIMenu(GameActivityNext.this);
					}

					@Override
					public void onAdClicked() {
					}

					@Override
					public void onAdShow() {
					}

					@Override
					public void onAdRenderFail(int errorCode, String message) {
					}
				});
	}

	private void showCurrentImage() {
	}
}
