/*
 * Fills the claim fragment's shop by having the router's SerializationService parse the arguments
 * string under KEY_PAGE_PARAM as a BizShop. If no SerializationService is registered, the field is
 * left unset and only an error is logged.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.claim;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;

public class BizShopClaimFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    BizShopClaimFragment substitute = (BizShopClaimFragment)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the BizShop type, so the parser knows what to
      // build.
      substitute.shop = serializationService.parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new com.alibaba.android.arouter.facade.model.TypeWrapper<BizShop>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mBizShop' in class 'BizShopClaimFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
