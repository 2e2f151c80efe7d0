package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * Words to search for, shop names and exposure texts that contain what is typed.
 */
public interface BizSearchSuggestContract {

    interface BizSearchSuggestView extends BaseView {

        void showSuggestions(List<String> suggestions);
    }

    interface BizSearchSuggestPresenter extends BasePresenter {

        void loadSuggestions(Long platformId, String prefix);
    }
}
