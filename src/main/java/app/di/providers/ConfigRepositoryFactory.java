package app.di.providers;

import app.articles.UseCasesWrapper;
import app.booking.GlobalSettingsHolder;
import app.booking.mvp.CardPresenter;
import iw.Provider2;
import su.Factory;
import su.NullGuard;

/* Factory for CardPresenter. */

public final class ConfigRepositoryFactory implements Factory<CardPresenter> {
	/**
	 * Builds CardPresenter through provideRemoteStore from a UseCasesWrapper and a
	 * GlobalSettingsHolder. Nothing is cached.
	 */
	private final ServiceModule module;

	private final Provider2<UseCasesWrapper> configProvider;

	/**
	 * Supplies the GlobalSettingsHolder, which is the module's second argument.
	 */
	private final Provider2<GlobalSettingsHolder> storageProvider;

	public ConfigRepositoryFactory(ServiceModule module, Provider2<UseCasesWrapper> configProvider, Provider2<GlobalSettingsHolder> storageProvider) {
		this.module = module;
		this.configProvider = configProvider;
		this.storageProvider = storageProvider;
	}

	public static ConfigRepositoryFactory create(ServiceModule module, Provider2<UseCasesWrapper> configProvider, Provider2<GlobalSettingsHolder> storageProvider) {
		return new ConfigRepositoryFactory(module, configProvider, storageProvider);
	}

	public static CardPresenter provide(ServiceModule module, UseCasesWrapper useCasesWrapper, GlobalSettingsHolder globalSettingsHolder) {
		return NullGuard.checkNotNull(module.provideRemoteStore(useCasesWrapper, globalSettingsHolder));
	}

	@Override
	public CardPresenter get() {
		// Fetches both inputs anew on each call. The configuration provider runs first.
		return provide(module, configProvider.get(), storageProvider.get());
	}
}
