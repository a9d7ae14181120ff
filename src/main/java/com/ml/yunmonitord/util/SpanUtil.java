/*
 * Styles part of a text with a size and a colour, both looked up from resource ids through the
 * application instance's resources.
 */
package com.ml.yunmonitord.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.ml.yunmonitord.other.MyApplication;

public class SpanUtil {

    /** A copy of text (with its spans) whose characters start to end take the size and colour. */
    public static SpannableString getSpannableStringSizeColor(CharSequence text, int start, int end, int sizeRes, int colorRes) {
        SpannableString spannableString = new SpannableString(text);
        int size = MyApplication.getInstance().getResources().getDimensionPixelSize(sizeRes);
        int color = MyApplication.getInstance().getResources().getColor(colorRes);
        // The span is exclusive at both ends, so text later inserted at either edge stays
        // unstyled; a range outside the text makes setSpan throw.
        spannableString.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
