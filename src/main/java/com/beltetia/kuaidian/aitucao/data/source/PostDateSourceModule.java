/*
 * Dagger module that binds PostRepository as the PostDataSource. Every injection point shares the
 * same repository instance within the component.
 */
package com.beltetia.kuaidian.aitucao.data.source;

import com.beltetia.kuaidian.aitucao.data.repository.PostRepository;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
public abstract class PostDateSourceModule {

    @Binds
    @Singleton
    abstract PostDataSource providePostDataSource(PostRepository postRepository);

}
