// Stands for Android's "AndroidKeyStore" JCA provider (android.security.keystore), which Robolectric and the JDK lack:
// a KeyStore of secret keys kept in memory for the JVM, and an AES KeyGenerator initialised with a KeyGenParameterSpec.
package stub.keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keys are ordinary AES keys (their bytes stay readable) so that the platform's own
 * {@code AES/GCM/NoPadding} cipher works with them; a cipher initialised without an IV picks a
 * random one, as the Android keystore requires. The KeyGenParameterSpec is read through its
 * getters by reflection, so the provider works whichever class loader (a Robolectric sandbox or
 * the plain JVM) holds the android classes.
 */
public final class AndroidKeyStoreProvider extends Provider {

    private static final long serialVersionUID = 1L;

    public static final String NAME = "AndroidKeyStore";

    private static final String KEY_GEN_PARAMETER_SPEC = "android.security.keystore.KeyGenParameterSpec";
    private static final int PURPOSE_ENCRYPT = 1;
    private static final int PURPOSE_DECRYPT = 2;
    private static final int DEFAULT_AES_KEY_SIZE = 128;

    private static final Map<String, StoredKey> KEYS = new ConcurrentHashMap<>();

    private static final class StoredKey {
        final SecretKey key;
        final Date created;

        StoredKey(SecretKey key) {
            this.key = key;
            this.created = new Date();
        }
    }

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "Stand-in for the Android keystore provider: in-memory AES keys");
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new Store();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesKeyGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new AesKeyGenerator();
            }
        });
    }

    /**
     * Adds the provider once per JVM (the run calls this before the app starts). A provider
     * already added, by this or another class loader, is kept with its keys.
     */
    public static synchronized Provider install() {
        Provider installed = Security.getProvider(NAME);
        if (installed == null) {
            installed = new AndroidKeyStoreProvider();
            Security.addProvider(installed);
        }
        return installed;
    }

    /** Deletes every key of the installed provider (a fresh device), through the KeyStore API. */
    public static void deleteAllKeys() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(NAME);
        keyStore.load(null);
        for (String alias : Collections.list(keyStore.aliases())) {
            keyStore.deleteEntry(alias);
        }
    }

    /** The KeyStore "AndroidKeyStore": secret-key entries only, no file, no passwords. */
    public static final class Store extends KeyStoreSpi {

        @Override
        public Key engineGetKey(String alias, char[] password) {
            StoredKey stored = KEYS.get(alias);
            return stored == null ? null : stored.key;
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            StoredKey stored = KEYS.get(alias);
            return stored == null ? null : new KeyStore.SecretKeyEntry(stored.key);
        }

        /**
         * The protection parameter is ignored here and any secret-key entry is stored as given,
         * unlike the Android keystore, which imports a symmetric key only with a KeyProtection and
         * rejects a missing or different parameter type.
         */
        @Override
        public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protParam)
                throws KeyStoreException {
            if (!(entry instanceof KeyStore.SecretKeyEntry)) {
                throw new KeyStoreException("Only secret key entries are supported: " + entry);
            }
            engineSetKeyEntry(alias, ((KeyStore.SecretKeyEntry) entry).getSecretKey(), null, null);
        }

        @Override
        public boolean engineEntryInstanceOf(String alias, Class<? extends KeyStore.Entry> entryClass) {
            return KEYS.containsKey(alias) && entryClass == KeyStore.SecretKeyEntry.class;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            StoredKey stored = KEYS.get(alias);
            return stored == null ? null : new Date(stored.created.getTime());
        }

        /**
         * Here a secret key with readable bytes is stored whatever the password or chain, whereas
         * on Android this call refuses a non-empty password and, since it carries no
         * KeyProtection, fails for a symmetric key.
         */
        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            if (alias == null) {
                throw new NullPointerException("alias == null");
            }
            if (!(key instanceof SecretKey) || key.getEncoded() == null) {
                throw new KeyStoreException("Only secret keys with key material are supported: " + key);
            }
            KEYS.put(alias, new StoredKey(new SecretKeySpec(key.getEncoded(), key.getAlgorithm())));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Operation not supported because key encoding is unknown");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("Certificate entries are not supported");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("Can not serialize AndroidKeyStore to OutputStream");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) {
                throw new IllegalArgumentException("InputStream not supported");
            }
            if (password != null) {
                throw new IllegalArgumentException("password not supported");
            }
        }

        @Override
        public void engineLoad(KeyStore.LoadStoreParameter param) {
            if (param != null) {
                throw new IllegalArgumentException("Unsupported param type: " + param.getClass());
            }
        }
    }

    /** KeyGenerator "AES" of "AndroidKeyStore": the key goes into the store under the spec's alias. */
    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private String alias;
        private int keySizeBits;
        private SecureRandom random;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException(
                    "Cannot initialize without a " + KEY_GEN_PARAMETER_SPEC + " parameter");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException(
                    "Cannot initialize without a " + KEY_GEN_PARAMETER_SPEC + " parameter");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            alias = null;
            if (params == null || !isKeyGenParameterSpec(params.getClass())) {
                throw new InvalidAlgorithmParameterException(
                        "Cannot initialize without a " + KEY_GEN_PARAMETER_SPEC + " parameter");
            }
            // Only the alias, key size and purposes are read from the spec. Its block modes,
            // paddings, randomized-encryption and user-authentication settings are ignored, so a
            // key made here works with any AES mode, padding or caller-chosen IV. A real Android
            // keystore key refuses the modes and paddings it was not generated for, and by default
            // it refuses a caller-provided IV for encryption.
            String specAlias = (String) call(params, "getKeystoreAlias");
            int size = (Integer) call(params, "getKeySize");
            int purposes = (Integer) call(params, "getPurposes");
            if (specAlias == null || specAlias.isEmpty()) {
                throw new InvalidAlgorithmParameterException("Keystore alias must be set");
            }
            if (size == -1) {
                size = DEFAULT_AES_KEY_SIZE;
            }
            if (size != 128 && size != 192 && size != 256) {
                throw new InvalidAlgorithmParameterException(
                        "Unsupported key size: " + size + ". Supported: 128, 192, 256.");
            }
            if ((purposes & (PURPOSE_ENCRYPT | PURPOSE_DECRYPT)) == 0) {
                throw new InvalidAlgorithmParameterException("AES key must be for encryption and/or decryption");
            }
            this.alias = specAlias;
            this.keySizeBits = size;
            this.random = random != null ? random : new SecureRandom();
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (alias == null) {
                throw new IllegalStateException("Not initialized");
            }
            byte[] material = new byte[keySizeBits / 8];
            random.nextBytes(material);
            SecretKey key = new SecretKeySpec(material, "AES");
            KEYS.put(alias, new StoredKey(key));
            return key;
        }

        private static boolean isKeyGenParameterSpec(Class<?> type) {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                if (KEY_GEN_PARAMETER_SPEC.equals(c.getName())) {
                    return true;
                }
            }
            return false;
        }

        private static Object call(Object target, String getter) throws InvalidAlgorithmParameterException {
            try {
                Method method = target.getClass().getMethod(getter);
                return method.invoke(target);
            } catch (ReflectiveOperationException e) {
                throw new InvalidAlgorithmParameterException("Cannot read " + getter + " of " + target, e);
            }
        }
    }
}
