/*
 * Restores the goods fragment's mPayInfo from the KEY_PAGE_PARAM argument string. It asks ARouter
 * for a SerializationService and uses it to parse that string into a GoodsPayInfoBean. Without a
 * service, mPayInfo is left unchanged and an error is logged.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.GoodsPayInfoBean;

public class GoodsPayFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsPayFragment substitute = (GoodsPayFragment)target;
    if (null != serializationService) {
      // The TypeWrapper subclass captures GoodsPayInfoBean as the target type, so parseObject can
      // build that class from the JSON-like string.
      substitute.mPayInfo = serializationService.<GoodsPayInfoBean>parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new TypeWrapper<GoodsPayInfoBean>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mPayInfo' in class 'GoodsPayFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
