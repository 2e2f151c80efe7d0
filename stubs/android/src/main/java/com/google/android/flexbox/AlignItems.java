/*
 * Stand-in for the flexbox-layout library's AlignItems (the served flexbox is androidx-only):
 * how FlexboxLayoutManager places items across a line.
 */
package com.google.android.flexbox;

public final class AlignItems {
    public static final int FLEX_START = 0;
    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
