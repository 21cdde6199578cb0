/*
 * Keeps 12 joke entries, each with exactly one '-' before its answer word, plus progress under
 * XiaoHuaGuan in the private GameData preferences file shared with the other modes.
 */
package com.wk.guessmiyu.mi.CaiXiaoHua;

import android.content.Context;

/**
 * 笑话：猜最后一个词的题目和已闯关数
 */
public class GameDataXiaoHua {
    // 每项为“题目-答案”
    public static String[] TiMuStrArry = {
            "考试不许抄，小明只好交了一张什么-白卷",
            "小白兔问老板有没有钳子，老板说没有，小白兔说：那有没有什么-萝卜",
            "病人对医生说：我总觉得自己是一只狗。医生问：多久了？病人说：从我还是一只什么开始-小狗",
            "路上的牌子写着“学校前面，请慢行”，所以小明上学走得很什么-慢",
            "同学说小明的袜子一只红一只绿，小明说家里还有一双一样的，也是一只红一只什么-绿",
            "顾客问这只鸡怎么一条腿长一条腿短，老板说：你是要吃它还是要和它什么-跳舞",
            "爸爸问考得怎么样，儿子说：题目都会，就是答案不什么-会",
            "小明说打碎了花瓶，妈妈说那是古董，小明说：太好了，我还以为是什么-新的",
            "老师说你家没有狗，作业怎么被狗吃了？学生说：所以我借了邻居家的什么-狗",
            "乘客问终点在哪，司机说：车停的地方就是什么-终点",
            "爸爸让儿子买火柴，儿子把每根都划了一遍，说这样才知道都什么-能用",
            "老师问：鱼为什么住在水里？小明说：因为岸上有什么-猫"
    };

    /**
     * Returns 0 if XiaoHuaGuan was never saved.
     */
    public static int loadXiaoHuaGuanData(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("XiaoHuaGuan", 0);
    }

    public static void saveXiaoHuaGuanData(Context context, int value) {
        // commit() writes synchronously before returning.
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("XiaoHuaGuan", value).commit();
    }

    /**
     * guan从1开始计数
     */
    public static String getQuestionAnswer(int guan) {
        // Valid guan values are 1 to 12, reading indexes 0 to 11; others throw
        // ArrayIndexOutOfBoundsException.
        return TiMuStrArry[guan - 1];
    }
}
