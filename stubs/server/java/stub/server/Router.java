// Stand-in plumbing for the backend API / sign-in host: request parsing, path routing and replies for StubServer.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/** Routes requests by host kind (API or sign-in), method and path template ({name} segments). */
final class Router {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    enum Host { API, SSO, STRIPE, APP_CENTER }

    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final Host host;
        final String method;
        final String[] segments;
        final boolean auth;
        final Handler handler;

        Route(Host host, String method, String template, boolean auth, Handler handler) {
            this.host = host;
            this.method = method;
            this.segments = split(template);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final OpenIdProvider openId;

    Router(OpenIdProvider openId) {
        this.openId = openId;
    }

    /** An API route that needs a bearer access token issued by the sign-in stand-in. */
    void secured(String method, String template, Handler handler) {
        routes.add(new Route(Host.API, method, template, true, handler));
    }

    /** An API route that the app calls before sign-in (AuthorizationApiService). */
    void open(String method, String template, Handler handler) {
        routes.add(new Route(Host.API, method, template, false, handler));
    }

    void sso(String method, String template, Handler handler) {
        routes.add(new Route(Host.SSO, method, template, false, handler));
    }

    /** A route of the payment SDK's hosts (*.stripe.com); the handler checks the publishable key. */
    void stripe(String method, String template, Handler handler) {
        routes.add(new Route(Host.STRIPE, method, template, false, handler));
    }

    /** A route of App Center's ingestion host. */
    void appCenter(String method, String template, Handler handler) {
        routes.add(new Route(Host.APP_CENTER, method, template, false, handler));
    }

    void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.read(exchange);
            reply = route(request);
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "Stub server error: " + e);
        }
        reply.send(exchange);
    }

    /** Answers a request built in-process (the browser step of tests), without the network. */
    Reply routeInProcess(Request request) {
        try {
            return route(request);
        } catch (Reply.Failure failure) {
            return failure.reply;
        } catch (Exception e) {
            return Reply.error(500, "Stub server error: " + e);
        }
    }

    private Reply route(Request request) throws Exception {
        Host host = request.host.startsWith("account") ? Host.SSO
                : request.host.split(":")[0].endsWith(".stripe.com") ? Host.STRIPE
                : request.host.split(":")[0].equals(StubServer.APP_CENTER_HOST) ? Host.APP_CENTER : Host.API;
        Reply reply = route(request, host);
        if (reply == null && host == Host.API) reply = route(request, Host.SSO);
        return reply != null ? reply : Reply.error(404, "No such endpoint: " + request.path);
    }

    private Reply route(Request request, Host host) throws Exception {
        String[] path = split(request.path);
        boolean pathMatched = false;
        for (Route route : routes) {
            if (route.host != host) continue;
            Map<String, String> params = match(route.segments, path);
            if (params == null) continue;
            pathMatched = true;
            if (!route.method.equals(request.method)) continue;
            request.pathParams.putAll(params);
            if (route.auth) {
                String token = request.bearerToken();
                OpenIdProvider.Session session = token == null ? null : openId.sessionForAccessToken(token);
                if (session == null) {
                    return Reply.error(401, "Authorization has been denied for this request.")
                            .header("WWW-Authenticate", "Bearer error=\"invalid_token\"");
                }
                request.session = session;
            }
            return route.handler.handle(request);
        }
        return pathMatched ? Reply.error(405, "Method not allowed") : null;
    }

    /** Literal segments match case-insensitively (the backend's routing is case-insensitive). */
    private static Map<String, String> match(String[] template, String[] path) {
        if (template.length != path.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < template.length; i++) {
            String t = template[i];
            if (t.startsWith("{") && t.endsWith("}")) {
                params.put(t.substring(1, t.length() - 1), path[i]);
            } else if (!t.equalsIgnoreCase(path[i])) {
                return null;
            }
        }
        return params;
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        if (p.isEmpty()) return new String[0];
        String[] raw = p.split("/");
        for (int i = 0; i < raw.length; i++) raw[i] = decode(raw[i]);
        return raw;
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** One parsed request. */
    static final class Request {
        String method;
        String host;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> pathParams = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>();
        String body = "";
        OpenIdProvider.Session session;

        static Request read(HttpExchange ex) throws IOException {
            Request r = new Request();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            r.host = hostHeader == null ? "" : hostHeader.toLowerCase(Locale.ROOT);
            r.path = ex.getRequestURI().getRawPath();
            r.query = parseForm(ex.getRequestURI().getRawQuery());
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            InputStream in = ex.getRequestBody();
            if ("gzip".equalsIgnoreCase(r.headers.get("content-encoding"))) in = new GZIPInputStream(in);
            r.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return r;
        }

        String bearerToken() {
            String h = headers.get("authorization");
            if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
            return h.substring(7).trim();
        }

        String param(String name) {
            return pathParams.get(name);
        }

        String query(String name) {
            return query.get(name);
        }

        Map<String, String> form() {
            return parseForm(body);
        }

        /** The JSON body as an object; an empty body gives an empty object, a non-object a 400. */
        JsonObject json() {
            if (body == null || body.isBlank()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
            throw new Reply.Failure(Reply.error(400, "The request body is not a JSON object."));
        }

        StubState state() {
            return session.state;
        }
    }

    /** One reply: status, headers, body. */
    static final class Reply {
        final int status;
        final Map<String, String> headers = new LinkedHashMap<>();
        final byte[] body;

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.body = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            if (contentType != null) headers.put("Content-Type", contentType);
        }

        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply json(int status, Object value) {
            JsonElement tree = value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(tree == null ? JsonNull.INSTANCE : tree));
        }

        static Reply noContent() {
            return new Reply(204, null, null);
        }

        static Reply ok() {
            return new Reply(200, "application/json; charset=utf-8", "");
        }

        /** Error body in the shape the app's ErrorMessageParser reads (PromptMessage: "message"). */
        static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("message", message);
            return json(status, o);
        }

        static Reply html(int status, String html) {
            return new Reply(status, "text/html; charset=utf-8", html);
        }

        static Reply redirect(String location) {
            return new Reply(302, null, null).header("Location", location);
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        void send(HttpExchange ex) throws IOException {
            headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            boolean empty = body.length == 0 || status == 204 || "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(status, empty ? -1 : body.length);
            if (!empty) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
            ex.close();
        }

        /** Thrown by handlers to answer with an error at once. */
        static final class Failure extends RuntimeException {
            private static final long serialVersionUID = 1L;
            final Reply reply;

            Failure(Reply reply) {
                super(null, null, false, false);
                this.reply = reply;
            }
        }

        static Failure fail(int status, String message) {
            return new Failure(error(status, message));
        }
    }
}
