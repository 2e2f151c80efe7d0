/*
 * Static helpers that start ARouter navigation by path. Some attach a PageParam under
 * KEY_PAGE_PARAM, and the variants that take an Activity and a request code deliver the result to
 * that activity's onActivityResult.
 */
package com.beltetia.kuaidian.aitucao.router;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.debug.log.DebugLogger;

import static com.beltetia.kuaidian.aitucao.router.RouterConst.KEY_PAGE_PARAM;

public class RouterUtils {

    public static void navigate(String routerPath) {
        ARouter.getInstance().build(routerPath).navigation();
    }

    /**
     * The param goes as JSON under KEY_PAGE_PARAM, which the target page's injector parses.
     */
    public static void navigate(String routerPath, PageParam pageParam) {
        ARouter.getInstance().build(routerPath).withObject(KEY_PAGE_PARAM, pageParam).navigation();
    }

    public static void navigate(String routerPath, PageParam param, Activity activity, int requestCode) {
        // Only this variant logs the parameter before navigating.
        DebugLogger.log(param);
        ARouter.getInstance().build(routerPath).withObject(KEY_PAGE_PARAM, param).navigation(activity, requestCode);
    }

    public static void navigate(String routerPath, Activity activity, int requestCode) {
        ARouter.getInstance().build(routerPath).navigation(activity, requestCode);
    }
}
