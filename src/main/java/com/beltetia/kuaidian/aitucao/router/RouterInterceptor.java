/*
 * Checks each ARouter navigation for a stored login. A route continues when an auth record exists
 * or when its path is in IGNORE_PATH_LIST; otherwise the route is interrupted and the login page
 * is opened instead. init builds the user data source that process reads.
 */
package com.beltetia.kuaidian.aitucao.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserAuthInfo;
import com.beltetia.kuaidian.aitucao.data.repository.UserInfoRepository;
import com.beltetia.kuaidian.aitucao.data.source.UserInfoDataSource;

import java.util.Arrays;
import java.util.List;

import static com.beltetia.kuaidian.aitucao.router.RouterConst.ROUTER_AUTH_LOGIN;
import static com.beltetia.kuaidian.aitucao.router.RouterConst.ROUTER_AUTH_PLATFORM_LOGIN;
import static com.beltetia.kuaidian.aitucao.router.RouterConst.ROUTER_AUTH_REGISTER;
import static com.beltetia.kuaidian.aitucao.router.RouterConst.ROUTER_AUTH_RESET_PWD;
import static com.beltetia.kuaidian.aitucao.router.RouterConst.ROUTER_CORE_MAIN;
import static com.beltetia.kuaidian.aitucao.router.RouterConst.ROUTER_SYSTEM_CONTRACT;
import static com.beltetia.kuaidian.aitucao.router.RouterConst.ROUTER_SYSTEM_GUIDE;
import static com.beltetia.kuaidian.aitucao.router.RouterConst.ROUTER_USER_MORE;

/**
 * Priority 1 sets where this interceptor runs among any other ARouter interceptors.
 */
@Interceptor(priority = 1, name = "login")
public class RouterInterceptor implements IInterceptor {

    /**
     * The login path itself is in this list, so the redirect to login below passes this check
     * instead of being interrupted again.
     */
    public static final List<String> IGNORE_PATH_LIST = Arrays.asList(ROUTER_SYSTEM_GUIDE,
            ROUTER_AUTH_LOGIN,
            ROUTER_AUTH_REGISTER,
            ROUTER_AUTH_PLATFORM_LOGIN,
            ROUTER_AUTH_RESET_PWD,
            ROUTER_SYSTEM_CONTRACT,
            ROUTER_CORE_MAIN,
            ROUTER_USER_MORE);
    private UserInfoDataSource mUserDs;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Auth is read on every navigation, so a login or logout takes effect on the next route.
        UserAuthInfo authInfo = this.mUserDs.selectUserAuth();
        String requestPath = postcard.getPath();
        boolean requestAuth = authInfo != null;
        boolean requestIgnore = IGNORE_PATH_LIST.contains(requestPath);

        if (requestAuth || requestIgnore) {
            callback.onContinue(postcard);
        } else {
            // The original route is dropped first; the login navigation that follows goes through
            // this interceptor again and continues because of the ignore list.
            callback.onInterrupt(null);
            RouterUtils.navigate(ROUTER_AUTH_LOGIN);
        }
    }

    @Override
    public void init(Context context) {
        this.mUserDs = new UserInfoRepository(context);
    }
}
