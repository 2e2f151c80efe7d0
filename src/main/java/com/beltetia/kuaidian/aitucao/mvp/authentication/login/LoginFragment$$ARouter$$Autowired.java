/*
 * Fills LoginFragment.loginParam from the fragment's "param" argument string, using the
 * SerializationService that ARouter resolves on each inject call.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.login;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginFragment substitute = (LoginFragment)target;
    // If no SerializationService is registered, the field keeps its previous value and only an
    // error is logged.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the LoginParam type into parseObject.
      substitute.loginParam = serializationService.parseObject(substitute.getArguments().getString("param"), new com.alibaba.android.arouter.facade.model.TypeWrapper<LoginParam>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'param' in class 'LoginFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
