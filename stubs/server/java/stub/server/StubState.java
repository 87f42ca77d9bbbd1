// Stands for the backend's data store: in-memory state of the stand-in server, seeded from stub-server/seed.json.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The whole state is one JSON tree read from the seed resource. Handlers read and change it under
 * the state's lock. Dates in the seed may be written relative to today, {@code @date(+3,09:30)}
 * (date-time) or {@code @day(-30)} (date only), so the seed stays valid on any day.
 */
public final class StubState {
    public static final String SEED_RESOURCE = "/stub-server/seed.json";
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final ZoneId ZONE = ZoneId.of("Europe/London");
    private static final Pattern RELATIVE = Pattern.compile("@(date|day)\\(([+-]?\\d+)(?:,\\s*(\\d{1,2}:\\d{2}))?\\)");

    private JsonObject root;
    private final AtomicLong ids = new AtomicLong(1000);

    StubState() {
        reset();
    }

    /** Reloads the seed, dropping every change. */
    public synchronized void reset() {
        try (InputStream in = StubState.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in == null) throw new IllegalStateException("Seed resource not found on the class path: " + SEED_RESOURCE);
            JsonElement tree = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            root = resolve(tree).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- accessors for tests

    /** The minimum app version GET /api/ClientSettings reports (the app is "2.9.0.1"). */
    public synchronized void setMinimumSupportedVersion(String version) {
        obj("clientSettings").addProperty("minimumSupportedVersion", version);
    }

    public synchronized String getMinimumSupportedVersion() {
        return str(obj("clientSettings"), "minimumSupportedVersion");
    }

    /** When true, GET /api/ClientSettings answers 503 (the app's retry screen). */
    public synchronized void setClientSettingsUnavailable(boolean unavailable) {
        obj("clientSettings").addProperty("unavailable", unavailable);
    }

    public synchronized String getUsername() {
        return str(user(), "username");
    }

    public synchronized String getPassword() {
        return str(user(), "password");
    }

    public synchronized void setEmailVerified(boolean verified) {
        obj("contact").addProperty("isEmailVerified", verified);
    }

    /**
     * Payments are billing: POST api/RenriZa/appointments/pay answers unpaid (402) unless a test
     * calls this with true, after which a valid card is charged. Reset with false.
     */
    public synchronized void setPaymentsAccepted(boolean accepted) {
        obj("billing").addProperty("paymentsAccepted", accepted);
    }

    public synchronized boolean paymentsAccepted() {
        return bool(obj("billing"), "paymentsAccepted");
    }

    /**
     * With true, a payment that is taken first asks for 3-D Secure: the pay call answers
     * actionRequired and the card is charged once the payment's authentication is done.
     */
    public synchronized void setPaymentsNeedAuthentication(boolean needed) {
        obj("billing").addProperty("authenticationRequired", needed);
    }

    public synchronized boolean paymentsNeedAuthentication() {
        return bool(obj("billing"), "authenticationRequired");
    }

    /** The code "sent" by the last GET api/TwoFactorAuthorization/mobile (what the user would read in the SMS). */
    public synchronized String lastPhoneVerificationCode() {
        return str(obj("verification"), "phoneCode");
    }

    /** Lifetime of issued access tokens, in seconds. */
    public synchronized void setAccessTokenLifetimeSeconds(int seconds) {
        obj("sso").addProperty("accessTokenLifetimeSeconds", seconds);
    }

    /** A copy of a top-level section of the state (for assertions). */
    public synchronized JsonElement snapshot(String section) {
        JsonElement e = root.get(section);
        return e == null ? null : e.deepCopy();
    }

    /** Replaces a top-level section of the state (for tests that need other data). */
    public synchronized void replace(String section, JsonElement value) {
        root.add(section, resolve(value.deepCopy()));
    }

    // ---------------------------------------------------------------- internal helpers

    JsonObject root() {
        return root;
    }

    JsonObject obj(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            JsonObject o = new JsonObject();
            root.add(name, o);
            return o;
        }
        return e.getAsJsonObject();
    }

    JsonArray arr(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            root.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    JsonObject user() {
        return obj("user");
    }

    String subject() {
        return str(user(), "subject");
    }

    boolean emailVerified() {
        JsonElement e = obj("contact").get("isEmailVerified");
        return e != null && e.getAsBoolean();
    }

    int accessTokenLifetimeSeconds() {
        JsonElement e = obj("sso").get("accessTokenLifetimeSeconds");
        return e == null ? 3600 : e.getAsInt();
    }

    int maxFailedLogins() {
        JsonElement e = obj("sso").get("maxFailedLogins");
        return e == null ? 5 : e.getAsInt();
    }

    List<JsonObject> ssoClients() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : obj("sso").getAsJsonArray("clients")) list.add(e.getAsJsonObject());
        return list;
    }

    JsonObject ssoClient(String clientId) {
        if (clientId == null) return null;
        for (JsonObject c : ssoClients()) if (clientId.equals(str(c, "clientId"))) return c;
        return null;
    }

    String nextId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    static long nowEpochSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    static String now() {
        return LocalDateTime.now(ZONE).withNano(0).format(DATE_TIME);
    }

    static String today() {
        return LocalDate.now(ZONE).format(DATE);
    }

    static LocalDateTime parseDateTime(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            if (s.length() == 10) return LocalDate.parse(s, DATE).atStartOfDay();
            return LocalDateTime.parse(s.length() > 19 ? s.substring(0, 19) : s, DATE_TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String str(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        if (o == null) return false;
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static boolean containsString(JsonArray a, String value) {
        if (a == null) return false;
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(value)) return true;
        return false;
    }

    static JsonObject find(JsonArray a, String key, String value) {
        if (a == null || value == null) return null;
        for (JsonElement e : a) {
            if (e.isJsonObject() && value.equalsIgnoreCase(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean removeIf(JsonArray a, Predicate<JsonObject> p) {
        boolean removed = false;
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).isJsonObject() && p.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) entry.setValue(resolve(entry.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.indexOf('@') >= 0) {
                Matcher m = RELATIVE.matcher(s);
                StringBuilder out = new StringBuilder();
                boolean changed = false;
                while (m.find()) {
                    LocalDate day = LocalDate.now(ZONE).plusDays(Long.parseLong(m.group(2).replace("+", "")));
                    String rep = m.group(1).equals("day") ? day.format(DATE)
                            : day.atTime(m.group(3) == null ? LocalTime.MIDNIGHT : LocalTime.parse(m.group(3).length() == 4 ? "0" + m.group(3) : m.group(3))).format(DATE_TIME);
                    m.appendReplacement(out, rep);
                    changed = true;
                }
                if (changed) {
                    m.appendTail(out);
                    return new JsonPrimitive(out.toString());
                }
            }
        }
        return e;
    }
}
