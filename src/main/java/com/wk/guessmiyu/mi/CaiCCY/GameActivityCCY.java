/*
 * Overrides only three hooks, so GameActivityNext's flow runs unchanged over the idiom questions,
 * the CCYGuan progress and GuoGuanActivityCCY.
 */
package com.wk.guessmiyu.mi.CaiCCY;

import com.wk.guessmiyu.mi.CaiNext.GameActivityNext;

/**
 * 与GameActivityNext相同的游戏界面，题目和存档来自GameDataCCY
 */
public class GameActivityCCY extends GameActivityNext {

	@Override
	protected int loadGuanData() {
		return GameDataCCY.loadCCYGuanData(this);
	}

	/**
	 * guan goes through untouched and must be 1-based, as GameDataCCY expects.
	 */
	@Override
	protected String getQuestionAnswer(int guan) {
		return GameDataCCY.getQuestionAnswer(guan);
	}

	@Override
	protected Class<?> getGuoGuanActivity() {
		return GuoGuanActivityCCY.class;
	}
}
