/*
 * Fills a GoodsInfoFragment's mGoods and goodsId from its arguments bundle. mGoods is read from a
 * serialized string under KEY_PAGE_PARAM and needs ARouter's SerializationService; goodsId is read
 * from the long stored under goodsId.
 */
package com.beltetia.kuaidian.aitucao.mvp.goods.info;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.beltetia.kuaidian.aitucao.data.entity.goods.Goods;

public class GoodsInfoFragment$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
        GoodsInfoFragment substitute = (GoodsInfoFragment)target;
        // Without a SerializationService, mGoods is left untouched and only an error is logged.
        // Both reads require the fragment's arguments to be set.
        if (null != serializationService) {
            substitute.mGoods = serializationService.parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new com.alibaba.android.arouter.facade.model.TypeWrapper<Goods>() {}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mGoods' in class 'GoodsInfoFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
        // Bundle.getLong yields 0 when the key is absent, so goodsId is never null after this
        // line.
        substitute.goodsId = substitute.getArguments().getLong("goodsId");
    }
}
