/*
 * Holds 12 riddle entries and this mode's progress as an int under MiYuGuan in the private
 * GameData preferences, a file the other modes also write to under different keys.
 */
package com.wk.guessmiyu.mi.CaiMiYu;

import android.content.Context;

/**
 * 谜语：打一物的题目和已闯关数
 */
public class GameDataMiYu {
    // 每项为“题目-答案”
    public static String[] TiMuStrArry = {
            "麻屋子，红帐子，里面住着白胖子-花生",
            "有面没有口，有脚没有手，虽有四只脚，自己不会走-桌子",
            "小小一条龙，胡须硬如鬃，生前没有血，死后满身红-虾",
            "千条线，万条线，掉到水里看不见-雨",
            "身穿绿衣裳，肚里水汪汪，生的子儿多，个个黑脸膛-西瓜",
            "一个黑孩，从不开口，要是开口，掉出舌头-瓜子",
            "头戴红帽子，身穿白袍子，走路摆架子，说话伸脖子-鹅",
            "弟兄七八个，围着柱子坐，只要一分开，衣服就扯破-大蒜",
            "红口袋，绿口袋，有人怕，有人爱-辣椒",
            "有时落在山腰，有时挂在树梢，有时像个圆盘，有时像把镰刀-月亮",
            "小时青，老来黄，金色屋里面，住着白姑娘-稻谷",
            "有头没有颈，身上冷冰冰，有翅不能飞，无脚也能行-鱼"
    };

    /**
     * Gives 0 when no count has been saved.
     */
    public static int loadMiYuGuanData(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("MiYuGuan", 0);
    }

    public static void saveMiYuGuanData(Context context, int value) {
        // commit() blocks until the value is written.
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("MiYuGuan", value).commit();
    }

    /**
     * guan从1开始计数
     */
    public static String getQuestionAnswer(int guan) {
        // guan 12 is the last valid value and reads index 11; 0, or 13 and beyond, throws
        // ArrayIndexOutOfBoundsException.
        return TiMuStrArry[guan - 1];
    }
}
