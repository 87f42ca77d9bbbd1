/*
 * Wires the AnalyticsRepository graph by hand in the Dagger style. builder() hands out a builder
 * that collects ten inputs. build() checks that all of them are set and creates
 * PaymentComponentImpl, whose constructor runs initialize once to connect every Provider. The
 * repository starts as a DelegateFactory placeholder, because launchers that the repository itself
 * depends on must capture it first. initialize ends by pointing that placeholder at the memoized
 * repository, after which getAnalyticsRepository is the only way out.
 */
package app.stripe.auth;

import android.content.Context;

import com.stripe.android.model.StripeIntent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.view.AuthActivityStarterHost;

import challenge.ChallengeAuthenticatorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.DelegateFactory;
import dagger.internal.MapFactory;
import dagger.internal.InstanceFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import launcher.PaymentConfig;
import launcher.PaymentStarter;
import launcher.ResultStarter;

import logging.ErrorReporterFactory;
import logging.ErrorReporterModule;

import com.stripe.android.core.networking.ApiRequest;

import javax.inject.Provider;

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

public final class PaymentComponents {
	/**
	 * Each call returns a new, empty builder, so separate builds produce independent components
	 * that share no memoized objects.
	 */
	public static PaymentAnalyticsComponent.Builder builder() {
		return (PaymentAnalyticsComponent.Builder) (new PaymentComponents.PaymentComponentBuilder());
	}

	/**
	 * Every setter passes its value through Preconditions.checkNotNull. The boolean setters box their
	 * argument, so those values can never be null.
	 */
	private static final class PaymentComponentBuilder implements PaymentAnalyticsComponent.Builder {
	 /**
	  * Each field stays null until its setter runs; build() treats null as a missing input.
	  */
	 private Context context;
	 private PaymentAnalyticsRequestFactory requestFactory;
	 /**
	  * The flag fields are boxed so that null can mean unset, which keeps it distinct from false.
	  */
	 private Boolean enableLogging;
	 private ApiRequest.Options requestOptions;
	 private ApiRequest.Options secondaryRequestOptions;
	 private Map<String, String> productUsage;
	 private Function0<String> publishableKeyProvider;
	 private Set<String> productUsageSet;
	 private Boolean customerSession;
	 private Boolean instantApp;


