package com.beltetia.kuaidian.aitucao.wight;

/**
 * 选择滚轮上的某项监听事件
 */
public interface OnWheelClickedListener {
    /**
     * itemIndex：项目编号
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
