/*
 * Loads the gift centre tab. loadHeaderData makes one request, and its answer fills the banners,
 * categories, exchange board and recommended goods. loadGoods fetches goods one page at a time,
 * and pageNow records the last page that arrived. Each form carries the stored login through auth.
 * Each request runs through request(), and the observer is registered with mDisposable so that
 * detaching the view cancels it.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.index;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.goods.Goods;
import com.beltetia.kuaidian.aitucao.data.entity.goods.GoodsIndexData;
import com.beltetia.kuaidian.aitucao.data.form.BaseForm;
import com.beltetia.kuaidian.aitucao.data.form.GoodsQueryForm;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpListRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespConfig;
import com.beltetia.kuaidian.aitucao.data.http.observer.HttpRespObserver;
import com.beltetia.kuaidian.aitucao.data.http.service.GoodsService;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class GoodsPresenter extends BasePresenterImpl<GoodsContract.View> implements GoodsContract.Presenter {

    /**
     * Number of goods asked for per page.
     */
    static final int PAGE_SIZE = 10;

    private GoodsService mGoodsService;

    /**
     * The last page that came back, 0 until the first success, so the first load-more asks for
     * page 1.
     */
    private int pageNow;

    @Inject
    public GoodsPresenter(UserInfoDataSource userInfoDs, GoodsService goodsService) {
        super(userInfoDs);
        mGoodsService = goodsService;
    }

    @Override
    public void loadHeaderData() {
        request(mGoodsService.selectGoodsIndexData(auth(new BaseForm())))
                .subscribe(new HttpRespObserver<GoodsIndexData>(HttpRespConfig.defaultConfig(mDisposable, mView)) {
                    @Override
                    public void onSuccess(int code, String message, GoodsIndexData data) {
                        mView.showBanners(data.getBannerList());
                        mView.showCates(data.getCateList());
                        // The board list and the exchange number go to the view together in one
                        // call.
                        mView.showOrderBoard(data.getOrderBoardList(), data.getExchangeNum());
                        mView.showRecommendGoods(data.getRecommendGoodsList());
                    }
                });
    }

    /**
     * A refresh asks for the first page again; loading more asks for the page after the last.
     */
    @Override
    public void loadGoods(Long cateId, Integer sort, PageHandler.Mode mode) {
        // For example, once pages 1 and 2 have loaded, pageNow is 2. A refresh then asks for page
        // 1 and a load-more asks for page 3.
        int page = mode == PageHandler.Mode.MODE_LIST_REFRESH ? 1 : pageNow + 1;
        GoodsQueryForm form = auth(new GoodsQueryForm());
        form.setGoodsCateId(cateId);
        form.setSort(sort);
        form.setPageNow(page);
        form.setPageSize(PAGE_SIZE);
        request(mGoodsService.listGoods(form))
                .subscribe(new HttpListRespObserver<List<Goods>>(HttpRespConfig.defaultListConfig(mDisposable, mView, mode)) {
                    @Override
                    public void onSuccess(int code, String message, List<Goods> goods) {
                        // pageNow moves only on success, so a failed load-more asks for the same
                        // page next time. The callback stores the page captured when the request
                        // was built, not a value recomputed later.
                        pageNow = page;
                        mView.showGoodsList(goods, mode);
                    }
                });
    }
}
