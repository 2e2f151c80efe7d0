/*
 * Binds rows of the user index's core-function list: each item is cast to UserFunction, and
 * bindFunction draws its image, its name and a badge that appears only while isHasHint is true.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserFunction;
import com.beltetia.kuaidian.aitucao.util.ImageLoader;
import com.beltetia.kuaidian.aitucao.widget.quickadapter.MyBaseQuickAdapter;

import java.util.List;

public class UserCoreFunctionAdapter extends MyBaseQuickAdapter {

    public UserCoreFunctionAdapter(@Nullable List data) {
        super(R.layout.recycler_item_user_index_core_func, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        // The list is untyped, so an element that is not a UserFunction throws ClassCastException
        // here.
        bindFunction(baseViewHolder, (UserFunction) item);
    }

    protected void bindFunction(BaseViewHolder baseViewHolder, UserFunction userFunction) {
        ImageLoader.loadImage(mContext, userFunction.getFuncImgPath(), 0, (ImageView) baseViewHolder.getView(R.id.recycler_item_user_index_core_func_img));
        baseViewHolder.setText(R.id.recycler_item_user_index_core_func_text, userFunction.getFunName());
        // setGone takes a visibility flag: true shows the badge, and false removes it from the
        // layout.
        baseViewHolder.setGone(R.id.recycler_item_user_index_core_func_badge_view, userFunction.isHasHint());
    }
}
