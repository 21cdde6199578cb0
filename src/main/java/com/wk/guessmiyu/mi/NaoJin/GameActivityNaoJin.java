/*
 * Overrides only three hooks, so GameActivityNext's flow runs unchanged over the brain-teaser
 * questions, NaoJinGuan progress and GuoGuanActivityNaoJin.
 */
package com.wk.guessmiyu.mi.NaoJin;

import com.wk.guessmiyu.mi.CaiNext.GameActivityNext;

/**
 * 与GameActivityNext相同的游戏界面，题目和存档来自GameDataNaoJin
 */
public class GameActivityNaoJin extends GameActivityNext {

	@Override
	protected int loadGuanData() {
		return GameDataNaoJin.loadNaoJinGuanData(this);
	}

	/**
	 * guan is forwarded as given; GameDataNaoJin counts from 1.
	 */
	@Override
	protected String getQuestionAnswer(int guan) {
		return GameDataNaoJin.getQuestionAnswer(guan);
	}

	@Override
	protected Class<?> getGuoGuanActivity() {
		return GuoGuanActivityNaoJin.class;
	}
}
