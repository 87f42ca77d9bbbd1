/*
 * Creates a LauncherConfig for dependency injection from two String suppliers and a Google Pay
 * launcher config. Each of the three comes from its own provider. The constructor and create only
 * keep the providers, and get() reads all three and hands them to newInstance.
 */
package stripe.payments;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<LauncherConfig> {
    /**
     * Both String-supplier providers have the same type, so only their position in the constructor
     * decides which becomes LauncherConfig's first argument and which its second; swapping them at
     * a call site still compiles.
     */
    private final javax.inject.Provider<kotlin.jvm.functions.Function0<String>> firstProvider;

    private final javax.inject.Provider<kotlin.jvm.functions.Function0<String>> secondProvider;

    private final
    javax.inject.Provider<com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher.Config> configProvider;

    public ConfigFactory(
            javax.inject.Provider<kotlin.jvm.functions.Function0<String>> first,
            javax.inject.Provider<kotlin.jvm.functions.Function0<String>> second,
            javax.inject.Provider<com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher.Config> config
    ) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.configProvider = config;
    }

    public static ConfigFactory create(
            javax.inject.Provider<kotlin.jvm.functions.Function0<String>> first,
            javax.inject.Provider<kotlin.jvm.functions.Function0<String>> second,
            javax.inject.Provider<com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher.Config> config
    ) {
        return new ConfigFactory(first, second, config);
    }

    /**
     * Builds a LauncherConfig straight from ready values without touching any provider.
     */
    public static LauncherConfig newInstance(
            kotlin.jvm.functions.Function0<String> first,
            kotlin.jvm.functions.Function0<String> second,
            com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher.Config config
    ) {
        return new LauncherConfig(first, second, config);
    }

    @Override
    public LauncherConfig get() {
        // The providers are read in constructor argument order every time, and no value is kept
        // between calls.
        return newInstance(
                firstProvider.get(),
                secondProvider.get(),
                configProvider.get()
        );
    }
}
