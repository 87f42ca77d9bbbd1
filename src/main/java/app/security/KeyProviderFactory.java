/*
 * Dagger factory that hands out a new KeyStoreKeyProvider on every get or create call, while the
 * factory itself is one shared instance.
 */
package app.security;

public final class KeyProviderFactory implements dagger.internal.Factory<KeyStoreKeyProvider> {

    public static KeyProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public KeyStoreKeyProvider get() {
        return KeyProviderFactory.create();
    }

    public static KeyStoreKeyProvider create() {
        return new KeyStoreKeyProvider();
    }

    //lazy initialization
    private static final class InstanceHolder {
        private static final KeyProviderFactory INSTANCE = new KeyProviderFactory();
    }
}
