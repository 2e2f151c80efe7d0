/*
 * Stand-in for the flexbox-layout library's FlexWrap (the served flexbox is androidx-only):
 * whether FlexboxLayoutManager wraps items onto new lines.
 */
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
