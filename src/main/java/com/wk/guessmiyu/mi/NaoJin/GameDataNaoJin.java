/*
 * Keeps 12 brain-teaser entries and the progress count as an int under NaoJinGuan in the private
 * GameData preferences file shared with the other modes.
 */
package com.wk.guessmiyu.mi.NaoJin;

import android.content.Context;

/**
 * 脑筋急转弯的题目和已闯关数
 */
public class GameDataNaoJin {
    // 每项为“题目-答案”
    public static String[] TiMuStrArry = {
            "什么东西越洗越脏-水",
            "什么书在书店里买不到-秘书",
            "什么门永远关不上-球门",
            "什么蛋不能吃-笨蛋",
            "什么瓜不能吃-傻瓜",
            "什么海没有水-辞海",
            "什么车寸步难行-风车",
            "什么牛不会耕田-蜗牛",
            "什么布剪不断-瀑布",
            "什么人一年只工作一天-圣诞老人",
            "什么东西天气越热它爬得越高-温度计",
            "什么鸡没有翅膀-田鸡"
    };

    /**
     * Returns 0 until the first save.
     */
    public static int loadNaoJinGuanData(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("NaoJinGuan", 0);
    }

    public static void saveNaoJinGuanData(Context context, int value) {
        // commit() writes synchronously.
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("NaoJinGuan", value).commit();
    }

    /**
     * guan从1开始计数
     */
    public static String getQuestionAnswer(int guan) {
        // guan 12 reads index 11, the last entry; 0 or above 12 throws
        // ArrayIndexOutOfBoundsException.
        return TiMuStrArry[guan - 1];
    }
}
