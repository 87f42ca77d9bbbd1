/*
 * Contract for the graph that yields an AnalyticsRepository, plus the builder that collects its
 * inputs. PaymentComponents.builder() returns the implementation. There, build() requires all ten
 * setters to have been called, and every setter returns the builder for chaining.
 */
package app.stripe.auth;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import kotlin.jvm.functions.Function0;

import com.stripe.android.core.networking.ApiRequest;

import repository.AnalyticsRepository;

import java.util.Map;
import java.util.Set;

public interface PaymentAnalyticsComponent {

	AnalyticsRepository getAnalyticsRepository();

	interface Builder {
		PaymentAnalyticsComponent.Builder setContext(Context s);

		/**
		 * In PaymentComponents this Set reaches only the challenge authenticator, while the Map
		 * from setProductUsage reaches only the payment flow repository.
		 */
		PaymentAnalyticsComponent.Builder setProductUsageSet(Set<String> s);

		PaymentAnalyticsComponent.Builder setPublishableKeyProvider(Function0<String> s);

		PaymentAnalyticsComponent.Builder setProductUsage(Map<String, String> s);

		PaymentAnalyticsComponent.Builder setSecondaryRequestOptions(ApiRequest.Options s);

		PaymentAnalyticsComponent.Builder setRequestOptions(ApiRequest.Options s);

		PaymentAnalyticsComponent.Builder setRequestFactory(PaymentAnalyticsRequestFactory s);

		/**
		 * None of these boolean setters can leave a value unset once called: passing false still
		 * counts as set for build().
		 */
		PaymentAnalyticsComponent.Builder setCustomerSession(boolean s);

		PaymentAnalyticsComponent.Builder setInstantApp(boolean s);

		PaymentAnalyticsComponent.Builder setEnableLogging(boolean s);

		PaymentAnalyticsComponent build();
	}
}
