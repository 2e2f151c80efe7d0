/*
 * Declares the exposure form screen: the presenter loads platforms, categories, a platform's
 * template props, shop name choices and one shop, each answer going to its matching view method,
 * and commit sends the filled form with the template values.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import com.beltetia.kuaidian.aitucao.data.entity.biz.BizCategory;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatform;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatformProps;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizSelect;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;
import com.beltetia.kuaidian.aitucao.data.form.BizExposureValueForm;
import com.beltetia.kuaidian.aitucao.mvp.biz.model.BizExposureCommitForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * Exposing a business: the platforms, categories and a platform's template, shop names to pick
 * from, then the commit.
 */
public interface BizExposureContract {

    interface View2 extends BaseView {

        void onPlatformsLoaded(List<BizPlatform> platforms);

        void showCategories(List<BizCategory> categories);

        /**
         * Answer to loadPlatformProps: the template rows of the chosen platform.
         */
        void showPropsList(List<BizPlatformProps> propsList);

        /**
         * Answer to searchSelects: shop names as choices for the auto-complete row.
         */
        void showSelects(List<BizSelect> selects);

        /**
         * Answer to loadShop with the full shop.
         */
        void showShop(BizShop shop);

        /**
         * The exposure is in: says so and closes the page.
         */
        void onExposureApplied(String message);
    }

    interface Presenter extends BasePresenter {

        void loadPlatforms();

        void loadCategories();

        void loadPlatformProps(long platformId);

        void searchSelects(long platformId, String keyword);

        void loadShop(Long shopId);

        /**
         * valueForms carries the values of the template rows alongside the commit form.
         */
        void commit(BizExposureCommitForm form, List<BizExposureValueForm> valueForms);
    }
}
