package app.stripe.auth;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import functions.Supplier;

import options.RequestOptions;

import repository.AnalyticsRepository;

import java.util.Map;
import java.util.Set;

/**
 * Exposes the analytics repository built from the values given to its Builder.
 */
public interface PaymentAnalyticsComponent {

	AnalyticsRepository getAnalyticsRepository();

	/**
	 * Every setter must be called before build. The builder in PaymentComponents passes each value
	 * to Checks.checkSet during build.
	 */
	interface Builder {
		PaymentAnalyticsComponent.Builder setContext(Context s);

		PaymentAnalyticsComponent.Builder setProductUsageSet(Set<String> s);

		PaymentAnalyticsComponent.Builder setPublishableKeyProvider(Supplier<String> s);

		PaymentAnalyticsComponent.Builder setProductUsage(Map<String, String> s);

		PaymentAnalyticsComponent.Builder setSecondaryRequestOptions(RequestOptions s);

		PaymentAnalyticsComponent.Builder setRequestOptions(RequestOptions s);

		PaymentAnalyticsComponent.Builder setRequestFactory(PaymentAnalyticsRequestFactory s);

		PaymentAnalyticsComponent.Builder setCustomerSession(boolean s);

		PaymentAnalyticsComponent.Builder setInstantApp(boolean s);

		PaymentAnalyticsComponent.Builder setEnableLogging(boolean s);

		PaymentAnalyticsComponent build();
	}
}
