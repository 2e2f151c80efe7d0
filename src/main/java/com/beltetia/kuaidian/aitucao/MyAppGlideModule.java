package com.beltetia.kuaidian.aitucao;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Makes Glide's compiler write GlideApp, the app's entry point to Glide.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
