/*
 * Supplies an AnalyticsConfig to the dependency graph. get() reads a Context, a boolean and
 * request options from their providers, in that order, and passes them to the static
 * provideAnalyticsConfig. That method delegates to AuthenticatorModule's companion and rejects a
 * null result through Preconditions.checkNotNullFromProvides. Nothing is cached, so every get()
 * asks the module again.
 */
package app.stripe.auth;

import android.content.Context;

import analytics.AnalyticsConfig;

import dagger.internal.Preconditions;

import com.stripe.android.core.networking.ApiRequest;

import javax.inject.Provider;

public final class AnalyticsConfigFactory implements dagger.internal.Factory<AnalyticsConfig> {
	private final Provider<Context> contextProvider;
	private final Provider<Boolean> booleanProvider;
	private final Provider<ApiRequest.Options> optionsProvider;

	public AnalyticsConfigFactory(Provider<Context> contextProvider, Provider<Boolean> booleanProvider, Provider<ApiRequest.Options> optionsProvider) {
		this.contextProvider = contextProvider;
		this.booleanProvider = booleanProvider;
		this.optionsProvider = optionsProvider;
	}

	public static AnalyticsConfigFactory create(Provider<Context> contextProvider, Provider<Boolean> booleanProvider, Provider<ApiRequest.Options> optionsProvider) {
		return new AnalyticsConfigFactory(contextProvider, booleanProvider, optionsProvider);
	}

	public static AnalyticsConfig provideAnalyticsConfig(Context context, boolean value, ApiRequest.Options options) {
		return Preconditions.checkNotNullFromProvides(AuthenticatorModule.Companion.provideAnalyticsConfig(context, value, options));
	}

	@Override
	public AnalyticsConfig get() {
		// The Boolean from booleanProvider is unboxed into the boolean parameter, so a provider
		// that returned null would throw NullPointerException here, before the module is reached.
		return provideAnalyticsConfig(this.contextProvider.get(),
				this.booleanProvider.get(), this.optionsProvider.get());
	}
}
