// Stands for the OpenID Connect sign-in provider at SSO_DOMAIN (https://account.clinic-app.example): authorize, token, end-session.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stub.server.Router.Reply;
import stub.server.Router.Request;

/**
 * Authorization-code flow with PKCE, refresh-token grant and end-session over in-memory sessions.
 * Codes are single use and short lived; access tokens expire; refresh tokens rotate on use; the
 * end-session call revokes every token of the session named by the id_token_hint.
 */
final class OpenIdProvider {
    static final long CODE_TTL_SECONDS = 300;

    /** One signed-in session: the tokens the provider issued for one sign-in. */
    static final class Session {
        final String id;
        final String subject;
        final String clientId;
        final String scope;
        final StubState state;
        volatile String accessToken;
        volatile long accessTokenExpiresAt;
        volatile String refreshToken;
        volatile String idToken;
        volatile boolean ended;

        Session(String id, String subject, String clientId, String scope, StubState state) {
            this.id = id;
            this.subject = subject;
            this.clientId = clientId;
            this.scope = scope;
            this.state = state;
        }
    }

    private static final class PendingCode {
        final String clientId;
        final String redirectUri;
        final String scope;
        final String nonce;
        final String challenge;
        final String challengeMethod;
        final long expiresAt;

        PendingCode(String clientId, String redirectUri, String scope, String nonce, String challenge,
                    String challengeMethod, long expiresAt) {
            this.clientId = clientId;
            this.redirectUri = redirectUri;
            this.scope = scope;
            this.nonce = nonce;
            this.challenge = challenge;
            this.challengeMethod = challengeMethod;
            this.expiresAt = expiresAt;
        }
    }

    private final StubState state;
    private final String issuer;
    private final SecureRandom random = new SecureRandom();
    private final KeyPair signingKey;
    private final String keyId;
    private final Map<String, PendingCode> codes = new ConcurrentHashMap<>();
    private final Map<String, Session> byAccessToken = new ConcurrentHashMap<>();
    /** Access tokens a refresh replaced: they stay good until they expire, as issued access tokens do. */
    private final Map<String, Long> replacedTokenExpiry = new ConcurrentHashMap<>();
    private final Map<String, Session> byRefreshToken = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Integer> failedLogins = new ConcurrentHashMap<>();

    OpenIdProvider(StubState state, String issuer) {
        this.state = state;
        this.issuer = issuer;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            this.signingKey = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        this.keyId = randomToken(8);
    }

    void register(Router router) {
        router.sso("GET", "/.well-known/openid-configuration", r -> discovery());
        router.sso("GET", "/.well-known/openid-configuration/jwks", r -> jwks());
        router.sso("GET", "/connect/authorize", r -> authorize(r, r.query));
        router.sso("POST", "/connect/authorize", r -> authorize(r, merged(r)));
        router.sso("POST", "/connect/token", this::token);
        router.sso("GET", "/connect/endsession", r -> endSession(r.query));
        router.sso("POST", "/connect/endsession", r -> endSession(r.form()));
        // Only GET is routed for userinfo, so a POST here gets the router's 405; an OpenID Connect
        // provider takes both GET and POST at its userinfo endpoint.
        router.sso("GET", "/connect/userinfo", this::userInfo);
        router.sso("GET", "/account/edit", r -> Reply.html(200, page("Account settings",
                "<p>Account settings for " + esc(state.user().get("username").getAsString()) + "</p>")));
    }

    Session sessionForAccessToken(String token) {
        Session s = byAccessToken.get(token);
        if (s == null || s.ended) return null;
        long expiresAt = token.equals(s.accessToken) ? s.accessTokenExpiresAt : replacedTokenExpiry.getOrDefault(token, 0L);
        if (StubState.nowEpochSeconds() >= expiresAt) return null;
        return s;
    }

    /** Sessions still open (not ended), for tests. */
    int openSessionCount() {
        int n = 0;
        for (Session s : sessions.values()) if (!s.ended) n++;
        return n;
    }

    /** Ends a session from the API side (POST api/Authorization/signout): its tokens stop working. */
    void endSession(Session session) {
        session.ended = true;
        byAccessToken.remove(session.accessToken);
        if (session.refreshToken != null) byRefreshToken.remove(session.refreshToken);
    }

    /** Ends every open session at the provider, as a sign-out elsewhere does: refresh tokens stop working. */
    void endAllSessions() {
        for (Session s : sessions.values()) if (!s.ended) endSession(s);
    }

