package com.beltetia.kuaidian.aitucao.application;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The Application under Robolectric (picked by name for the manifest's AitucaoApplication): the
 * router finds its routes as on a phone, and the app's timers run on the main looper, whose clock
 * the tests advance.
 */
public class TestAitucaoApplication extends AitucaoApplication {

    @Override
    public void onCreate() {
        RouterCache.reset();
        RouterCache.seed(this);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        super.onCreate();
    }
}
