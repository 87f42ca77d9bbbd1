/*
 * Supplies a CardPresenter to the injector. It takes a UseCasesWrapper and a GlobalSettingsHolder
 * from its providers, passes them to ServiceModule.provideRemoteStore, and null-checks what comes
 * back.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import app.booking.GlobalSettingsHolder;
import app.booking.mvp.CardPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for CardPresenter. */

public final class ConfigRepositoryFactory implements Factory<CardPresenter> {
	private final ServiceModule module;

	private final Provider<UseCasesWrapper> configProvider;

	private final Provider<GlobalSettingsHolder> storageProvider;

	/**
	 * Stores the module and providers unchecked; no dependency is resolved until get().
	 */
	public ConfigRepositoryFactory(ServiceModule module, Provider<UseCasesWrapper> configProvider, Provider<GlobalSettingsHolder> storageProvider) {
		this.module = module;
		this.configProvider = configProvider;
		this.storageProvider = storageProvider;
	}

	public static ConfigRepositoryFactory create(ServiceModule module, Provider<UseCasesWrapper> configProvider, Provider<GlobalSettingsHolder> storageProvider) {
		return new ConfigRepositoryFactory(module, configProvider, storageProvider);
	}

	/**
	 * Static, so callers with both dependencies in hand need no factory instance. A null from the
	 * module throws NullPointerException here.
	 */
	public static CardPresenter provide(ServiceModule module, UseCasesWrapper useCasesWrapper, GlobalSettingsHolder globalSettingsHolder) {
		return Preconditions.checkNotNull(module.provideRemoteStore(useCasesWrapper, globalSettingsHolder));
	}

	@Override
	public CardPresenter get() {
		// Reads the wrapper provider before the settings holder provider, and does so every time,
		// because the factory caches nothing.
		return provide(module, configProvider.get(), storageProvider.get());
	}
}
