/*
 * Copies the "commentId" argument from the fragment's arguments Bundle into its commentId field
 * when the router injects the fragment.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.hc;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostHCReplyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostHCReplyFragment substitute = (PostHCReplyFragment)target;
    // Bundle.getLong gives 0 when the key is absent, and the value is then boxed into the Long
    // field.
    substitute.commentId = substitute.getArguments().getLong("commentId");
  }
}
