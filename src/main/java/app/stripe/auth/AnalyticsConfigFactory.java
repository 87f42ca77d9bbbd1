package app.stripe.auth;

import android.content.Context;

import analytics.AnalyticsConfig;

import app.booking.mapper.Checks;

import options.RequestOptions;

import provider.Provider2;

/**
 * All three providers are read only when get is called, so each get sees their current values.
 */
public final class AnalyticsConfigFactory implements app.booking.mapper.Factory<AnalyticsConfig> {
	private final Provider2<Context> contextProvider;
	private final Provider2<Boolean> booleanProvider;
	private final Provider2<RequestOptions> optionsProvider;

	public AnalyticsConfigFactory(Provider2<Context> contextProvider, Provider2<Boolean> booleanProvider, Provider2<RequestOptions> optionsProvider) {
		this.contextProvider = contextProvider;
		this.booleanProvider = booleanProvider;
		this.optionsProvider = optionsProvider;
	}

	public static AnalyticsConfigFactory create(Provider2<Context> contextProvider, Provider2<Boolean> booleanProvider, Provider2<RequestOptions> optionsProvider) {
		return new AnalyticsConfigFactory(contextProvider, booleanProvider, optionsProvider);
	}

	public static AnalyticsConfig provideAnalyticsConfig(Context context, boolean value, RequestOptions options) {
		return Checks.checkProvided(AuthenticatorModule.Companion.provideAnalyticsConfig(context, value, options));
	}

	@Override
	public AnalyticsConfig get() {
		// The Boolean from the provider is unboxed here. A null throws NullPointerException before
		// the module is reached.
		return provideAnalyticsConfig(this.contextProvider.get(),
				this.booleanProvider.get(), this.optionsProvider.get());
	}
}
