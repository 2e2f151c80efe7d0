/*
 * Starts app-wide services in order: version info and the API client first, then the Dagger graph,
 * then ARouter, JPush and the cache utility.
 */
package com.beltetia.kuaidian.aitucao.application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.component.DaggerAppComponent;
import com.beltetia.kuaidian.aitucao.data.http.ApiClient;
import com.beltetia.kuaidian.aitucao.data.http.configuration.ApiConfiguration;
import com.beltetia.kuaidian.aitucao.util.CacheUtils;

import cn.jpush.android.api.JPushInterface;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * The newer app's Application: the Dagger graph, the version in AppInfo, the server address of
 * the aitucao.server setting, the router and push.
 */
public class AitucaoApplication extends DaggerApplication {

    public static final String SERVER_PROPERTY = "aitucao.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8888/";

    @Override
    public void onCreate() {
        AppInfo.init(this);
        ApiClient.init(ApiConfiguration.builder()
                .setBaseUrl(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER)).build());
        // DaggerApplication injects the app in super.onCreate, so AppInfo and ApiClient are set up
        // before any injected objects are created.
        super.onCreate();
        ARouter.init(this);
        JPushInterface.init(this);
        CacheUtils.getInstance().init(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The generated component's builder creates the injector bound to this application
        // instance.
        return DaggerAppComponent.builder().create(this);
    }
}
