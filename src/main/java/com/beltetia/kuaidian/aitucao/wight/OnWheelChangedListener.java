package com.beltetia.kuaidian.aitucao.wight;

/**
 * 滚轮转动监听事件
 */
public interface OnWheelChangedListener {
    /**
     *   oldValue：旧的项目编号
     * newValue： 新的项目编号
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
