/*
 * Supplies the app's HTTP service interfaces to Dagger, one provider per service type, each
 * delegating to ApiClient.initService with that interface's class. Every provider is static, so
 * Dagger calls it without creating a ServiceModule, and @Singleton, so the component that installs
 * this module must carry the same scope or Dagger reports a scope error at compile time. Scoped
 * bindings are created lazily, at the first injection that needs them, and then cached for the
 * life of that component; ApiClient therefore has to be ready before the first such injection, not
 * merely before the component is built.
 */
package com.beltetia.kuaidian.aitucao.component;

import com.beltetia.kuaidian.aitucao.data.http.ApiClient;
import com.beltetia.kuaidian.aitucao.data.http.service.AdService;
import com.beltetia.kuaidian.aitucao.data.http.service.AddressService;
import com.beltetia.kuaidian.aitucao.data.http.service.AfterSaleService;
import com.beltetia.kuaidian.aitucao.data.http.service.AuthenticationService;
import com.beltetia.kuaidian.aitucao.data.http.service.BizExposureService;
import com.beltetia.kuaidian.aitucao.data.http.service.BizService;
import com.beltetia.kuaidian.aitucao.data.http.service.ConfigService;
import com.beltetia.kuaidian.aitucao.data.http.service.GiftPackageService;
import com.beltetia.kuaidian.aitucao.data.http.service.GoodsService;
import com.beltetia.kuaidian.aitucao.data.http.service.LetterService;
import com.beltetia.kuaidian.aitucao.data.http.service.MessageService;
import com.beltetia.kuaidian.aitucao.data.http.service.MissionService;
import com.beltetia.kuaidian.aitucao.data.http.service.OrderService;
import com.beltetia.kuaidian.aitucao.data.http.service.PostCommentService;
import com.beltetia.kuaidian.aitucao.data.http.service.PostHCCommentService;
import com.beltetia.kuaidian.aitucao.data.http.service.PostHCService;
import com.beltetia.kuaidian.aitucao.data.http.service.PostLabelService;
import com.beltetia.kuaidian.aitucao.data.http.service.PostService;
import com.beltetia.kuaidian.aitucao.data.http.service.PropsService;
import com.beltetia.kuaidian.aitucao.data.http.service.RedEnvelopeService;
import com.beltetia.kuaidian.aitucao.data.http.service.RelationshipService;
import com.beltetia.kuaidian.aitucao.data.http.service.TemplateService;
import com.beltetia.kuaidian.aitucao.data.http.service.TransactionService;
import com.beltetia.kuaidian.aitucao.data.http.service.UserService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Each Retrofit service, made once by ApiClient (which the Application initialises first).
 */
@Module
public class ServiceModule {

    /**
     * Worked example: if two presenters both take an AdService, the first to be injected triggers
     * initService(AdService.class) and the second receives that same cached instance; initService
     * is not called again for this type in this component.
     */
    @Provides
    @Singleton
    static AdService adService() {
        return ApiClient.initService(AdService.class);
    }

    @Provides
    @Singleton
    static AddressService addressService() {
        return ApiClient.initService(AddressService.class);
    }

    @Provides
    @Singleton
    static AfterSaleService afterSaleService() {
        return ApiClient.initService(AfterSaleService.class);
    }

    @Provides
    @Singleton
    static AuthenticationService authenticationService() {
        return ApiClient.initService(AuthenticationService.class);
    }

    @Provides
    @Singleton
    static BizExposureService bizExposureService() {
        return ApiClient.initService(BizExposureService.class);
    }

    @Provides
    @Singleton
    static BizService bizService() {
        return ApiClient.initService(BizService.class);
    }

    /**
     * ConfigService, like every service here, carries no qualifier, so one ConfigService exists
     * per component and every request for it shares that instance.
     */
    @Provides
    @Singleton
    static ConfigService configService() {
        return ApiClient.initService(ConfigService.class);
    }

    @Provides
    @Singleton
    static GiftPackageService giftPackageService() {
        return ApiClient.initService(GiftPackageService.class);
    }

    @Provides
    @Singleton
    static GoodsService goodsService() {
        return ApiClient.initService(GoodsService.class);
    }

    @Provides
    @Singleton
    static LetterService letterService() {
        return ApiClient.initService(LetterService.class);
    }

    @Provides
    @Singleton
    static MessageService messageService() {
        return ApiClient.initService(MessageService.class);
    }

    @Provides
    @Singleton
    static MissionService missionService() {
        return ApiClient.initService(MissionService.class);
    }

    @Provides
    @Singleton
    static OrderService orderService() {
        return ApiClient.initService(OrderService.class);
    }

    /**
     * PostCommentService and PostHCCommentService are separate types with separate providers, so
     * each gets its own cached instance.
     */
    @Provides
    @Singleton
    static PostCommentService postCommentService() {
        return ApiClient.initService(PostCommentService.class);
    }

    @Provides
    @Singleton
    static PostHCCommentService postHCCommentService() {
        return ApiClient.initService(PostHCCommentService.class);
    }

    @Provides
    @Singleton
    static PostHCService postHCService() {
        return ApiClient.initService(PostHCService.class);
    }

    @Provides
    @Singleton
    static PostLabelService postLabelService() {
        return ApiClient.initService(PostLabelService.class);
    }

    /**
     * A new service needs a provider in this same shape; a service type with no provider, unless
     * another installed module supplies it, fails the build at every injection site that asks for
     * it.
     */
    @Provides
    @Singleton
    static PostService postService() {
        return ApiClient.initService(PostService.class);
    }

    @Provides
    @Singleton
    static PropsService propsService() {
        return ApiClient.initService(PropsService.class);
    }

    @Provides
    @Singleton
    static RedEnvelopeService redEnvelopeService() {
        return ApiClient.initService(RedEnvelopeService.class);
    }

    @Provides
    @Singleton
    static RelationshipService relationshipService() {
        return ApiClient.initService(RelationshipService.class);
    }

    @Provides
    @Singleton
    static TemplateService templateService() {
        return ApiClient.initService(TemplateService.class);
    }

    @Provides
    @Singleton
    static TransactionService transactionService() {
        return ApiClient.initService(TransactionService.class);
    }

    @Provides
    @Singleton
    static UserService userService() {
        // Dagger's scoped provider guards creation with double-checked locking, so concurrent
        // first requests for UserService from different threads still yield one instance.
        return ApiClient.initService(UserService.class);
    }
}
