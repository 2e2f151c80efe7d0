/*
 * Fills ImagePreviewActivity.pageParam from the launching intent through ARouter. inject looks up
 * a SerializationService and, if one is registered, parses the "KEY_PAGE_PARAM" string extra into
 * a PicturePreviewParam. If no service is found, it only logs and leaves the field as it was.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.image;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.mvp.common.bean.PicturePreviewParam;

public class ImagePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImagePreviewActivity substitute = (ImagePreviewActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full PicturePreviewParam type to
      // parseObject. The field is assigned directly, so it cannot be private.
      substitute.pageParam = serializationService.parseObject(substitute.getIntent().getStringExtra("KEY_PAGE_PARAM"), new TypeWrapper<PicturePreviewParam>() {
      }.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mPageParam' in class 'ImagePreviewActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
