/*
 * Fills PlatformLoginFragment's mLoginForm from its arguments: inject fetches the router's
 * SerializationService, reads the string stored under KEY_PAGE_PARAM and parses it into a
 * PlatformLoginForm. Without that service only an error is logged and the field stays unset.
 */
package com.beltetia.kuaidian.aitucao.mvp.authentication.login;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.data.form.PlatformLoginForm;

public class PlatformLoginFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlatformLoginFragment substitute = (PlatformLoginFragment)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the PlatformLoginForm type to parseObject;
      // target must be a PlatformLoginFragment or the cast above fails.
      substitute.mLoginForm = serializationService.parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new TypeWrapper<PlatformLoginForm>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mLoginForm' in class 'PlatformLoginFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }}
}
