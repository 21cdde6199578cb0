/*
 * Changes three hooks only, so GameActivityNext runs unchanged over the character riddles,
 * ZiMiGuan progress and GuoGuanActivityZiMi.
 */
package com.wk.guessmiyu.mi.ZiMi;

import com.wk.guessmiyu.mi.CaiNext.GameActivityNext;

/**
 * 与GameActivityNext相同的游戏界面，题目和存档来自GameDataZiMi
 */
public class GameActivityZiMi extends GameActivityNext {

	@Override
	protected int loadGuanData() {
		return GameDataZiMi.loadZiMiGuanData(this);
	}

	/**
	 * guan passes through unchanged and must be 1-based.
	 */
	@Override
	protected String getQuestionAnswer(int guan) {
		return GameDataZiMi.getQuestionAnswer(guan);
	}

	@Override
	protected Class<?> getGuoGuanActivity() {
		return GuoGuanActivityZiMi.class;
	}
}
