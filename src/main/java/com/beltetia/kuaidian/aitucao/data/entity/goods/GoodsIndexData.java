/*
 * Bundles what the goods home screen loads in one response: recent order board entries, a total
 * exchange count, recommended goods, categories and banners. Each value is set and read
 * independently through its accessor.
 */
package com.beltetia.kuaidian.aitucao.data.entity.goods;

import com.beltetia.kuaidian.aitucao.data.entity.ad.AdBanner;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.OrderBoard;

import java.util.List;

/**
 * 商品首页数据
 */

public class GoodsIndexData {

    /**
     * 最近的订单
     */
    private java.util.List<OrderBoard> orderBoardList;

    /**
     * 累计兑换数量
     */
    private long exchangeNum;

    /**
     * 推荐商品列表
     */
    private List<Goods> recommendGoodsList;

    /**
     * 商品分类列表
     */
    private List<GoodsCate> cateList;

    /**
     * banner列表
     */
    private List<AdBanner> bannerList;

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getBannerList; the other list setters behave the same way.
     */
    public void setBannerList(List<AdBanner> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCateList(List<GoodsCate> cateList) {
        this.cateList = cateList;
    }

    public void setExchangeNum(long exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public void setOrderBoardList(List<OrderBoard> orderBoardList) {
        this.orderBoardList = orderBoardList;
    }

    public void setRecommendGoodsList(List<Goods> recommendGoodsList) {
        this.recommendGoodsList = recommendGoodsList;
    }

    @Override
    public String toString() {
        return "GoodsIndexData(orderBoardList=" + this.getOrderBoardList() + ", exchangeNum=" + this.getExchangeNum() + ", recommendGoodsList=" + this.getRecommendGoodsList() + ", cateList=" + this.getCateList() + ", bannerList=" + this.getBannerList() + ")";
    }

    public List<OrderBoard> getOrderBoardList() {
        return orderBoardList;
    }

    public long getExchangeNum() {
        return exchangeNum;
    }

    /**
     * Returns the stored reference, which may be null if the field was never set, so callers
     * should check before iterating.
     */
    public List<Goods> getRecommendGoodsList() {
        return recommendGoodsList;
    }

    public List<GoodsCate> getCateList() {
        return cateList;
    }

    public List<AdBanner> getBannerList() {
        return bannerList;
    }
}
