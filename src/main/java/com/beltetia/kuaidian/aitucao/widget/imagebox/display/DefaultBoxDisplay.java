package com.beltetia.kuaidian.aitucao.widget.imagebox.display;

import android.support.v7.widget.GridLayout;

import com.beltetia.kuaidian.aitucao.widget.imagebox.BoxDisplay;

/**
 * Square cells of equal size, columnCount to a row, at most maxCount of them; by default one row
 * of four. Two displays with the same counts are equal, so setting an equal one keeps the cells.
 */
public class DefaultBoxDisplay extends BoxDisplay {

    /** Gap between two cells, in pixels. */
    protected static final int GAP = 8;

    private int maxCount;
    private int columnCount;

    public DefaultBoxDisplay() {
        this(4, 4);
    }

    public DefaultBoxDisplay(int maxCount, int columnCount) {
        this.maxCount = maxCount;
        this.columnCount = columnCount;
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }

    protected int getCellSize() {
        return (width - GAP * (columnCount - 1)) / columnCount;
    }

    @Override
    public GridLayout.LayoutParams getItemLayoutParams(int count, int index) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(index / columnCount), GridLayout.spec(index % columnCount));
        params.width = getCellSize();
        params.height = getCellSize();
        params.rightMargin = index % columnCount == columnCount - 1 ? 0 : GAP;
        params.bottomMargin = GAP;
        return params;
    }

    @Override
    public int getHeight(int count) {
        int rows = (Math.min(count, maxCount) + columnCount - 1) / columnCount;
        return rows * (getCellSize() + GAP);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        DefaultBoxDisplay other = (DefaultBoxDisplay) o;
        return maxCount == other.maxCount && columnCount == other.columnCount;
    }

    @Override
    public int hashCode() {
        return maxCount * 31 + columnCount;
    }
}
