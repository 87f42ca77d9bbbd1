package app.di.providers;

import app.articles.UseCasesWrapper;
import app.booking.GlobalSettingsHolder;
import app.booking.mvp.ContactValidationPresenter;
import iw.Provider2;
import su.Factory;
import su.NullGuard;

/* Factory for ContactValidationPresenter. */

public final class AppointmentDetailsFactory implements Factory<ContactValidationPresenter> {
	/**
	 * Builds ContactValidationPresenter through provideOfflineStore from a UseCasesWrapper and a
	 * GlobalSettingsHolder. Nothing is cached.
	 */
	private final ServiceModule module;

	private final Provider2<UseCasesWrapper> configProvider;

	/**
	 * Supplies the GlobalSettingsHolder handed to the module second.
	 */
	private final Provider2<GlobalSettingsHolder> storageProvider;

	public AppointmentDetailsFactory(ServiceModule module, Provider2<UseCasesWrapper> configProvider, Provider2<GlobalSettingsHolder> storageProvider) {
		this.module = module;
		this.configProvider = configProvider;
		this.storageProvider = storageProvider;
	}

	public static AppointmentDetailsFactory create(ServiceModule module, Provider2<UseCasesWrapper> configProvider, Provider2<GlobalSettingsHolder> storageProvider) {
		return new AppointmentDetailsFactory(module, configProvider, storageProvider);
	}

	public static ContactValidationPresenter provide(ServiceModule module, UseCasesWrapper useCasesWrapper, GlobalSettingsHolder globalSettingsHolder) {
		// The module's result passes through NullGuard.checkNotNull on its way out.
		return NullGuard.checkNotNull(module.provideOfflineStore(useCasesWrapper, globalSettingsHolder));
	}

	@Override
	public ContactValidationPresenter get() {
		// Both inputs are fetched anew on every call, the configuration provider first.
		return provide(module, configProvider.get(), storageProvider.get());
	}
}