    /** Makes every access token of open sessions expire now (tests of the refresh path). */
    void expireAccessTokens() {
        for (Session s : sessions.values()) s.accessTokenExpiresAt = StubState.nowEpochSeconds() - 1;
        replacedTokenExpiry.clear();
    }

    // ---------------------------------------------------------------- authorize

    private static Map<String, String> merged(Request r) {
        Map<String, String> m = new LinkedHashMap<>(r.query);
        m.putAll(r.form());
        return m;
    }

    private Reply authorize(Request request, Map<String, String> p) {
        String clientId = p.get("client_id");
        String redirectUri = p.get("redirect_uri");
        JsonObject client = state.ssoClient(clientId);
        if (client == null) {
            return Reply.html(400, page("Sign-in error", "<p>Unknown client_id.</p>"));
        }
        if (redirectUri == null || !StubState.containsString(client.getAsJsonArray("redirectUris"), redirectUri)) {
            return Reply.html(400, page("Sign-in error", "<p>The redirect_uri is not registered for this client.</p>"));
        }
        String stateParam = p.get("state");
        if (!"code".equals(p.get("response_type"))) {
            return Reply.redirect(withParams(redirectUri, "error", "unsupported_response_type", "state", stateParam));
        }
        String scope = p.getOrDefault("scope", "");
        if (!(" " + scope + " ").contains(" openid ")) {
            return Reply.redirect(withParams(redirectUri, "error", "invalid_scope",
                    "error_description", "The openid scope is required.", "state", stateParam));
        }
        String challenge = p.get("code_challenge");
        String method = p.getOrDefault("code_challenge_method", "plain");
        if (challenge != null && !method.equals("S256") && !method.equals("plain")) {
            return Reply.redirect(withParams(redirectUri, "error", "invalid_request",
                    "error_description", "Unsupported code_challenge_method.", "state", stateParam));
        }
        if ("cancel".equals(p.get("button"))) {
            return Reply.redirect(withParams(redirectUri, "error", "access_denied",
                    "error_description", "The user cancelled sign-in.", "state", stateParam));
        }
        String username = p.get("username");
        String password = p.get("password");
        if (username == null && password == null) {
            return loginForm(p, null, 200);
        }
        JsonObject user = state.user();
        String known = user.get("username").getAsString();
        boolean nameMatches = username != null && username.trim().equalsIgnoreCase(known);
        int failures = failedLogins.getOrDefault(known.toLowerCase(), 0);
        if (nameMatches && failures >= state.maxFailedLogins()) {
            return loginForm(p, "Your account is locked. Please contact support.", 403);
        }
        if (!nameMatches || password == null || !password.equals(user.get("password").getAsString())) {
            if (nameMatches) failedLogins.put(known.toLowerCase(), failures + 1);
            return loginForm(p, "The email address or password is incorrect.", 401);
        }
        failedLogins.remove(known.toLowerCase());
        String code = randomToken(24);
        codes.put(code, new PendingCode(clientId, redirectUri, scope, p.get("nonce"), challenge, method,
                StubState.nowEpochSeconds() + CODE_TTL_SECONDS));
        return Reply.redirect(withParams(redirectUri, "code", code, "scope", scope, "state", stateParam));
    }

    private Reply loginForm(Map<String, String> p, String error, int status) {
        StringBuilder hidden = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (e.getKey().equals("username") || e.getKey().equals("password") || e.getKey().equals("button")) continue;
            hidden.append("<input type=\"hidden\" name=\"").append(esc(e.getKey())).append("\" value=\"")
                    .append(esc(e.getValue())).append("\">");
        }
        String body = (error == null ? "" : "<p class=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"/connect/authorize\">" + hidden
                + "<label>Email <input name=\"username\" type=\"email\"></label>"
                + "<label>Password <input name=\"password\" type=\"password\"></label>"
                + "<button name=\"button\" value=\"login\">Sign in</button>"
                + "<button name=\"button\" value=\"cancel\">Cancel</button></form>";
        return Reply.html(status, page("registration".equals(p.get("action")) ? "Create account" : "Sign in", body));
    }

    // ---------------------------------------------------------------- token

