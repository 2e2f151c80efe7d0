package com.beltetia.kuaidian.aitucao.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightUtils {

    /** the numbers in a text */
    public static final String HIGHLIGHT_REGEX = "\\d+(\\.\\d+)?";

    /**
     * text with every match of regex in color; a search keyword comes quoted, so it matches itself.
     */
    public static SpannableString highlight(int color, String text, String regex) {
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
