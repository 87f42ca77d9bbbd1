/*
 * Checks SingleValueCache as a keyed store of single values. It covers typed reads with defaults
 * and removal by key, by null or all at once. It also covers persistence to a file read back by a
 * second instance on the same path, an in-memory mode and per-key observation.
 */
package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SingleValueCacheTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File storeFile() {
        // The store sits in a subfolder the fresh temporary root does not contain, so writing must
        // cope with a missing parent directory.
        return new File(folder.getRoot(), "secure/store.json");
    }

    @Test
    public void putThenGetReturnsTheValue() {
        SingleValueCache cache = new SingleValueCache(storeFile());
        cache.put("name", "Ann");
        assertEquals("Ann", cache.get("name", String.class));
    }

    @Test
    public void missingKeyGivesTheDefault() {
        SingleValueCache cache = new SingleValueCache(storeFile());
        assertNull(cache.get("absent", String.class));
        // A primitive class token works too, and the given default comes back for an absent key.
        assertTrue(cache.getOrDefault("absent", boolean.class, true));
    }

    @Test
    public void valuesSurviveANewInstanceOnTheSameFile() {
        // Arrays, booleans and longs are stored side by side. Each must come back from the file as
        // the type asked for, negative byte included.
        byte[] cipherText = {1, 2, 3, -4};
        SingleValueCache first = new SingleValueCache(storeFile());
        first.put("ENCRYPTED_SSO_KEY", cipherText);
        first.put("BIOMETRIC_LOGIN_ENABLED_KEY", true);
        first.put("count", 3L);

        SingleValueCache second = new SingleValueCache(storeFile());
        assertArrayEquals(cipherText, second.get("ENCRYPTED_SSO_KEY", byte[].class));
        assertTrue(second.getOrDefault("BIOMETRIC_LOGIN_ENABLED_KEY", boolean.class, false));
        assertEquals(Long.valueOf(3L), second.getValue("count", Long.class));
    }

    @Test
    public void clearOfOneKeyRemovesOnlyThatKeyAlsoFromTheFile() {
        SingleValueCache cache = new SingleValueCache(storeFile());
        cache.put("ENCRYPTED_SSO_KEY", new byte[] {9});
        cache.put("IV_SSO_KEY", new byte[] {7});
        cache.clear("ENCRYPTED_SSO_KEY");

        SingleValueCache reopened = new SingleValueCache(storeFile());
        assertNull(reopened.get("ENCRYPTED_SSO_KEY", byte[].class));
        assertArrayEquals(new byte[] {7}, reopened.get("IV_SSO_KEY", byte[].class));
    }

    @Test
    public void clearRemovesEverythingAlsoFromTheFile() {
        SingleValueCache cache = new SingleValueCache(storeFile());
        cache.put("a", "1");
        cache.put("b", "2");
        cache.clear();
        assertNull(cache.get("a", String.class));
        assertNull(new SingleValueCache(storeFile()).get("b", String.class));
    }

    @Test
    public void puttingNullRemovesTheKey() {
        SingleValueCache cache = new SingleValueCache(storeFile());
        cache.put("a", "1");
        cache.put("a", null);
        // Only proves the old value is gone: either the default or any other value passes.
        assertFalse(cache.getOrDefault("a", String.class, "none").equals("1"));
    }

    @Test
    public void inMemoryStoreWritesNoFile() {
        SingleValueCache cache = new SingleValueCache();
        cache.put("a", "1");
        assertEquals("1", cache.get("a", String.class));
        // The no-argument instance has no file, so the path the other tests use must still not
        // exist afterwards.
        assertFalse(storeFile().exists());
    }

    @Test
    public void observeEmitsTheCurrentValueThenLaterPuts() {
        SingleValueCache cache = new SingleValueCache(storeFile());
        cache.put("k", "one");
        List<String> seen = new CopyOnWriteArrayList<>();
        // The subscriber first gets the value already stored, then only puts to its own key; the
        // put to "other" adds nothing.
        cache.observe("k", String.class).subscribe(entry -> seen.add(entry.getKey() + "=" + entry.getValue()));
        cache.put("other", "x");
        cache.put("k", "two");
        // Checked straight after the puts, so the emissions must already have reached the list on
        // the calling thread.
        assertEquals(List.of("k=one", "k=two"), seen);
    }
}
