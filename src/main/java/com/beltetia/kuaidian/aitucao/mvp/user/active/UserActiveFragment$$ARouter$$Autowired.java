/*
 * Restores UserActiveFragment's userInfo by parsing the string stored under KEY_PAGE_PARAM into a
 * UserPublicInfo through ARouter's SerializationService. When no such service is registered, the
 * field is not assigned and an error is only logged. A fresh fragment then keeps userInfo as null,
 * which the fragment dereferences as soon as it builds its title bar.
 */
package com.beltetia.kuaidian.aitucao.mvp.user.active;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;

public class UserActiveFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UserActiveFragment substitute = (UserActiveFragment)target;
        if (serializationService != null) {
            // The TypeWrapper subclass captures the generic type so the service knows to build a
            // UserPublicInfo from the string.
            substitute.userInfo = serializationService.parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new TypeWrapper<UserPublicInfo>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mOtherUserInfo' in class 'UserActiveFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
