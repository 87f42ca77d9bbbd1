package app.cache;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Key-value store of single values (flags, timestamps, the KS-encrypted SSO state and its IV).
 * Built on a file, every change is written through to it (whole file, replaced atomically), so a new
 * instance on the same file reads back what was stored; built without one it lives in memory only.
 * Values are kept as JSON in the file and read back as the type the caller asks for.
 */
public class SingleValueCache {

    private static final Gson GSON = new Gson();

    private final File file;
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Long> timestamps = new HashMap<>();
    private final Subject<String> changes = PublishSubject.<String>create().toSerialized();

    /** A store kept in memory only. */
    public SingleValueCache() {
        this.file = null;
    }

    /** A store written through to {@code file}; what the file already holds is loaded. */
    public SingleValueCache(File file) {
        this.file = file;
        load();
    }

    public <E> E get(String key, Class<E> type) {
        return get(key, type, null);
    }

    public synchronized <E> E get(String key, Class<E> type, E defaultValue) {
        Object value = values.get(key);
        if (value == null) {
            return defaultValue;
        }
        Class<E> boxed = box(type);
        if (boxed.isInstance(value)) {
            return boxed.cast(value);
        }
        if (value instanceof JsonElement) {
            E typed = GSON.fromJson((JsonElement) value, boxed);
            if (typed != null) {
                values.put(key, typed);
            }
            return typed == null ? defaultValue : typed;
        }
        throw new ClassCastException("Value under " + key + " is a " + value.getClass().getName()
                + ", not a " + type.getName());
    }

    public <E> E getValue(String key, Class<E> type) {
        return get(key, type, null);
    }

    public <E> E getValue(String key, Class<E> type, E defaultValue) {
        return get(key, type, defaultValue);
    }

    public <E> E getOrDefault(String key, Class<E> type, E defaultValue) {
        return get(key, type, defaultValue);
    }

    /** Stores {@code value} under {@code key}; a null value removes the key. */
    public void put(String key, Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        synchronized (this) {
            values.put(key, value);
            timestamps.put(key, System.currentTimeMillis());
            persist();
        }
        changes.onNext(key);
    }

    public void save(String key, Object value) {
        put(key, value);
    }

    public synchronized void remove(String key) {
        if (values.remove(key) != null) {
            timestamps.remove(key);
            persist();
        }
    }

    /** Removes the value under {@code key}. */
    public void clear(String key) {
        remove(key);
    }

    /** Removes every value. */
    public synchronized void clear() {
        values.clear();
        timestamps.clear();
        persist();
    }

    /**
     * The value under {@code key} now (if any), then each value later put under it. Removals emit
     * nothing.
     */
    public <E> Observable<Entry<E>> observe(String key, Class<E> type) {
        return Observable.defer(() -> changes
                .filter(key::equals)
                .startWithItem(key)
                .flatMap(k -> {
                    E value = get(k, type);
                    return value == null ? Observable.<Entry<E>>empty()
                            : Observable.just(new Entry<>(k, value, timestampOf(k)));
                }));
    }

    private synchronized long timestampOf(String key) {
        Long stamp = timestamps.get(key);
        return stamp == null ? 0L : stamp;
    }

    @SuppressWarnings("unchecked")
    private static <E> Class<E> box(Class<E> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) return (Class<E>) Boolean.class;
        if (type == int.class) return (Class<E>) Integer.class;
        if (type == long.class) return (Class<E>) Long.class;
        if (type == double.class) return (Class<E>) Double.class;
        if (type == float.class) return (Class<E>) Float.class;
        if (type == short.class) return (Class<E>) Short.class;
        if (type == byte.class) return (Class<E>) Byte.class;
        if (type == char.class) return (Class<E>) Character.class;
        throw new IllegalArgumentException("No value of type " + type);
    }

    private void load() {
        if (file == null || !file.isFile()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject stored = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : stored.entrySet()) {
                JsonObject item = e.getValue().getAsJsonObject();
                values.put(e.getKey(), item.get("value"));
                timestamps.put(e.getKey(), item.get("time").getAsLong());
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    private void persist() {
        if (file == null) {
            return;
        }
        JsonObject stored = new JsonObject();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            JsonObject item = new JsonObject();
            Object value = e.getValue();
            item.add("value", value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
            item.addProperty("time", timestampOf(e.getKey()));
            stored.add(e.getKey(), item);
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IllegalStateException("Cannot create " + parent);
        }
        File temp = new File(file.getPath() + ".new");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
            GSON.toJson(stored, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        if (!temp.renameTo(file)) {
            throw new IllegalStateException("Cannot replace " + file);
        }
    }

    /**
     * One stored value: its key, the value and when it was put. {@code first} is the value and
     * {@code second} the time it was put.
     */
    public static class Entry<E> {
        private final String key;
        private final E value;
        private final long timestamp;

        public Entry(String key, E value) {
            this(key, value, System.currentTimeMillis());
        }

        public Entry(String key, E value, long timestamp) {
            this.key = key;
            this.value = value;
            this.timestamp = timestamp;
        }

        public String getKey() {
            return key;
        }

        public E getValue() {
            return value;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public E getFirst() {
            return value;
        }

        public Long getSecond() {
            return timestamp;
        }
    }
}