	 @Override
	 public PaymentComponentBuilder setRequestFactory(PaymentAnalyticsRequestFactory requestFactory) {
		this.requestFactory = Preconditions.checkNotNull(requestFactory);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setContext(Context context) {
		this.context = Preconditions.checkNotNull(context);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setEnableLogging(boolean enableLogging) {
		this.enableLogging = Preconditions.checkNotNull(enableLogging);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setInstantApp(boolean instantApp) {
		this.instantApp = Preconditions.checkNotNull(instantApp);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setCustomerSession(boolean customerSession) {
		this.customerSession = Preconditions.checkNotNull(customerSession);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setProductUsageSet(Set<String> productUsageSet) {
		this.productUsageSet = Preconditions.checkNotNull(productUsageSet);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setPublishableKeyProvider(Function0<String> publishableKeyProvider) {
		this.publishableKeyProvider = Preconditions.checkNotNull(publishableKeyProvider);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setProductUsage(Map<String, String> productUsage) {
		this.productUsage = Preconditions.checkNotNull(productUsage);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setSecondaryRequestOptions(ApiRequest.Options secondaryRequestOptions) {
		this.secondaryRequestOptions = Preconditions.checkNotNull(secondaryRequestOptions);
		return this;
	 }

	 @Override
	 public PaymentComponentBuilder setRequestOptions(ApiRequest.Options requestOptions) {
		this.requestOptions = Preconditions.checkNotNull(requestOptions);
		return this;
	 }

	 @Override
	 public PaymentAnalyticsComponent build() {
		// Each check throws IllegalStateException naming only the type, and the order decides
		// which gap is reported first. For example, with neither context nor requestFactory set,
		// the Context message appears. The two ApiRequest.Options fields, and the three Boolean
		// fields, produce identical messages, so the message alone does not say which one is
		// missing.
		Preconditions.checkBuilderRequirement(this.context, Context.class);
		Preconditions.checkBuilderRequirement(this.requestFactory, PaymentAnalyticsRequestFactory.class);
		Preconditions.checkBuilderRequirement(this.enableLogging, Boolean.class);
		Preconditions.checkBuilderRequirement(this.requestOptions, ApiRequest.Options.class);
		Preconditions.checkBuilderRequirement(this.secondaryRequestOptions, ApiRequest.Options.class);
		Preconditions.checkBuilderRequirement(this.productUsage, Map.class);
		Preconditions.checkBuilderRequirement(this.publishableKeyProvider, Function0.class);
		Preconditions.checkBuilderRequirement(this.productUsageSet, Set.class);
		Preconditions.checkBuilderRequirement(this.customerSession, Boolean.class);
		Preconditions.checkBuilderRequirement(this.instantApp, Boolean.class);
		// Fresh IntentRetrieverModule and ErrorReporterModule instances are created per build, so
		// callers cannot supply their own. The argument order must match the constructor, where
		// the product-usage Map comes before the key supplier and the Set.
		return new PaymentComponents.PaymentComponentImpl(new IntentRetrieverModule(), new ErrorReporterModule(), this.context,
				this.requestFactory, this.enableLogging, this.requestOptions,
				this.secondaryRequestOptions, this.productUsage, this.publishableKeyProvider,
				this.productUsageSet, this.customerSession, this.instantApp);
	 }
	}

 /**
  * Values from the builder are wrapped with InstanceFactory, and derived objects with
  * DoubleCheck.of. apiRequestFactory and intentRetriever are the exceptions and are stored
  * bare.
  */
 private static final class PaymentComponentImpl implements PaymentAnalyticsComponent {
	private Provider<Context> appContext;
	private Provider<ErrorReporter> errorReporter;
	private Provider<ApiRequest.Options> requestOptions;
	private Provider<ApiRequest.Options> secondaryRequestOptions;
	/**
	 * Not wrapped in DoubleCheck, so nothing in this component caches what it returns.
	 */
	private Provider<ApiRequestFactory> apiRequestFactory;
	private Provider<PaymentAnalyticsRequestFactory> requestFactory;
	private Provider<Function0<String>> publishableKeyProvider;
	private Provider<Boolean> customerSession;
	private Provider<Set<String>> productUsageSet;
	private Provider<ApiRepository> stripeApiRepository;
	/**
	 * Holds a DelegateFactory. Calling get() on it before the delegate is set at the end of
	 * initialize throws IllegalStateException.
	 */
	private Provider<AnalyticsRepository> analyticsRepository;
	private Provider<Function1<AuthActivityStarterHost, PaymentStarter>> paymentLauncher;
	private Provider<AnalyticsTracker> analyticsTracker;
	/**
	 * Keyed by NextActionData subclass. Several keys share one repository provider.
	 */
	private Provider<Map<Class<? extends StripeIntent.NextActionData>, IntentRetriever<StripeIntent>>> retrieverMap;
	private Provider<Map<String, String>> productUsageMap;
	private Provider<PaymentFlowRepository> paymentFlowRepository;
	private Provider<IntentRetriever<StripeIntent>> intentRetriever;
	private Provider<IntentRepository> intentRepository;
	private Provider<IntentFetcher> stripeIntentFetcher;
	private Provider<SetupIntentRepository> setupIntentRepository;
	private Provider<PaymentIntentRepository> paymentIntentRepository;
	private Provider<CardAccountRepository> cardAccountRepository;
	private Provider<Function1<AuthActivityStarterHost, ResultStarter>> challengeLauncher;
	private Provider<PaymentConfig> paymentConfigurationProvider;
	private Provider<com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2Authenticator> challengeFlowHandler;
	/**
	 * debugEnabled carries the builder's enableLogging flag, while the field named enableLogging
	 * carries the instantApp flag.
	 */
	private Provider<Boolean> debugEnabled;
	private Provider<Boolean> enableLogging;
	private final PaymentComponentImpl component = this;

	/**
	 * Runs once, from the constructor. Order matters because each create call reads fields
	 * assigned above it, so moving a line up would pass a still-null field. For example,
	 * stripeApiRepository needs paymentLauncher, challengeLauncher, apiRequestFactory and five
	 * InstanceFactory wrappers that are all built before it.
	 */
	private void initialize(IntentRetrieverModule blikModule, ErrorReporterModule errorReporterModule, Context context,
	                        PaymentAnalyticsRequestFactory requestFactory, Boolean enableLogging,
	                        ApiRequest.Options requestOptions, ApiRequest.Options secondaryRequestOptions,
	                        Map<String, String> productUsageMap, Function0<String> publishableKeyProvider,
	                        Set<String> productUsage, Boolean customerSession, Boolean instantApp) {
	 // The repository is wired in last, once everything depending on it exists.
	 analyticsRepository = new DelegateFactory<>();
	 // Both launchers capture the DelegateFactory, not a finished repository. The repository
	 // depends back on them through stripeIntentFetcher and stripeApiRepository, so the cycle is
	 // closed only when the delegate is set.
	 challengeLauncher = DoubleCheck.provider(PaymentResultFactory.create(analyticsRepository));
	 // The fetcher receives the memoized result launcher. The three intent repositories and the
	 // analytics repository all receive this one memoized fetcher.
	 stripeIntentFetcher = DoubleCheck.provider(IntentFetcherFactory.create(challengeLauncher));
	 // build() has already rejected a null Context. InstanceFactory returns this same Context on
	 // every get().
	 appContext = InstanceFactory.create(context);
	 analyticsTracker = DoubleCheck.provider(AnalyticsTrackerFactory.create(appContext));
	 // paymentLauncher also captures the unfinished analyticsRepository placeholder.
	 // PaymentLauncherFactory wraps it in a Lazy, so the placeholder is not read during wiring.
	 paymentLauncher = DoubleCheck.provider(
			 PaymentLauncherFactory.create(analyticsRepository, analyticsTracker) );
	 // Fed to the error reporter, both request repositories and the challenge authenticator.
	 debugEnabled = InstanceFactory.create(enableLogging);
	 // Because the reporter is memoized, every apiRequestFactory result built from it shares one
	 // reporter.
	 errorReporter = DoubleCheck.provider(ErrorReporterFactory.create(errorReporterModule, debugEnabled));
	 // The primary request options reach only apiRequestFactory. The repositories receive
	 // secondaryRequestOptions instead.
	 this.requestOptions = InstanceFactory.create(requestOptions);
	 apiRequestFactory = ApiRequestFactoryFactory.create(errorReporter,
	 		this.requestOptions
	 );
	 this.requestFactory = InstanceFactory.create(requestFactory);
	 this.secondaryRequestOptions = InstanceFactory.create(secondaryRequestOptions);
	 this.publishableKeyProvider = InstanceFactory.create(publishableKeyProvider);
	 this.customerSession = InstanceFactory.create(customerSession);
	 // Combines both launchers with the request objects. In this component only the analytics
	 // repository consumes it.
	 stripeApiRepository = DoubleCheck.provider(
			 ApiRepositoryFactory.create(paymentLauncher, challengeLauncher, apiRequestFactory, this.requestFactory, debugEnabled, this.secondaryRequestOptions, this.publishableKeyProvider, this.customerSession));
	 intentRepository = DoubleCheck.provider(IntentRepositoryFactory.create(challengeLauncher));
	 // Left unmemoized, but the intentRepository underneath is a DoubleCheck, so every retriever
	 // it produces works over one repository.
	 intentRetriever = StripeIntentRetrieverFactory.create(blikModule, intentRepository);
	 this.productUsageMap = InstanceFactory.create(productUsageMap);
	 // Takes the same request inputs as stripeApiRepository, except that it uses the product-usage
	 // Map and the tracker in place of challengeLauncher. The three repositories below and five of
	 // the map's ten entries share it.
	 paymentFlowRepository = DoubleCheck.provider(
			 PaymentFlowRepositoryFactory.create(paymentLauncher, apiRequestFactory, this.requestFactory, debugEnabled, this.secondaryRequestOptions, this.productUsageMap, this.publishableKeyProvider, this.customerSession,
					 analyticsTracker)
	 );
	 // Each of these three repositories pairs the shared flow repository with the shared intent
	 // fetcher, and each serves exactly one map key.
	 paymentIntentRepository = DoubleCheck.provider(PaymentIntentRepositoryFactory.create(paymentFlowRepository, stripeIntentFetcher));
	 setupIntentRepository = DoubleCheck.provider(SetupIntentRepositoryFactory.create(paymentFlowRepository, stripeIntentFetcher));
	 cardAccountRepository = DoubleCheck.provider(CardAccountRepositoryFactory.create(paymentFlowRepository, stripeIntentFetcher));
	 // StripeConfigFactory.create returns the shared holder instance, and DoubleCheck.of wraps
	 // it for this component.
	 paymentConfigurationProvider = DoubleCheck.provider(StripeConfigFactory.create());
	 this.productUsageSet = InstanceFactory.create(productUsage);
	 // The product-usage Set is used only here.
	 challengeFlowHandler = DoubleCheck.provider(
			 ChallengeAuthenticatorFactory.create(paymentConfigurationProvider, debugEnabled, this.publishableKeyProvider, this.productUsageSet));
	 // The builder is sized for exactly ten entries, matching the ten put calls. MapFactory.get()
	 // calls each provider when building the map, so memoized entries come back as the same
	 // instances on every read.
	 retrieverMap = MapFactory.builder(10).put(StripeIntent.NextActionData.l_2.class, intentRetriever).put(StripeIntent.NextActionData.h_2.a_3.class,
			 paymentFlowRepository).put(StripeIntent.NextActionData.g_2.class,
			 paymentFlowRepository).put(StripeIntent.NextActionData.a_3.class,
			 paymentFlowRepository).put(StripeIntent.NextActionData.f_2.class,
			 paymentIntentRepository).put(StripeIntent.NextActionData.e_2.class,
			 setupIntentRepository).put(StripeIntent.NextActionData.d_2.class,
			 cardAccountRepository).put(StripeIntent.NextActionData.c_2.class,
			 paymentFlowRepository).put(StripeIntent.NextActionData.i_2.class,
			 paymentFlowRepository).put(StripeIntent.NextActionData.h_2.b_2.class,
			 challengeFlowHandler).build();
	 // The instantApp value goes only to the analytics repository, as its last argument.
	 this.enableLogging = InstanceFactory.create(instantApp);
	 // Closes the cycle. DelegateFactory.setDelegate throws if called a second time. Before this
	 // line, any get() on the placeholder would throw, which is why the launchers take it only
	 // through Lazy.
	 DelegateFactory.setDelegate(analyticsRepository, DoubleCheck.provider(
			 AnalyticsRepositoryFactory.create(stripeIntentFetcher, stripeApiRepository, retrieverMap, this.enableLogging)));
	}

	/**
	 * Every call returns the same repository instance, because the delegate is memoized.
	 */
	@Override
	public AnalyticsRepository getAnalyticsRepository() {
	 // Reads through the DelegateFactory, whose delegate is the DoubleCheck set at the end of
	 // initialize.
	 return analyticsRepository.get();
	}

	/**
	 * Private: only the builder constructs it, after its null checks have passed.
	 */
	private PaymentComponentImpl(IntentRetrieverModule blikModule, ErrorReporterModule errorReporterModule, Context context,
	                             PaymentAnalyticsRequestFactory requestFactory, Boolean enableLogging,
	                             ApiRequest.Options requestOptions, ApiRequest.Options secondaryRequestOptions,
	                             Map<String, String> productUsage, Function0<String> publishableKeyProvider, Set<String> productUsageSet,
	                             Boolean customerSession, Boolean instantApp) {
	 super();
	 initialize(blikModule, errorReporterModule, context, requestFactory,
			 enableLogging, requestOptions, secondaryRequestOptions, productUsage,
			 publishableKeyProvider, productUsageSet, customerSession, instantApp);
	}
  }
}
