package com.beltetia.kuaidian.aitucao.mvp.props;

import com.beltetia.kuaidian.aitucao.component.PageHandler;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsUseResult;
import com.beltetia.kuaidian.aitucao.data.entity.props.PropsUser;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BaseView;

import java.util.List;

/**
 * The user's props, all categories at once or pages of one category, and using a rename card or a
 * re-check-in card.
 */
public interface PropsMyContract {

    interface PropsMyView extends BaseView {

        void showPropsList(List<PropsUser> data, PageHandler.Mode mode);

        void onPropsUseSuccess(PropsUseResult result, String message);

        /**
         * The server refused the use; there is no result then.
         */
        void onPropsUseFailure(PropsUseResult result, String message);
    }

    interface PropsMyPresenter extends BasePresenter {

        /**
         * A null category asks for the overview of all categories, which comes in one piece.
         */
        void getPropsList(Long propsCateId, PageHandler.Mode mode);

        void useNicknameProps(Long userPropsId, String nickName);

        void useSignInProps(Long userPropsId);
    }
}
