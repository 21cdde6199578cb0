/*
 * Overrides just three hooks so GameActivityNext plays unchanged over the saying questions,
 * XieHouYuGuan progress and GuoGuanActivityXieHouYu.
 */
package com.wk.guessmiyu.mi.CaiXieHouYu;

import com.wk.guessmiyu.mi.CaiNext.GameActivityNext;

/**
 * 与GameActivityNext相同的游戏界面，题目和存档来自GameDataXieHouYu
 */
public class GameActivityXieHouYu extends GameActivityNext {

	@Override
	protected int loadGuanData() {
		return GameDataXieHouYu.loadXieHouYuGuanData(this);
	}

	/**
	 * guan is handed on as is; GameDataXieHouYu counts it from 1.
	 */
	@Override
	protected String getQuestionAnswer(int guan) {
		return GameDataXieHouYu.getQuestionAnswer(guan);
	}

	@Override
	protected Class<?> getGuoGuanActivity() {
		return GuoGuanActivityXieHouYu.class;
	}
}
