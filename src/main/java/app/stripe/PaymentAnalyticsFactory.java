package app.stripe;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import coroutines.Dispatcher;

import app.booking.mapper.Factory;

import networking.ApiRepository;

import config.PaymentConfig;

import provider.Provider2;

import networking.Logger;

import options.ApiOptions;

/**
 * Each get() resolves all six providers and builds a new PaymentAnalytics. Instances are never
 * reused, and each one takes whatever the providers supply at that moment.
 */
public final class PaymentAnalyticsFactory implements Factory<PaymentAnalytics> {
    private final Provider2<ApiRepository> apiRepositoryProvider;
    private final Provider2<ApiOptions> apiRequestOptionsProvider;
    private final Provider2<PaymentConfig> configProvider;
    private final Provider2<Dispatcher> dispatcherProvider;
    private final Provider2<Logger> loggerProvider;
    private final Provider2<PaymentAnalyticsRequestFactory> paymentAnalyticsRequestFactoryProvider;

    /**
     * Parameter order follows create, newInstance and the PaymentAnalytics constructor, not the
     * field declaration order. Keep these four in step when adding or reordering dependencies.
     */
    public PaymentAnalyticsFactory(Provider2<PaymentConfig> config, Provider2<Logger> logger, Provider2<PaymentAnalyticsRequestFactory> paymentAnalyticsRequestFactory, Provider2<ApiRepository> apiRepository, Provider2<ApiOptions> apiRequestOptions, Provider2<Dispatcher> dispatcher) {
        this.configProvider = config;
        this.loggerProvider = logger;
        this.paymentAnalyticsRequestFactoryProvider = paymentAnalyticsRequestFactory;
        this.apiRepositoryProvider = apiRepository;
        this.apiRequestOptionsProvider = apiRequestOptions;
        this.dispatcherProvider = dispatcher;
    }

    @Override
    public PaymentAnalytics get() {
        return newInstance(this.configProvider.get(), this.loggerProvider.get(), this.paymentAnalyticsRequestFactoryProvider.get(), this.apiRepositoryProvider.get(), this.apiRequestOptionsProvider.get(), this.dispatcherProvider.get());
    }

    public static PaymentAnalyticsFactory create(Provider2<PaymentConfig> config, Provider2<Logger> logger, Provider2<PaymentAnalyticsRequestFactory> paymentAnalyticsRequestFactory, Provider2<ApiRepository> apiRepository, Provider2<ApiOptions> apiRequestOptions, Provider2<Dispatcher> dispatcher) {
        return new PaymentAnalyticsFactory(config, logger, paymentAnalyticsRequestFactory, apiRepository, apiRequestOptions, dispatcher);
    }

    /**
     * Builds an instance from values that are already resolved, bypassing the providers, for
     * callers that hold the dependencies directly.
     */
    public static PaymentAnalytics newInstance(PaymentConfig config, Logger logger, PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory, ApiRepository apiRepository, ApiOptions apiRequestOptions, Dispatcher dispatcher) {
        return new PaymentAnalytics(config, logger, paymentAnalyticsRequestFactory, apiRepository, apiRequestOptions, dispatcher);
    }
}
