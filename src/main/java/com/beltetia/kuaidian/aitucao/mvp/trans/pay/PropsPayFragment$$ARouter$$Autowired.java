/*
 * Fills PropsPayFragment.payInfo by parsing the "KEY_PAGE_PARAM" argument into a PropsPayInfoBean
 * through ARouter's SerializationService, which is looked up again on each call. Without that
 * service an error is logged and payInfo keeps its current value, which is null on a fresh
 * fragment.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.PropsPayInfoBean;

public class PropsPayFragment$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PropsPayFragment substitute = (PropsPayFragment)target;
    if (null != serializationService) {
      // TypeWrapper keeps the generic PropsPayInfoBean type for parseObject. This call needs
      // non-null fragment arguments.
      substitute.payInfo = serializationService.parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new TypeWrapper<PropsPayInfoBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mPayInfo' in class 'PropsPayFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
