/*
 * Fills ChatFragment.sendUserInfo when ARouter injects into a ChatFragment. The string stored
 * under KEY_PAGE_PARAM in the fragment's arguments is parsed into a UserPublicInfo by the
 * SerializationService that the router supplies.
 */
package com.beltetia.kuaidian.aitucao.mvp.message.letter;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;

public class ChatFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up again on every inject call. If none is registered, the field is
        // left as it was and only an error is logged.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChatFragment substitute = (ChatFragment)target;
        if (null != serializationService) {
             // The target must have arguments. The anonymous TypeWrapper subclass carries the full
             // UserPublicInfo type to parseObject.
             substitute.sendUserInfo = serializationService.parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new TypeWrapper<UserPublicInfo>(){}.getType());
            
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mSendUserInfo' in class 'ChatFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
