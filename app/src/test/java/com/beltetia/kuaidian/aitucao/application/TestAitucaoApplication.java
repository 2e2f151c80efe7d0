package com.beltetia.kuaidian.aitucao.application;

import android.support.v4.content.LocalBroadcastManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.util.ReflectionHelpers;

/**
 * The Application under Robolectric (picked by name for the manifest's AitucaoApplication): the
 * router finds its routes as on a phone, and the app's timers run on the main looper, whose clock
 * the tests advance. Each test's app gets a fresh LocalBroadcastManager, as a new process would.
 */
public class TestAitucaoApplication extends AitucaoApplication {

    @Override
    public void onCreate() {
        RouterCache.reset();
        RouterCache.seed(this);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        super.onCreate();
    }
}
