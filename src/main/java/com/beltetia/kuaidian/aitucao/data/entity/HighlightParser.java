/*
 * Turns search text with <em>…</em> markers into styled text: each closed pair loses its tags and
 * the words between them get a ForegroundColorSpan of the given colour.
 */
package com.beltetia.kuaidian.aitucao.data.entity;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Search results carry their text with the matched words between &lt;em&gt; and &lt;/em&gt;.
 */
public class HighlightParser {
    private static final String START = "<em>";
    private static final String END = "</em>";

    /**
     * Drops the tags and colours the words between them.
     */
    public static CharSequence parseHighlightedContent(String content, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int index = 0;
        int start;
        // Each pass copies the plain text before the tag, then the marked words with a span over
        // just them. For example, "a<em>b</em>c" gives "abc" with only "b" coloured, and index
        // moves past "</em>".
        while ((start = content.indexOf(START, index)) >= 0) {
            int end = content.indexOf(END, start);
            // An "<em>" with no closing tag ends the loop, so it and all the text after it are
            // copied unchanged by the last append.
            if (end < 0) {
                break;
            }
            builder.append(content, index, start);
            int spanStart = builder.length();
            builder.append(content, start + START.length(), end);
            builder.setSpan(new ForegroundColorSpan(color), spanStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = end + END.length();
        }
        builder.append(content, index, content.length());
        return builder;
    }
}
