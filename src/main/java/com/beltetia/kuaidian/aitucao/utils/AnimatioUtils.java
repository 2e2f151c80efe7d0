/*
 * Makes 500 ms slide animations for hiding a view toward the bottom of the screen and showing it
 * again; the two are mirror images, so playing one and then the other returns the view to where it
 * started.
 */
package com.beltetia.kuaidian.aitucao.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 自定义动画效果
 *
 */
public class AnimatioUtils {
    /**
     * 动画效果之消失在屏幕底部
     */
    public static TranslateAnimation moveToViewBottom() {
        // Y goes from 0 to 1.0 of the view's own height, so a 200 px tall view ends 200 px below
        // its start.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, +1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * 动画效果之显示在自身位置
     */
    public static TranslateAnimation moveToViewLocation() {
        // Starts one full view height below and ends at offset 0, which undoes the move made by
        // moveToViewBottom.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, +1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }


}
