package com.beltetia.kuaidian.aitucao.mvp.props;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.props.Props;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The props on sale, all categories at once or pages of one category, and buying one once the
 * purchase conditions hold.
 */
public interface PropsContract {

    interface View extends BaseView {

        void showProps(List<Props> props, PageHandler.Mode mode);

        void navigateToPay(long propsId);
    }

    interface Presenter extends BasePresenter {

        /**
         * A null category asks for the overview of all categories, which comes in one piece.
         */
        void loadProps(Long propsCateId, PageHandler.Mode mode);

        void purchaseProps(Long propsId);
    }
}
