// Stand-in for App Center's ingestion host (in.appcenter.ms): the logs the app's App Center SDK sends.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

import stub.server.Router.Reply;
import stub.server.Router.Request;

/**
 * {@code POST /logs?api-version=1.0.0}: the SDK's log container ({@code {"logs": [...]}}: events,
 * handled errors, start-service and session logs), sent with the app secret in the
 * {@code App-Secret} header; each log is kept, in order of arrival, in the state's
 * {@code appCenterLogs} section.
 */
final class AppCenterEndpoints {
    private final StubState state;

    AppCenterEndpoints(StubState state) {
        this.state = state;
    }

    void register(Router r) {
        r.appCenter("POST", "logs", this::logs);
    }

    private Reply logs(Request q) {
        try {
            UUID.fromString(String.valueOf(q.headers.get("app-secret")));
        } catch (IllegalArgumentException e) {
            return Reply.error(401, "Invalid app secret.");
        }
        JsonObject body = q.json();
        if (!body.has("logs") || !body.get("logs").isJsonArray()) return Reply.error(400, "No logs.");
        JsonArray logs = body.getAsJsonArray("logs");
        synchronized (state) {
            state.arr("appCenterLogs").addAll(logs);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "Success");
        return Reply.json(reply);
    }
}
