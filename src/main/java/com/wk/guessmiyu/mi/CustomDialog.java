/*
 * Builds a title-less, non-cancelable dialog from the dialog_custom layout: the Builder collects
 * title, message, two button texts and listeners, and create() fills the matching views. With
 * spanFlag set, every occurrence of 《隐私政策》 or 《用户协议》 in the message becomes an IntentSpan link to
 * YinSiActivity. The buttons never close the dialog themselves; a click only forwards the dialog
 * and BUTTON_POSITIVE or BUTTON_NEGATIVE to its listener, so that listener must dismiss it.
 */
package com.wk.guessmiyu.mi;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * 自定义提示框：标题、内容和两个按钮
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        /**
         * Off by default, so the message is set as plain text unless setSpanFlag(true) was called.
         */
        private boolean spanFlag = false;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * true时，内容里的《隐私政策》和《用户协议》可以点击打开
         */
        public Builder setSpanFlag(boolean spanFlag) {
            this.spanFlag = spanFlag;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Must run before setContentView; Android rejects window feature requests once content
            // is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_custom);
            // The back key and outside touches can't close it, so the only way out is through the
            // two buttons' listeners.
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.title)).setText(title);
            TextView tvMessage = (TextView) dialog.findViewById(R.id.message);
            if (spanFlag) {
                SpannableString spannableString = new SpannableString(message);
                setLink(spannableString, "《隐私政策》", 1);
                setLink(spannableString, "《用户协议》", 2);
                // LinkMovementMethod forwards taps on the text to the spans' onClick; without it
                // the links would be drawn but not react.
                tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                tvMessage.setText(spannableString);
            } else {
                tvMessage.setText(message);
            }
            // Each button reports its own DialogInterface constant as which, so a single listener
            // could tell the two apart.
            setButton(dialog, R.id.positiveButton, positiveButtonText, positiveButtonClickListener,
                    DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, R.id.negativeButton, negativeButtonText, negativeButtonClickListener,
                    DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private void setButton(final CustomDialog dialog, int id, String text,
                final DialogInterface.OnClickListener listener, final int which) {
            Button button = (Button) dialog.findViewById(id);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dialog, which);
                }
            });
        }

        /**
         * 给内容里的每一处word加上点击事件，打开对应type的YinSiActivity
         */
        private void setLink(SpannableString spannableString, String word, final int type) {
            // Positions in the raw message match the SpannableString built from it; e.g. 《隐私政策》 is
            // 6 chars, so a match at 4 gets a span over 4 to 10 and the next search starts at 10,
            // until indexOf returns -1.
            int start = message.indexOf(word);
            while (start >= 0) {
                IntentSpan span = new IntentSpan(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", type);
                        // Each tap builds a fresh Intent with type in its extras and starts
                        // YinSiActivity from the builder's context.
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.setClass(context, YinSiActivity.class);
                        context.startActivity(intent);
                    }
                });
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at
                // either edge.
                spannableString.setSpan(span, start, start + word.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = message.indexOf(word, start + word.length());
            }
        }
    }
}
