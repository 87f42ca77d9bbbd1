// Stand-in for the DortaVel SDK's SignalR WebSocket client (not in the source copy): no hub can be reached here, so it is an in-process hub end that tests drive.
package com.dortavel.signalr;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connection to the waiting-room hub at the given URL with the given access token.
 * <p>
 * connect() opens the connection at once and reports onConnected to the listeners; invoke()
 * records each hub method call (see {@link #getInvocations()}); the hub's side is played with
 * {@link #receive(String, Object...)}, which delivers a message the way the hub's "ReceiveMessage"
 * target would (arguments: message type, then message text or a JSON object), and with
 * {@link #drop()} which reports a lost connection. The last connection made is kept in
 * {@link #last()}.
 */
public class WebSocketHubConnection implements HubConnection {

    private static volatile WebSocketHubConnection last;

    private final String url;
    private final String accessToken;
    private final List<HubConnectionListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<HubEventListener>> eventListeners = new HashMap<>();
    private final List<Invocation> invocations = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean connected;

    public WebSocketHubConnection(String url, String accessToken) {
        this.url = url;
        this.accessToken = accessToken;
        last = this;
    }

    public static WebSocketHubConnection last() {
        return last;
    }

    public String getUrl() {
        return url;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public void connect() {
        if (url == null || url.isEmpty()) {
            IllegalStateException error = new IllegalStateException("No hub URL");
            for (HubConnectionListener l : listeners) l.onError(error);
            return;
        }
        connected = true;
        for (HubConnectionListener l : listeners) l.onConnected();
    }

    @Override
    public void disconnect() {
        if (!connected) return;
        connected = false;
        for (HubConnectionListener l : listeners) l.onDisconnected();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void invoke(String methodName, Object... args) {
        if (!connected) {
            throw new IllegalStateException("Not connected");
        }
        invocations.add(new Invocation(methodName, args));
    }

    @Override
    public void addListener(HubConnectionListener hubConnectionListener) {
        if (hubConnectionListener != null) listeners.add(hubConnectionListener);
    }

    @Override
    public void removeListener(HubConnectionListener hubConnectionListener) {
        listeners.remove(hubConnectionListener);
    }

    @Override
    public synchronized void subscribeToEvent(String target, HubEventListener hubEventListener) {
        eventListeners.computeIfAbsent(target, k -> new CopyOnWriteArrayList<>()).add(hubEventListener);
    }

    @Override
    public synchronized void unSubscribeFromEvent(String target, HubEventListener hubEventListener) {
        List<HubEventListener> list = eventListeners.get(target);
        if (list != null) list.remove(hubEventListener);
    }

    public List<Invocation> getInvocations() {
        synchronized (invocations) {
            return new ArrayList<>(invocations);
        }
    }

    /**
     * Delivers a hub message of the given type. A String argument is sent as a JSON string,
     * anything else as parsed JSON text (for example the token object of "MibevoCallInitiated").
     */
    public void receive(String messageType, Object... args) {
        JsonElement[] arguments = new JsonElement[args.length + 1];
        arguments[0] = new JsonPrimitive(messageType);
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            arguments[i + 1] = a instanceof JsonElement ? (JsonElement) a
                    : a instanceof String && !((String) a).trim().startsWith("{") ? new JsonPrimitive((String) a)
                    : JsonParser.parseString(String.valueOf(a));
        }
        HubMessage message = new HubMessage(null, "ReceiveMessage", arguments);
        for (HubConnectionListener l : listeners) l.onMessage(message);
        List<HubEventListener> list;
        synchronized (this) {
            list = eventListeners.get("ReceiveMessage");
        }
        if (list != null) for (HubEventListener l : list) l.onEventMessage(message);
    }

    /**
     * The hub connection is lost.
     */
    public void drop() {
        disconnect();
    }

    public static final class Invocation {
        public final String method;
        public final List<Object> args;

        Invocation(String method, Object[] args) {
            this.method = method;
            this.args = args == null ? Collections.emptyList() : java.util.Arrays.asList(args);
        }

        @Override
        public String toString() {
            return method + args;
        }
    }
}
