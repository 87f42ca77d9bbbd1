package stripe.payments;

import su.e_2;

/**
 * Each get() reads every provider once and builds a new LauncherConfig, so no instance is shared
 * between calls.
 */
public final class ConfigFactory implements e_2<LauncherConfig> {
    private final iw.a_2<ww.a_2<String>> firstProvider;

    private final iw.a_2<ww.a_2<String>> secondProvider;

    private final
    iw.a_2<com.stripe.android.googlepaylauncher.k_2.d_2> configProvider;

    public ConfigFactory(
            iw.a_2<ww.a_2<String>> first,
            iw.a_2<ww.a_2<String>> second,
            iw.a_2<com.stripe.android.googlepaylauncher.k_2.d_2> config
    ) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.configProvider = config;
    }

    public static ConfigFactory create(
            iw.a_2<ww.a_2<String>> first,
            iw.a_2<ww.a_2<String>> second,
            iw.a_2<com.stripe.android.googlepaylauncher.k_2.d_2> config
    ) {
        return new ConfigFactory(first, second, config);
    }

    /**
     * Builds from ready values without any providers. The create method only stores providers and
     * does not read them.
     */
    public static LauncherConfig newInstance(
            ww.a_2<String> first,
            ww.a_2<String> second,
            com.stripe.android.googlepaylauncher.k_2.d_2 config
    ) {
        return new LauncherConfig(first, second, config);
    }

    @Override
    public LauncherConfig get() {
        return newInstance(
                firstProvider.get(),
                secondProvider.get(),
                configProvider.get()
        );
    }
}
