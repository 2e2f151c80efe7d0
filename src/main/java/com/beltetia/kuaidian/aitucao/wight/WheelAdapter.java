package com.beltetia.kuaidian.aitucao.wight;

/**
 *  滚轮的数据源，相当于listview中adapter
 */
public interface WheelAdapter {

    /**
     * Gets items count 得到项目数目
     * @return items count
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.通过索引获取一个滚轮项目
     * @param index the item index 项目索引
     * @return the wheel item text or null 滚轮的文本或空
     */
    String getItem(int index);

    /**
     * Gets maximum item length. It is used to determine the wheel width
     * If -1 is returned there will be used the default wheel width
     * @return the maximum item length or -1
     * 得到最大的项目长度。它是用来确定轮的宽度
     * 如果-1将返回使用默认轮宽
     *  返回最大项目长度或-1
     */
    int getMaximumLength();
}
