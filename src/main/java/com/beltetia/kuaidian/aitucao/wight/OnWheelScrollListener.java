package com.beltetia.kuaidian.aitucao.wight;

/**
 * 滚轮滑动监听事件
 */
public interface OnWheelScrollListener {
    /**
     * 滚轮开始滑动
     * @param wheel
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚轮停止滑动
     * @param wheel
     */
    void onScrollingFinished(WheelView wheel);
}
