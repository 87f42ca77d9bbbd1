/*
 * Supplies a SectionPresenter to the injector. It passes a UseCasesWrapper and a HomeRepoWrapper
 * from its providers to ServiceModule.provideDeviceStore and null-checks the result.
 */
package app.di.providers;

import app.articles.UseCasesWrapper;
import app.usecase2.HomeRepoWrapper;
import javax.inject.Provider;
import presenters.SectionPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/* Factory for SectionPresenter. */

public final class EventServiceFactory implements Factory<SectionPresenter> {
	private final ServiceModule module;

	private final Provider<UseCasesWrapper> configProvider;

	private final Provider<HomeRepoWrapper> eventProvider;

	/**
	 * Stores the module and both providers without checks. Dependencies are resolved lazily in
	 * get().
	 */
	public EventServiceFactory(ServiceModule module, Provider<UseCasesWrapper> configProvider, Provider<HomeRepoWrapper> eventProvider) {
		this.module = module;
		this.configProvider = configProvider;
		this.eventProvider = eventProvider;
	}

	public static EventServiceFactory create(ServiceModule module, Provider<UseCasesWrapper> configProvider, Provider<HomeRepoWrapper> eventProvider) {
		return new EventServiceFactory(module, configProvider, eventProvider);
	}

	/**
	 * Static, so the presenter can be built without a factory when both wrappers are already
	 * available. A null result throws NullPointerException.
	 */
	public static SectionPresenter provide(ServiceModule module, UseCasesWrapper useCasesWrapper, HomeRepoWrapper homeRepoWrapper) {
		return Preconditions.checkNotNull(module.provideDeviceStore(useCasesWrapper, homeRepoWrapper));
	}

	@Override
	public SectionPresenter get() {
		// Reads the UseCasesWrapper provider, then the HomeRepoWrapper provider, on each call;
		// nothing is cached.
		return provide(module, configProvider.get(), eventProvider.get());
	}
}
