/*
 * Binds rows of the user index's normal-function list: each item is cast to UserFunction, and
 * bindFunction shows its image and name, with no badge as the core-function rows have.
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

public class UserNormalFunctionAdapter extends MyBaseQuickAdapter {

    public UserNormalFunctionAdapter(@Nullable List data) {
        super(R.layout.recycler_item_user_index_normal_func, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        // Items arrive as Object from the untyped list, so an element that is not a UserFunction
        // throws ClassCastException here.
        bindFunction(baseViewHolder, (UserFunction) item);
    }

    protected void bindFunction(BaseViewHolder baseViewHolder, UserFunction userFunction) {
        // The image and the text are both set on every bind, replacing whatever a recycled row
        // held.
        ImageLoader.loadImage(mContext, userFunction.getFuncImgPath(), 0, (ImageView) baseViewHolder.getView(R.id.recycler_item_user_index_normal_func_img));
        baseViewHolder.setText(R.id.recycler_item_user_index_normal_func_text, userFunction.getFunName());
    }
}
