package app.stripe.auth;

import android.content.Context;

import com.stripe.android.model.StripeIntent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.view.n_2;

import challenge.ChallengeAuthenticatorFactory;

import app.booking.mapper.CachedProvider;
import app.booking.mapper.Checks;
import app.booking.mapper.DelegateProvider;
import app.booking.mapper.ProviderMap;
import app.booking.mapper.ValueFactory;

import functions.Callback1;
import functions.Supplier;

import launcher.PaymentConfig;
import launcher.PaymentStarter;
import launcher.ResultStarter;

import logging.ErrorReporterFactory;
import logging.ErrorReporterModule;

import options.RequestOptions;

import provider.Provider2;

import reporting.ErrorReporter;

import repository.AnalyticsRepository;
import repository.AnalyticsRepositoryFactory;
import repository.ApiRepository;
import repository.ApiRepositoryFactory;
import repository.CardAccountRepository;
import repository.CardAccountRepositoryFactory;
import repository.IntentFetcher;
import repository.IntentFetcherFactory;
import repository.IntentRepository;
import repository.IntentRepositoryFactory;
import repository.IntentRetriever;
import repository.PaymentFlowRepository;
import repository.PaymentFlowRepositoryFactory;
import repository.PaymentIntentRepository;
import repository.PaymentIntentRepositoryFactory;
import repository.SetupIntentRepository;
import repository.SetupIntentRepositoryFactory;

import requests.ApiRequestFactory;
import requests.ApiRequestFactoryFactory;

import tracking.AnalyticsTracker;

import java.util.Map;
import java.util.Set;

/**
 * Hand-written wiring for PaymentAnalyticsComponent. Each build() creates a fresh provider graph
 * for one component.
 */
public final class PaymentComponents {
	public static PaymentAnalyticsComponent.Builder builder() {
		return (PaymentAnalyticsComponent.Builder) (new PaymentComponents.PaymentComponentBuilder());
	}

	/**
	 * Every setter passes its value through Checks.checkNotNull. The boolean setters box their
	 * argument, so those values can never be null.
	 */
	private static final class PaymentComponentBuilder implements PaymentAnalyticsComponent.Builder {
	 private Context context;
	 private PaymentAnalyticsRequestFactory requestFactory;
	 private Boolean enableLogging;
	 private RequestOptions requestOptions;
	 private RequestOptions secondaryRequestOptions;
	 private Map<String, String> productUsage;
	 private Supplier<String> publishableKeyProvider;
	 private Set<String> productUsageSet;
	 private Boolean customerSession;
	 private Boolean instantApp;


