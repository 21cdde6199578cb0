/*
 * Reuses GameActivityNext unchanged except for three hooks that point it at the riddle data, its
 * saved count and GuoGuanActivityMiYu.
 */
package com.wk.guessmiyu.mi.CaiMiYu;

import com.wk.guessmiyu.mi.CaiNext.GameActivityNext;

/**
 * 与GameActivityNext相同的游戏界面，题目和存档来自GameDataMiYu
 */
public class GameActivityMiYu extends GameActivityNext {

	@Override
	protected int loadGuanData() {
		return GameDataMiYu.loadMiYuGuanData(this);
	}

	/**
	 * guan is forwarded as given and must be 1-based.
	 */
	@Override
	protected String getQuestionAnswer(int guan) {
		return GameDataMiYu.getQuestionAnswer(guan);
	}

	@Override
	protected Class<?> getGuoGuanActivity() {
		return GuoGuanActivityMiYu.class;
	}
}
