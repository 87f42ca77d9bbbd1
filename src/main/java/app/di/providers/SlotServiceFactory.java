/*
 * Supplies a DocumentPresenter to the injector. It passes a UseCasesWrapper and a PatientDataStore
 * from its providers to ServiceModule.provideEventStore and rejects a null result.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import app.presenter5.DocumentPresenter;
import data.store.PatientDataStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for DocumentPresenter. */

public final class SlotServiceFactory implements Factory<DocumentPresenter> {
	private final ServiceModule module;

	private final Provider<UseCasesWrapper> configProvider;

	private final Provider<PatientDataStore> cacheProvider;

	/**
	 * Stores the given references unchecked; no provider is queried at construction.
	 */
	public SlotServiceFactory(ServiceModule module, Provider<UseCasesWrapper> configProvider, Provider<PatientDataStore> cacheProvider) {
		this.module = module;
		this.configProvider = configProvider;
		this.cacheProvider = cacheProvider;
	}

	public static SlotServiceFactory create(ServiceModule module, Provider<UseCasesWrapper> configProvider, Provider<PatientDataStore> cacheProvider) {
		return new SlotServiceFactory(module, configProvider, cacheProvider);
	}

	/**
	 * Static, so callers with both dependencies need no factory instance. A null from the module
	 * throws NullPointerException.
	 */
	public static DocumentPresenter provide(ServiceModule module, UseCasesWrapper useCasesWrapper, PatientDataStore patientDataStore) {
		return Preconditions.checkNotNull(module.provideEventStore(useCasesWrapper, patientDataStore));
	}

	@Override
	public DocumentPresenter get() {
		// Reads the wrapper provider, then the PatientDataStore provider, on every call; nothing
		// is cached.
		return provide(module, configProvider.get(), cacheProvider.get());
	}
}
