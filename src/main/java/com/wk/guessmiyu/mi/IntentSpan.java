/*
 * Lets a range of text run any View.OnClickListener, which receives the tapped widget as its view.
 */
package com.wk.guessmiyu.mi;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击的文字，点击交给传入的监听
 */
public class IntentSpan extends ClickableSpan {
    private final View.OnClickListener mListener;

    public IntentSpan(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(view);
    }
}
