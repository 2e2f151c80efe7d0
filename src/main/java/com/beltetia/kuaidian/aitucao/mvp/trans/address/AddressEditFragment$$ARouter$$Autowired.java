/*
 * Fills AddressEditFragment's mAddress from its arguments when ARouter injection runs on it. It
 * looks up the SerializationService registered with ARouter and parses the string stored under
 * KEY_PAGE_PARAM into an Address. Without such a service it only logs an error and leaves mAddress
 * untouched, so the fragment then acts as if adding a new address.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.address;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.data.entity.transaction.Address;

public class AddressEditFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressEditFragment substitute = (AddressEditFragment)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the Address type at runtime, so the parser knows
      // which class to build.
      substitute.mAddress = serializationService.parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new TypeWrapper<Address>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mAddress' in class 'AddressEditFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
