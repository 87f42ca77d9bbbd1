package app.di.providers;

import app.articles.UseCasesWrapper;
import app.booking.GlobalSettingsHolder;
import app.booking.mvp.LocationPresenter;
import iw.Provider2;
import su.Factory;
import su.NullGuard;

/* Factory for LocationPresenter. */

public final class ConfigStoreFactory implements Factory<LocationPresenter> {
	/**
	 * Takes the same two inputs as ConfigRepositoryFactory, but builds LocationPresenter through
	 * provideLocalCacheStore.
	 */
	private final ServiceModule module;

	private final Provider2<UseCasesWrapper> configProvider;

	/**
	 * Supplies the GlobalSettingsHolder passed second to the module.
	 */
	private final Provider2<GlobalSettingsHolder> storageProvider;

	public ConfigStoreFactory(ServiceModule module, Provider2<UseCasesWrapper> configProvider, Provider2<GlobalSettingsHolder> storageProvider) {
		this.module = module;
		this.configProvider = configProvider;
		this.storageProvider = storageProvider;
	}

	public static ConfigStoreFactory create(ServiceModule module, Provider2<UseCasesWrapper> configProvider, Provider2<GlobalSettingsHolder> storageProvider) {
		return new ConfigStoreFactory(module, configProvider, storageProvider);
	}

	public static LocationPresenter provide(ServiceModule module, UseCasesWrapper useCasesWrapper, GlobalSettingsHolder globalSettingsHolder) {
		return NullGuard.checkNotNull(module.provideLocalCacheStore(useCasesWrapper, globalSettingsHolder));
	}

	@Override
	public LocationPresenter get() {
		// Nothing is cached, so each call fetches both inputs again and builds through the module.
		return provide(module, configProvider.get(), storageProvider.get());
	}
}