    private Reply token(Request request) throws Exception {
        Map<String, String> f = request.form();
        String clientId = f.get("client_id");
        String basic = request.headers.get("authorization");
        // Only the client id is taken from the form or the Basic header. A client_secret, whether
        // in the form or after the colon, is never checked, whereas a real provider authenticates
        // a confidential client by its secret.
        if (clientId == null && basic != null && basic.regionMatches(true, 0, "Basic ", 0, 6)) {
            String decoded = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8);
            clientId = Router.decode(decoded.substring(0, Math.max(0, decoded.indexOf(':'))));
        }
        if (state.ssoClient(clientId) == null) return tokenError(401, "invalid_client", "Unknown client.");
        String grant = f.get("grant_type");
        if ("authorization_code".equals(grant)) {
            String code = f.get("code");
            // Removing the code refuses any second use with invalid_grant. Tokens already issued
            // from that code stay valid, whereas OAuth advises a server to revoke them when a code
            // is replayed.
            PendingCode pending = code == null ? null : codes.remove(code);
            if (pending == null) return tokenError(400, "invalid_grant", "The code is unknown or was already used.");
            if (StubState.nowEpochSeconds() > pending.expiresAt) return tokenError(400, "invalid_grant", "The code has expired.");
            if (!pending.clientId.equals(clientId)) return tokenError(400, "invalid_grant", "The code was issued to another client.");
            if (!pending.redirectUri.equals(f.get("redirect_uri"))) return tokenError(400, "invalid_grant", "redirect_uri does not match.");
            if (pending.challenge != null) {
                String verifier = f.get("code_verifier");
                if (verifier == null) return tokenError(400, "invalid_grant", "code_verifier is missing.");
                String computed = "S256".equals(pending.challengeMethod) ? s256(verifier) : verifier;
                if (!computed.equals(pending.challenge)) return tokenError(400, "invalid_grant", "PKCE verification failed.");
            }
            Session session = new Session(randomToken(12), state.subject(), clientId, pending.scope, state);
            sessions.put(session.id, session);
            return Reply.json(issue(session, pending.nonce));
        }
        if ("refresh_token".equals(grant)) {
            String refresh = f.get("refresh_token");
            Session session = refresh == null ? null : byRefreshToken.get(refresh);
            if (session == null || session.ended) return tokenError(400, "invalid_grant", "The refresh token is invalid or was revoked.");
            if (!session.clientId.equals(clientId)) return tokenError(400, "invalid_grant", "The refresh token was issued to another client.");
            // Any scope parameter on the refresh grant is ignored, so the new tokens always carry
            // the session's full scope. In OAuth a refresh request may ask for a narrower scope.
            return Reply.json(issue(session, null));
        }
        return tokenError(400, "unsupported_grant_type", "Unsupported grant_type.");
    }

    private JsonObject issue(Session session, String nonce) throws Exception {
        if (session.accessToken != null) replacedTokenExpiry.put(session.accessToken, session.accessTokenExpiresAt);
        if (session.refreshToken != null) byRefreshToken.remove(session.refreshToken);
        long now = StubState.nowEpochSeconds();
        int lifetime = state.accessTokenLifetimeSeconds();
        session.accessToken = randomToken(32);
        session.accessTokenExpiresAt = now + lifetime;
        byAccessToken.put(session.accessToken, session);
        boolean offline = (" " + session.scope + " ").contains(" offline_access ");
        session.refreshToken = offline ? randomToken(32) : null;
        if (offline) byRefreshToken.put(session.refreshToken, session);

        JsonObject claims = new JsonObject();
        claims.addProperty("iss", issuer);
        claims.addProperty("sub", session.subject);
        claims.addProperty("aud", session.clientId);
        claims.addProperty("iat", now);
        claims.addProperty("nbf", now);
        claims.addProperty("exp", now + lifetime);
        // auth_time is set to the issue time, so after a refresh grant it moves forward to the
        // time of the refresh. In OpenID Connect it keeps the time of the original sign-in.
        claims.addProperty("auth_time", now);
        claims.addProperty("sid", session.id);
        if (nonce != null) claims.addProperty("nonce", nonce);
        JsonObject user = state.user();
        claims.addProperty("email", user.get("username").getAsString());
        claims.addProperty("email_verified", state.emailVerified());
        JsonObject account = state.obj("account");
        claims.addProperty("given_name", account.get("firstName").getAsString());
        claims.addProperty("family_name", account.get("surname").getAsString());
        session.idToken = signJwt(claims);

        JsonObject o = new JsonObject();
        o.addProperty("id_token", session.idToken);
        o.addProperty("access_token", session.accessToken);
        o.addProperty("expires_in", lifetime);
        o.addProperty("token_type", "Bearer");
        if (session.refreshToken != null) o.addProperty("refresh_token", session.refreshToken);
        o.addProperty("scope", session.scope);
        return o;
    }

    private static Reply tokenError(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return Reply.json(status, o);
    }

    // ---------------------------------------------------------------- end session

    private Reply endSession(Map<String, String> p) {
        String hint = p.get("id_token_hint");
        String post = p.get("post_logout_redirect_uri");
        Session target = null;
        if (hint != null && !hint.isEmpty()) {
            for (Session s : sessions.values()) {
                if (hint.equals(s.idToken)) target = s;
            }
        }
        if (target != null) endSession(target);
        if (post != null) {
            boolean allowed = false;
            String clientId = target != null ? target.clientId : p.get("client_id");
            for (JsonObject client : state.ssoClients()) {
                if ((clientId == null || clientId.equals(client.get("clientId").getAsString()))
                        && StubState.containsString(client.getAsJsonArray("postLogoutRedirectUris"), post)) {
                    allowed = true;
                }
            }
            if (allowed) return Reply.redirect(withParams(post, "state", p.get("state")));
        }
        return Reply.html(200, page("Signed out", "<p>You are signed out.</p>"));
    }

    private Reply userInfo(Request request) {
        String token = request.bearerToken();
        Session s = token == null ? null : sessionForAccessToken(token);
        if (s == null) return Reply.error(401, "invalid_token");
        JsonObject o = new JsonObject();
        o.addProperty("sub", s.subject);
        o.addProperty("email", state.user().get("username").getAsString());
        o.addProperty("email_verified", state.emailVerified());
        JsonObject account = state.obj("account");
        o.addProperty("given_name", account.get("firstName").getAsString());
        o.addProperty("family_name", account.get("surname").getAsString());
        return Reply.json(o);
    }

    // ---------------------------------------------------------------- discovery

    private Reply discovery() {
        JsonObject o = new JsonObject();
        o.addProperty("issuer", issuer);
        o.addProperty("authorization_endpoint", issuer + "/connect/authorize");
        o.addProperty("token_endpoint", issuer + "/connect/token");
        o.addProperty("end_session_endpoint", issuer + "/connect/endsession");
        o.addProperty("userinfo_endpoint", issuer + "/connect/userinfo");
        o.addProperty("jwks_uri", issuer + "/.well-known/openid-configuration/jwks");
        o.add("response_types_supported", strings("code"));
        o.add("subject_types_supported", strings("public"));
        o.add("id_token_signing_alg_values_supported", strings("RS256"));
        o.add("grant_types_supported", strings("authorization_code", "refresh_token"));
        o.add("code_challenge_methods_supported", strings("plain", "S256"));
        o.add("scopes_supported", strings("openid", "profile", "offline_access"));
        return Reply.json(o);
    }

    private Reply jwks() {
        RSAPublicKey pub = (RSAPublicKey) signingKey.getPublic();
        JsonObject key = new JsonObject();
        key.addProperty("kty", "RSA");
        key.addProperty("use", "sig");
        key.addProperty("alg", "RS256");
        key.addProperty("kid", keyId);
        key.addProperty("n", b64(unsigned(pub.getModulus())));
        key.addProperty("e", b64(unsigned(pub.getPublicExponent())));
        JsonArray keys = new JsonArray();
        keys.add(key);
        JsonObject o = new JsonObject();
        o.add("keys", keys);
        return Reply.json(o);
    }

    // ---------------------------------------------------------------- helpers

    private String signJwt(JsonObject claims) throws Exception {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "RS256");
        header.addProperty("kid", keyId);
        header.addProperty("typ", "JWT");
        String input = b64(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(signingKey.getPrivate());
        signature.update(input.getBytes(StandardCharsets.US_ASCII));
        return input + "." + b64(signature.sign());
    }

    static String s256(String verifier) throws Exception {
        return b64(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
    }

    static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] unsigned(BigInteger i) {
        byte[] b = i.toByteArray();
        if (b.length > 1 && b[0] == 0) {
            byte[] t = new byte[b.length - 1];
            System.arraycopy(b, 1, t, 0, t.length);
            return t;
        }
        return b;
    }

    private String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return b64(b);
    }

    private static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** Appends query parameters (null values skipped) to a URI that may already have a query. */
    static String withParams(String uri, String... kv) {
        StringBuilder sb = new StringBuilder(uri);
        boolean first = !uri.contains("?");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] == null) continue;
            sb.append(first ? '?' : '&').append(enc(kv[i])).append('=').append(enc(kv[i + 1]));
            first = false;
        }
        return sb.toString();
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    /** Drops codes past their lifetime. */
    void purgeExpiredCodes() {
        long now = StubState.nowEpochSeconds();
        for (Iterator<Map.Entry<String, PendingCode>> it = codes.entrySet().iterator(); it.hasNext(); ) {
            if (it.next().getValue().expiresAt < now) it.remove();
        }
    }
}
