/*
 * Copies the commentId and postUserId arguments from the fragment's Bundle into its fields. The
 * fragment must have arguments set before inject runs.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.reply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostReplyFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PostReplyFragment substitute = (PostReplyFragment) target;
        // A missing key reads as 0, not null.
        substitute.commentId = substitute.getArguments().getLong("commentId");
        substitute.postUserId = substitute.getArguments().getLong("postUserId");
    }
}
