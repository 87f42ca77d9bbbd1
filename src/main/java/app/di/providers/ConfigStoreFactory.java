/*
 * Supplies a LocationPresenter to the injector. It feeds a UseCasesWrapper and a
 * GlobalSettingsHolder from its providers into ServiceModule.provideLocalCacheStore, and a null
 * result is rejected.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import app.booking.GlobalSettingsHolder;
import app.booking.mvp.LocationPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for LocationPresenter. */

public final class ConfigStoreFactory implements Factory<LocationPresenter> {
	private final ServiceModule module;

	private final Provider<UseCasesWrapper> configProvider;

	private final Provider<GlobalSettingsHolder> storageProvider;

	/**
	 * Keeps the given references as they are; nothing is validated or fetched here.
	 */
	public ConfigStoreFactory(ServiceModule module, Provider<UseCasesWrapper> configProvider, Provider<GlobalSettingsHolder> storageProvider) {
		this.module = module;
		this.configProvider = configProvider;
		this.storageProvider = storageProvider;
	}

	public static ConfigStoreFactory create(ServiceModule module, Provider<UseCasesWrapper> configProvider, Provider<GlobalSettingsHolder> storageProvider) {
		return new ConfigStoreFactory(module, configProvider, storageProvider);
	}

	/**
	 * Static path to the presenter from ready dependencies. The module result must be non-null, or
	 * checkNotNull throws NullPointerException.
	 */
	public static LocationPresenter provide(ServiceModule module, UseCasesWrapper useCasesWrapper, GlobalSettingsHolder globalSettingsHolder) {
		return Preconditions.checkNotNull(module.provideLocalCacheStore(useCasesWrapper, globalSettingsHolder));
	}

	@Override
	public LocationPresenter get() {
		// Both providers are queried on every call, wrapper first. Instance reuse depends only on
		// the module and the providers.
		return provide(module, configProvider.get(), storageProvider.get());
	}
}
