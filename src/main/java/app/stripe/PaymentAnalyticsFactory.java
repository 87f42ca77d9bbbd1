/*
 * Dagger factory for PaymentAnalytics. It holds one Provider for each of the six dependencies.
 * get() asks every provider for a value on each call and hands the values to newInstance, so each
 * get() builds a new PaymentAnalytics. create is the static entry that wraps the providers, and
 * newInstance builds an instance from values that were already resolved.
 */
package app.stripe;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import kotlin.coroutines.CoroutineContext;

import dagger.internal.Factory;

import networking.ApiRepository;

import config.PaymentConfig;

import javax.inject.Provider;

import com.stripe.android.core.Logger;

import com.stripe.android.core.networking.ApiRequest;

public final class PaymentAnalyticsFactory implements Factory<PaymentAnalytics> {
    private final Provider<ApiRepository> apiRepositoryProvider;
    private final Provider<ApiRequest.Options> apiRequestOptionsProvider;
    private final Provider<PaymentConfig> configProvider;
    private final Provider<CoroutineContext> dispatcherProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<PaymentAnalyticsRequestFactory> paymentAnalyticsRequestFactoryProvider;

    /**
     * The parameter order here (config, logger, request factory, repository, options, dispatcher)
     * differs from the field declaration order. create and newInstance use the same order as this
     * constructor, so it must be kept in step across all three.
     */
    public PaymentAnalyticsFactory(Provider<PaymentConfig> config, Provider<Logger> logger, Provider<PaymentAnalyticsRequestFactory> paymentAnalyticsRequestFactory, Provider<ApiRepository> apiRepository, Provider<ApiRequest.Options> apiRequestOptions, Provider<CoroutineContext> dispatcher) {
        this.configProvider = config;
        this.loggerProvider = logger;
        this.paymentAnalyticsRequestFactoryProvider = paymentAnalyticsRequestFactory;
        this.apiRepositoryProvider = apiRepository;
        this.apiRequestOptionsProvider = apiRequestOptions;
        this.dispatcherProvider = dispatcher;
    }

    @Override
    public PaymentAnalytics get() {
        // The providers are resolved in argument order on every call. Any scoping or reuse of the
        // dependencies is decided by the providers themselves, not by this factory.
        return newInstance(this.configProvider.get(), this.loggerProvider.get(), this.paymentAnalyticsRequestFactoryProvider.get(), this.apiRepositoryProvider.get(), this.apiRequestOptionsProvider.get(), this.dispatcherProvider.get());
    }

    public static PaymentAnalyticsFactory create(Provider<PaymentConfig> config, Provider<Logger> logger, Provider<PaymentAnalyticsRequestFactory> paymentAnalyticsRequestFactory, Provider<ApiRepository> apiRepository, Provider<ApiRequest.Options> apiRequestOptions, Provider<CoroutineContext> dispatcher) {
        return new PaymentAnalyticsFactory(config, logger, paymentAnalyticsRequestFactory, apiRepository, apiRequestOptions, dispatcher);
    }

    /**
     * Passes its arguments straight to the PaymentAnalytics constructor in the same order, with no
     * checks.
     */
    public static PaymentAnalytics newInstance(PaymentConfig config, Logger logger, PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory, ApiRepository apiRepository, ApiRequest.Options apiRequestOptions, CoroutineContext dispatcher) {
        return new PaymentAnalytics(config, logger, paymentAnalyticsRequestFactory, apiRepository, apiRequestOptions, dispatcher);
    }
}
