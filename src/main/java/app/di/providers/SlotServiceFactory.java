package app.di.providers;

import app.articles.UseCasesWrapper;
import app.presenter5.DocumentPresenter;
import data.store.PatientDataStore;
import iw.Provider2;
import su.Factory;
import su.NullGuard;

/* Factory for DocumentPresenter. */

public final class SlotServiceFactory implements Factory<DocumentPresenter> {
	/**
	 * Takes the same inputs as BookingServiceFactory, but builds DocumentPresenter through
	 * provideEventStore.
	 */
	private final ServiceModule module;

	private final Provider2<UseCasesWrapper> configProvider;

	/**
	 * Supplies the PatientDataStore passed second to the module.
	 */
	private final Provider2<PatientDataStore> cacheProvider;

	public SlotServiceFactory(ServiceModule module, Provider2<UseCasesWrapper> configProvider, Provider2<PatientDataStore> cacheProvider) {
		this.module = module;
		this.configProvider = configProvider;
		this.cacheProvider = cacheProvider;
	}

	public static SlotServiceFactory create(ServiceModule module, Provider2<UseCasesWrapper> configProvider, Provider2<PatientDataStore> cacheProvider) {
		return new SlotServiceFactory(module, configProvider, cacheProvider);
	}

	public static DocumentPresenter provide(ServiceModule module, UseCasesWrapper useCasesWrapper, PatientDataStore patientDataStore) {
		return NullGuard.checkNotNull(module.provideEventStore(useCasesWrapper, patientDataStore));
	}

	@Override
	public DocumentPresenter get() {
		// Nothing is cached, so each call re-fetches both inputs and builds through the module.
		return provide(module, configProvider.get(), cacheProvider.get());
	}
}
