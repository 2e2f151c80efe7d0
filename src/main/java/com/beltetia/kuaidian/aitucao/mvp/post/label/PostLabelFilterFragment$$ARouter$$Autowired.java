/*
 * Fills PostLabelFilterFragment.mSelectedLabel from the fragment's arguments. The string stored
 * under KEY_PAGE_PARAM is parsed into a PostLabel by the SerializationService that ARouter looks
 * up.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.label;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostLabel;

public class PostLabelFilterFragment$$ARouter$$Autowired implements com.alibaba.android.arouter.facade.template.ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up on every inject call; when none is registered, mSelectedLabel
        // keeps its previous value and only an error is logged.
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
        PostLabelFilterFragment substitute = (PostLabelFilterFragment) target;
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass carries the PostLabel type to parseObject;
            // getArguments must be non-null here, or the chained getString call throws.
            substitute.mSelectedLabel = (com.beltetia.kuaidian.aitucao.data.entity.post.PostLabel) serializationService.parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new com.alibaba.android.arouter.facade.model.TypeWrapper<com.beltetia.kuaidian.aitucao.data.entity.post.PostLabel>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mSelectedLabel' in class 'PostLabelFilterFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
