/*
 * Slider animation hooks that hide a slide's description layout while pages change, then fade it
 * in on the arriving page. Both prepare callbacks set it invisible, and onCurrentItemDisappear
 * does nothing. onNextItemAppear makes it visible at alpha 0 and animates it to 1 over 400 ms.
 */
package com.beltetia.kuaidian.aitucao.utils;

import android.view.View;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;

/**
 * 轮播图切换时，文字说明先隐藏，新的一页出现后再淡入
 */
public class ChildAnimationExample implements BaseAnimationInterface {

    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
        View descriptionLayout = current.findViewById(com.daimajia.slider.library.R.id.description_layout);
        // A slide without a description layout is skipped.
        if (descriptionLayout != null) {
            descriptionLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        View descriptionLayout = next.findViewById(com.daimajia.slider.library.R.id.description_layout);
        if (descriptionLayout != null) {
            descriptionLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCurrentItemDisappear(View view) {
    }

    @Override
    public void onNextItemAppear(View view) {
        View descriptionLayout = view.findViewById(com.daimajia.slider.library.R.id.description_layout);
        if (descriptionLayout != null) {
            descriptionLayout.setVisibility(View.VISIBLE);
            // Alpha is reset to 0 first, so the fade starts from transparent even when an earlier
            // fade left it at 1.
            descriptionLayout.setAlpha(0f);
            descriptionLayout.animate().alpha(1f).setDuration(400).start();
        }
    }
}
