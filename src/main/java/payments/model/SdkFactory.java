/*
 * Builds an SdkService for dependency injection. It takes a DataRepository and a CoroutineContext
 * from two providers and passes them to SdkModule's provideSdkService. The constructor and create
 * only store the providers, and no work happens until get() is called.
 */
package payments.model;

import kotlin.coroutines.CoroutineContext;

import payments.data.DataRepository;
import payments.sdk.SdkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() reads both providers and asks SdkModule for a service. The result passes through
 * Preconditions.e, and nothing is cached in this class.
 */
public final class SdkFactory implements Factory<SdkService> {
    private final
    javax.inject.Provider<DataRepository> repositoryProvider;

    private final
    javax.inject.Provider<CoroutineContext> dispatcherProvider;

    public SdkFactory(
            javax.inject.Provider<DataRepository> repository,
            javax.inject.Provider<CoroutineContext> dispatcher
    ) {
        this.repositoryProvider = repository;
        this.dispatcherProvider = dispatcher;
    }

    public static SdkFactory create(
            javax.inject.Provider<DataRepository> repository,
            javax.inject.Provider<CoroutineContext> dispatcher
    ) {
        return new SdkFactory(repository, dispatcher);
    }

    public static SdkService newInstance(
            DataRepository repository,
            CoroutineContext dispatcher
    ) {
        // Dagger's checkNotNullFromProvides throws if SdkModule returns null, so a null service
        // fails here instead of reaching the code that injects it.
        return Preconditions.checkNotNullFromProvides(
                SdkModule.INSTANCE.provideSdkService(
                        repository,
                        dispatcher
                )
        );
    }

    @Override
    public SdkService get() {
        // The repository provider is read before the dispatcher provider, and both are read again
        // on every call.
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }
}
