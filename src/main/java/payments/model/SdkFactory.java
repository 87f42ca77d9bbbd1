package payments.model;

import ow.g_2;

import payments.data.DataRepository;
import payments.sdk.SdkService;

import su.e_2;
import su.i_2;

/**
 * Each get() reads both providers and asks SdkModule for a service. The result passes through
 * i_2.e, and nothing is cached in this class.
 */
public final class SdkFactory implements e_2<SdkService> {
    private final
    iw.a_2<DataRepository> repositoryProvider;

    private final
    iw.a_2<g_2> dispatcherProvider;

    public SdkFactory(
            iw.a_2<DataRepository> repository,
            iw.a_2<g_2> dispatcher
    ) {
        this.repositoryProvider = repository;
        this.dispatcherProvider = dispatcher;
    }

    public static SdkFactory create(
            iw.a_2<DataRepository> repository,
            iw.a_2<g_2> dispatcher
    ) {
        return new SdkFactory(repository, dispatcher);
    }

    public static SdkService newInstance(
            DataRepository repository,
            g_2 dispatcher
    ) {
        return i_2.e(
                SdkModule.INSTANCE.provideSdkService(
                        repository,
                        dispatcher
                )
        );
    }

    @Override
    public SdkService get() {
        return newInstance(repositoryProvider.get(), dispatcherProvider.get());
    }
}
