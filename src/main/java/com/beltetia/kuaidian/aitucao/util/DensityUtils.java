/*
 * Converts dp to pixels by the screen density, rounded; at density 2.0, 10.5 dp gives 21.
 */
package com.beltetia.kuaidian.aitucao.util;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
