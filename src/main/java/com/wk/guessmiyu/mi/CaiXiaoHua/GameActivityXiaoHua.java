/*
 * Changes only the three hooks below, so GameActivityNext runs its usual flow over the joke
 * questions, XiaoHuaGuan progress and GuoGuanActivityXiaoHua.
 */
package com.wk.guessmiyu.mi.CaiXiaoHua;

import com.wk.guessmiyu.mi.CaiNext.GameActivityNext;

/**
 * 与GameActivityNext相同的游戏界面，题目和存档来自GameDataXiaoHua
 */
public class GameActivityXiaoHua extends GameActivityNext {

	@Override
	protected int loadGuanData() {
		return GameDataXiaoHua.loadXiaoHuaGuanData(this);
	}

	/**
	 * Passes guan through unchanged; GameDataXiaoHua treats it as 1-based.
	 */
	@Override
	protected String getQuestionAnswer(int guan) {
		return GameDataXiaoHua.getQuestionAnswer(guan);
	}

	@Override
	protected Class<?> getGuoGuanActivity() {
		return GuoGuanActivityXiaoHua.class;
	}
}
