/*
 * Sets AddressManageFragment's isSelectMode from the boolean argument named select when ARouter
 * injection runs. Bundle.getBoolean yields false when that key is absent.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressManageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressManageFragment substitute = (AddressManageFragment)target;
    substitute.isSelectMode = substitute.getArguments().getBoolean("select");
  }
}
