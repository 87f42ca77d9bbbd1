/*
 * Contract for a component that exposes a builder for the 3DS2 subcomponent. Its own chained
 * builder takes a Context, a product-usage set, a publishable-key supplier and two flags before
 * build().
 */
package app.stripe.auth;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import java.util.Set;

public interface PaymentComponent {
	ThreeDs2Component.ThreeDs2ComponentBuilder threeDs2ComponentBuilder();

	interface ComponentBuilder {
		PaymentComponent.ComponentBuilder setContext(Context s);

		PaymentComponent.ComponentBuilder setProductUsage(Set<String> s);

		PaymentComponent.ComponentBuilder setPublishableKeyProvider(Function0<String> s);

		PaymentComponent.ComponentBuilder setCustomerSession(boolean s);

		PaymentComponent.ComponentBuilder setEnableLogging(boolean s);

		PaymentComponent build();
	}
}
