// Stand-in for the Mibevo video SDK's Endpoint (the SDK's native library is not available here): a call end that connects to a resource with a token and reports the call's states.
package com.mibevo.MibevoClient.Endpoint;

import android.view.View;

/**
 * One local call end. connect() succeeds for a non-empty host, token and resource id and fails
 * with INVALID_TOKEN / INVALID_RESOURCE otherwise; there is no media: the preview and remote views
 * stay as they are. Tests play the far end with {@link #last()} and {@link #dropConnection()}.
 */
public class Endpoint {

    public enum FailReason { INVALID_TOKEN, INVALID_RESOURCE, CONNECTION_FAILED }

    public enum DisconnectReason { DISCONNECTED, CONNECTION_LOST }

    public interface IConnect {
        void onSuccess();

        void onFailure(FailReason reason);

        void onDisconnected(DisconnectReason reason);
    }

    private static volatile Endpoint last;

    private View previewView;
    private IConnect callback;
    private boolean connected;
    private boolean microphonePrivacy;
    private boolean frontCamera = true;
    private String resourceId;

    public Endpoint(View previewView) {
        this.previewView = previewView;
        last = this;
    }

    public static Endpoint last() {
        return last;
    }

    public boolean connect(String host, String token, String displayName, String resourceId, IConnect cb) {
        this.callback = cb;
        if (host == null || host.isEmpty() || token == null || token.isEmpty()) {
            cb.onFailure(FailReason.INVALID_TOKEN);
            return false;
        }
        if (resourceId == null || resourceId.isEmpty()) {
            cb.onFailure(FailReason.INVALID_RESOURCE);
            return false;
        }
        this.resourceId = resourceId;
        connected = true;
        cb.onSuccess();
        return true;
    }

    public void disconnect() {
        if (!connected) return;
        connected = false;
        if (callback != null) callback.onDisconnected(DisconnectReason.DISCONNECTED);
    }

    /**
     * The far end or the network drops the call.
     */
    public void dropConnection() {
        if (!connected) return;
        connected = false;
        if (callback != null) callback.onDisconnected(DisconnectReason.CONNECTION_LOST);
    }

    public boolean isConnected() {
        return connected;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setMicrophonePrivacy(boolean privacy) {
        microphonePrivacy = privacy;
    }

    public boolean isMicrophonePrivacy() {
        return microphonePrivacy;
    }

    public void cycleCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void disable() {
        disconnect();
        previewView = null;
        callback = null;
    }
}
