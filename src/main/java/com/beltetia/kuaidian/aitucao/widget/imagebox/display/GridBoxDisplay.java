/*
 * Overrides its parent only for a count of 1; every other count keeps DefaultBoxDisplay's cells
 * and height.
 */
package com.beltetia.kuaidian.aitucao.widget.imagebox.display;

import android.support.v7.widget.GridLayout;

/**
 * Up to nine pictures three to a row; a single picture takes a two by two cell.
 */
public class GridBoxDisplay extends DefaultBoxDisplay {

    public GridBoxDisplay() {
        super(9, 3);
    }

    @Override
    public GridLayout.LayoutParams getItemLayoutParams(int count, int index) {
        if (count != 1) {
            return super.getItemLayoutParams(count, index);
        }
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(0, 2), GridLayout.spec(0, 2));
        // Two cells plus one gap: a width of 316 gives cells of 100 and a 208-pixel picture.
        params.width = getCellSize() * 2 + GAP;
        params.height = getCellSize() * 2 + GAP;
        params.bottomMargin = GAP;
        return params;
    }

    @Override
    public int getHeight(int count) {
        if (count != 1) {
            return super.getHeight(count);
        }
        // Equals two grid rows, each a cell plus its bottom gap.
        return getCellSize() * 2 + GAP * 2;
    }
}
