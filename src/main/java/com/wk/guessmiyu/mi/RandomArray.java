/*
 * Builds an 18-entry list of single characters for the answer grid: every character of the answer
 * plus randomly chosen, position-distinct entries from the text read from the stream, in shuffled
 * order. The answer may be at most 18 characters, and the source text must hold at least 18 minus
 * that many entries.
 */
package com.wk.guessmiyu.mi;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomArray {

    TxtReader txtr = new TxtReader();
    private final static int TEXTNUM = 18;

    public List<String> listdate(InputStream inputStream, String mingcheng) {

        List<String> returnLnLinkList = new ArrayList<>();

        String str[] = txtr.getString(inputStream);//这里已经读取到所有的文字，并且是存储到了字符串数组中
        //设置随机数种子
        int randomInt = (int) (Math.random() * 100);
        Random random = new Random(randomInt);

        //文字中需要的个数
        int needStrNum = TEXTNUM - mingcheng.length();//获得需要的文字个数
        //------这个需要添加的个数 只能是 18-答案个数(答案，中文，只有六七个字)
        String[] returnStr = new String[needStrNum];//needStr记录的是需要的字的个数

        final List<String> mList = new ArrayList<>();
        char[] carry = mingcheng.toCharArray();
        for (int i = 0; i < carry.length; i++) {
            mList.add(String.valueOf(carry[i]));
        }

        for (int i = 0; i < needStrNum; i++) {
            // Only the first str.length - i slots are still live. The chosen entry is copied out,
            // and the live tail after it shifts left one slot. For example, with 10 entries, i = 0
            // and index 3, elements 4..9 move to 3..8. This edits the array returned by the reader
            // in place.
            int index = random.nextInt(str.length - i);
            //把指定索引的字给新的数组
            returnStr[i] = str[index];
            //后面的字前移一位，移除已选的字
            System.arraycopy(str, index + 1, str, index, str.length - index - i - 1);
        }

        // 将文字集合转化为列表
        for (String s : returnStr) {
            mList.add(s);
        }
        returnLnLinkList.addAll(mList);


        while (returnLnLinkList.size() != TEXTNUM) {
            int index = (int) (Math.random() * 200);
            returnLnLinkList.add(str[index]);
        }

        Collections.shuffle(returnLnLinkList);// 集合随机化

        return returnLnLinkList;
    }
}
