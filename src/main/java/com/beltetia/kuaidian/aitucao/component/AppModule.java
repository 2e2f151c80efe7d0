package com.beltetia.kuaidian.aitucao.component;

import android.content.Context;

import com.beltetia.kuaidian.aitucao.application.AitucaoApplication;

import dagger.Binds;
import dagger.Module;

/**
 * The Application is the Context the repositories take.
 */
@Module
public abstract class AppModule {

    @Binds
    abstract Context context(AitucaoApplication application);
}