	 @Override
	 public PaymentComponentBuilder setRequestFactory(PaymentAnalyticsRequestFactory requestFactory) {
		this.requestFactory = Checks.checkNotNull(requestFactory);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setContext(Context context) {
		this.context = Checks.checkNotNull(context);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setEnableLogging(boolean enableLogging) {
		this.enableLogging = Checks.checkNotNull(enableLogging);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setInstantApp(boolean instantApp) {
		this.instantApp = Checks.checkNotNull(instantApp);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setCustomerSession(boolean customerSession) {
		this.customerSession = Checks.checkNotNull(customerSession);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setProductUsageSet(Set<String> productUsageSet) {
		this.productUsageSet = Checks.checkNotNull(productUsageSet);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setPublishableKeyProvider(Supplier<String> publishableKeyProvider) {
		this.publishableKeyProvider = Checks.checkNotNull(publishableKeyProvider);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setProductUsage(Map<String, String> productUsage) {
		this.productUsage = Checks.checkNotNull(productUsage);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setSecondaryRequestOptions(RequestOptions secondaryRequestOptions) {
		this.secondaryRequestOptions = Checks.checkNotNull(secondaryRequestOptions);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setRequestOptions(RequestOptions requestOptions) {
		this.requestOptions = Checks.checkNotNull(requestOptions);
		return this;
	 }

	 @Override
	 public PaymentAnalyticsComponent build() {
		// All ten fields go through checkSet before any provider is created. A new field needs its
		// own check here and a constructor parameter.
		Checks.checkSet(this.context, Context.class);
		Checks.checkSet(this.requestFactory, PaymentAnalyticsRequestFactory.class);
		Checks.checkSet(this.enableLogging, Boolean.class);
		Checks.checkSet(this.requestOptions, RequestOptions.class);
		Checks.checkSet(this.secondaryRequestOptions, RequestOptions.class);
		Checks.checkSet(this.productUsage, Map.class);
		Checks.checkSet(this.publishableKeyProvider, Supplier.class);
		Checks.checkSet(this.productUsageSet, Set.class);
		Checks.checkSet(this.customerSession, Boolean.class);
		Checks.checkSet(this.instantApp, Boolean.class);
		// New module instances are created for each component, so two built components share no
		// module state.
		return new PaymentComponents.PaymentComponentImpl(new IntentRetrieverModule(), new ErrorReporterModule(), this.context,
				this.requestFactory, this.enableLogging, this.requestOptions,
				this.secondaryRequestOptions, this.productUsage, this.publishableKeyProvider,
				this.productUsageSet, this.customerSession, this.instantApp);
	 }
	}

 /**
  * Values from the builder are wrapped with ValueFactory, and derived objects with
  * CachedProvider.of. apiRequestFactory and intentRetriever are the exceptions and are stored
  * bare.
  */
 private static final class PaymentComponentImpl implements PaymentAnalyticsComponent {
	private Provider2<Context> appContext;
	private Provider2<ErrorReporter> errorReporter;
	private Provider2<RequestOptions> requestOptions;
	private Provider2<RequestOptions> secondaryRequestOptions;
	private Provider2<ApiRequestFactory> apiRequestFactory;
	private Provider2<PaymentAnalyticsRequestFactory> requestFactory;
	private Provider2<Supplier<String>> publishableKeyProvider;
	private Provider2<Boolean> customerSession;
	private Provider2<Set<String>> productUsageSet;
	private Provider2<ApiRepository> stripeApiRepository;
	private Provider2<AnalyticsRepository> analyticsRepository;
	private Provider2<Callback1<n_2, PaymentStarter>> paymentLauncher;
	private Provider2<AnalyticsTracker> analyticsTracker;
	private Provider2<Map<Class<? extends StripeIntent.a_2>, IntentRetriever<StripeIntent>>> retrieverMap;
	private Provider2<Map<String, String>> productUsageMap;
	private Provider2<PaymentFlowRepository> paymentFlowRepository;
	private Provider2<IntentRetriever<StripeIntent>> intentRetriever;
	private Provider2<IntentRepository> intentRepository;
	private Provider2<IntentFetcher> stripeIntentFetcher;
	private Provider2<SetupIntentRepository> setupIntentRepository;
	private Provider2<PaymentIntentRepository> paymentIntentRepository;
	private Provider2<CardAccountRepository> cardAccountRepository;
	private Provider2<Callback1<n_2, ResultStarter>> challengeLauncher;
	private Provider2<PaymentConfig> paymentConfigurationProvider;
	private Provider2<com.stripe.android.payments.core.authentication.threeds2.b_2> challengeFlowHandler;
	private Provider2<Boolean> debugEnabled;
	private Provider2<Boolean> enableLogging;
	private final PaymentComponentImpl component = this;

	/**
	 * Order matters: each create call captures the provider fields as they are at that moment. A
	 * field assigned later would be captured as null.
	 */
	private void initialize(IntentRetrieverModule blikModule, ErrorReporterModule errorReporterModule, Context context,
	                        PaymentAnalyticsRequestFactory requestFactory, Boolean enableLogging,
	                        RequestOptions requestOptions, RequestOptions secondaryRequestOptions,
	                        Map<String, String> productUsageMap, Supplier<String> publishableKeyProvider,
	                        Set<String> productUsage, Boolean customerSession, Boolean instantApp) {
	 // The repository is wired in last, once everything depending on it exists.
	 analyticsRepository = new DelegateProvider<>();
	 // Both launchers capture the DelegateProvider, not a finished repository. The repository
	 // depends back on them through stripeIntentFetcher and stripeApiRepository, so the cycle is
	 // closed only when the delegate is set.
	 challengeLauncher = CachedProvider.of(PaymentResultFactory.create(analyticsRepository));
	 // stripeIntentFetcher shares challengeLauncher. The three intent repositories and the
	 // analytics repository all take it.
	 stripeIntentFetcher = CachedProvider.of(IntentFetcherFactory.create(challengeLauncher));
	 appContext = ValueFactory.of(context);
	 analyticsTracker = CachedProvider.of(AnalyticsTrackerFactory.create(appContext));
	 paymentLauncher = CachedProvider.of(
			 PaymentLauncherFactory.create(analyticsRepository, analyticsTracker) );
	 // debugEnabled carries the builder's enableLogging flag. It feeds the error reporter, both
	 // API repositories and the challenge handler.
	 debugEnabled = ValueFactory.of(enableLogging);
	 errorReporter = CachedProvider.of(ErrorReporterFactory.create(errorReporterModule, debugEnabled));
	 this.requestOptions = ValueFactory.of(requestOptions);
	 apiRequestFactory = ApiRequestFactoryFactory.create(errorReporter,
	 		this.requestOptions
	 );
	 this.requestFactory = ValueFactory.of(requestFactory);
	 this.secondaryRequestOptions = ValueFactory.of(secondaryRequestOptions);
	 this.publishableKeyProvider = ValueFactory.of(publishableKeyProvider);
	 this.customerSession = ValueFactory.of(customerSession);
	 // stripeApiRepository takes both launchers, so it must come after them and before the
	 // delegate is set.
	 stripeApiRepository = CachedProvider.of(
			 ApiRepositoryFactory.create(paymentLauncher, challengeLauncher, apiRequestFactory, this.requestFactory, debugEnabled, this.secondaryRequestOptions, this.publishableKeyProvider, this.customerSession));
	 intentRepository = CachedProvider.of(IntentRepositoryFactory.create(challengeLauncher));
	 intentRetriever = StripeIntentRetrieverFactory.create(blikModule, intentRepository);
	 this.productUsageMap = ValueFactory.of(productUsageMap);
	 // paymentFlowRepository backs most of the map entries below, as well as the payment, setup
	 // and card-account repositories.
	 paymentFlowRepository = CachedProvider.of(
			 PaymentFlowRepositoryFactory.create(paymentLauncher, apiRequestFactory, this.requestFactory, debugEnabled, this.secondaryRequestOptions, this.productUsageMap, this.publishableKeyProvider, this.customerSession,
					 analyticsTracker)
	 );
	 // These three repositories take paymentFlowRepository and stripeIntentFetcher, so both must
	 // already exist.
	 paymentIntentRepository = CachedProvider.of(PaymentIntentRepositoryFactory.create(paymentFlowRepository, stripeIntentFetcher));
	 setupIntentRepository = CachedProvider.of(SetupIntentRepositoryFactory.create(paymentFlowRepository, stripeIntentFetcher));
	 cardAccountRepository = CachedProvider.of(CardAccountRepositoryFactory.create(paymentFlowRepository, stripeIntentFetcher));
	 // StripeConfigFactory.create returns the shared holder instance, and CachedProvider.of wraps
	 // it for this component.
	 paymentConfigurationProvider = CachedProvider.of(StripeConfigFactory.create());
	 this.productUsageSet = ValueFactory.of(productUsage);
	 challengeFlowHandler = CachedProvider.of(
			 ChallengeAuthenticatorFactory.create(paymentConfigurationProvider, debugEnabled, this.publishableKeyProvider, this.productUsageSet));
	 // The capacity 10 equals the number of put calls. Keep the two in step when adding a key.
	 // Several keys share paymentFlowRepository.
	 retrieverMap = ProviderMap.builder(10).put(StripeIntent.a_2.l_2.class, intentRetriever).put(StripeIntent.a_2.h_2.a_3.class,
			 paymentFlowRepository).put(StripeIntent.a_2.g_2.class,
			 paymentFlowRepository).put(StripeIntent.a_2.a_3.class,
			 paymentFlowRepository).put(StripeIntent.a_2.f_2.class,
			 paymentIntentRepository).put(StripeIntent.a_2.e_2.class,
			 setupIntentRepository).put(StripeIntent.a_2.d_2.class,
			 cardAccountRepository).put(StripeIntent.a_2.c_2.class,
			 paymentFlowRepository).put(StripeIntent.a_2.i_2.class,
			 paymentFlowRepository).put(StripeIntent.a_2.h_2.b_2.class,
			 challengeFlowHandler).build();
	 this.enableLogging = ValueFactory.of(instantApp);
	 // Set last, after every provider that captured analyticsRepository exists.
	 DelegateProvider.setDelegate(analyticsRepository, CachedProvider.of(
			 AnalyticsRepositoryFactory.create(stripeIntentFetcher, stripeApiRepository, retrieverMap, this.enableLogging)));
	}

	@Override
	public AnalyticsRepository getAnalyticsRepository() {
	 // Reads through the DelegateProvider, whose delegate is the CachedProvider set at the end of
	 // initialize.
	 return analyticsRepository.get();
	}

	private PaymentComponentImpl(IntentRetrieverModule blikModule, ErrorReporterModule errorReporterModule, Context context,
	                             PaymentAnalyticsRequestFactory requestFactory, Boolean enableLogging,
	                             RequestOptions requestOptions, RequestOptions secondaryRequestOptions,
	                             Map<String, String> productUsage, Supplier<String> publishableKeyProvider, Set<String> productUsageSet,
	                             Boolean customerSession, Boolean instantApp) {
	 super();
	 // All wiring runs in the constructor, so the graph is complete before build returns the
	 // component.
	 initialize(blikModule, errorReporterModule, context, requestFactory,
			 enableLogging, requestOptions, secondaryRequestOptions, productUsage,
			 publishableKeyProvider, productUsageSet, customerSession, instantApp);
	}
  }
}
