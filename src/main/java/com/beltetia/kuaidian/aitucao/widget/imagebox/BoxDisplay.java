package com.beltetia.kuaidian.aitucao.widget.imagebox;

import android.support.v7.widget.GridLayout;

/**
 * How an ImageBoxLayout lays out its cells: how many at most, in how many columns, each cell's
 * size and place for a given number of images, and the height they need; all from the width the
 * layout sets.
 */
public abstract class BoxDisplay {

    protected int width;

    public void setWidth(int width) {
        this.width = width;
    }

    public abstract int getMaxCount();

    public abstract int getColumnCount();

    public abstract GridLayout.LayoutParams getItemLayoutParams(int count, int index);

    public abstract int getHeight(int count);
}
