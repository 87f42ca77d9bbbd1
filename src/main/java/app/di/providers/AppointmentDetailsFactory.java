/*
 * Supplies a ContactValidationPresenter to the injector. It takes a UseCasesWrapper and a
 * GlobalSettingsHolder from its providers, passes them to ServiceModule.provideOfflineStore, and
 * null-checks the result.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import app.booking.GlobalSettingsHolder;
import app.booking.mvp.ContactValidationPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for ContactValidationPresenter. */

public final class AppointmentDetailsFactory implements Factory<ContactValidationPresenter> {
	private final ServiceModule module;

	private final Provider<UseCasesWrapper> configProvider;

	private final Provider<GlobalSettingsHolder> storageProvider;

	/**
	 * Stores the module and both providers unchecked; nothing is fetched until get() runs.
	 */
	public AppointmentDetailsFactory(ServiceModule module, Provider<UseCasesWrapper> configProvider, Provider<GlobalSettingsHolder> storageProvider) {
		this.module = module;
		this.configProvider = configProvider;
		this.storageProvider = storageProvider;
	}

	public static AppointmentDetailsFactory create(ServiceModule module, Provider<UseCasesWrapper> configProvider, Provider<GlobalSettingsHolder> storageProvider) {
		return new AppointmentDetailsFactory(module, configProvider, storageProvider);
	}

	/**
	 * Static entry point for callers that already hold the wrapper and the settings holder. A null
	 * from the module becomes a NullPointerException here.
	 */
	public static ContactValidationPresenter provide(ServiceModule module, UseCasesWrapper useCasesWrapper, GlobalSettingsHolder globalSettingsHolder) {
		return Preconditions.checkNotNull(module.provideOfflineStore(useCasesWrapper, globalSettingsHolder));
	}

	@Override
	public ContactValidationPresenter get() {
		// Reads the UseCasesWrapper provider before the GlobalSettingsHolder provider, and does so
		// on every call. This class keeps no instance between calls.
		return provide(module, configProvider.get(), storageProvider.get());
	}
}
