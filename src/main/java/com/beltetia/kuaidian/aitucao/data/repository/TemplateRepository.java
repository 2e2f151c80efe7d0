/*
 * Holds a remote and a local TemplateDataSource, chosen by the @Remote and @Local qualifiers, in a
 * single shared instance.
 */
package com.beltetia.kuaidian.aitucao.data.repository;

import com.beltetia.kuaidian.aitucao.data.Local;
import com.beltetia.kuaidian.aitucao.data.Remote;
import com.beltetia.kuaidian.aitucao.data.source.TemplateDataSource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TemplateRepository implements TemplateDataSource {

    private final TemplateDataSource mTemplateRemoteDataSource;

    private final TemplateDataSource mTemplateLocalDataSource;

    /**
     * The constructor is package-private, so only code in this package, such as
     * TemplateRepository_Factory, can build the repository directly.
     */
    @Inject
    TemplateRepository(@Remote TemplateDataSource templateRemoteDataSource,
                       @Local TemplateDataSource templateLocalDataSource) {
        this.mTemplateRemoteDataSource = templateRemoteDataSource;
        this.mTemplateLocalDataSource = templateLocalDataSource;
    }
}
