/*
 * Supplies a SlotPresenter to the injector. It combines a UseCasesWrapper and a PatientDataStore
 * from its providers through ServiceModule.provideCacheStore, and a null result is turned into a
 * NullPointerException.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import app.booking.mvp.SlotPresenter;
import data.store.PatientDataStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for SlotPresenter. */

public final class BookingServiceFactory implements Factory<SlotPresenter> {
	private final ServiceModule module;

	private final Provider<UseCasesWrapper> configProvider;

	private final Provider<PatientDataStore> cacheProvider;

	/**
	 * Stores references only; neither provider is consulted until get().
	 */
	public BookingServiceFactory(ServiceModule module, Provider<UseCasesWrapper> configProvider, Provider<PatientDataStore> cacheProvider) {
		this.module = module;
		this.configProvider = configProvider;
		this.cacheProvider = cacheProvider;
	}

	public static BookingServiceFactory create(ServiceModule module, Provider<UseCasesWrapper> configProvider, Provider<PatientDataStore> cacheProvider) {
		return new BookingServiceFactory(module, configProvider, cacheProvider);
	}

	/**
	 * Static, so the presenter can be built from ready dependencies without a factory. Its only
	 * addition to the module call is the null check.
	 */
	public static SlotPresenter provide(ServiceModule module, UseCasesWrapper useCasesWrapper, PatientDataStore patientDataStore) {
		return Preconditions.checkNotNull(module.provideCacheStore(useCasesWrapper, patientDataStore));
	}

	@Override
	public SlotPresenter get() {
		// Reads the wrapper provider, then the PatientDataStore provider, on every call. No
		// instance is cached here.
		return provide(module, configProvider.get(), cacheProvider.get());
	}
}
