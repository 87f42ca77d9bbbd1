package com.mibevo.MibevoClient.Connector;

/**
 * Gateway Class
 */
public class Gateway {
    /**
     * Native gateway handle, which is 0 after dispose.
     */
    private long objPtr;

    /**
     * Keeps the handle returned by constructCopyNative, not the argument, and dispose destructs
     * only that stored handle.
     */
    public Gateway(long objPtr) {
        this.objPtr = constructCopyNative(objPtr);
    }
    /**
     * Safe to repeat because the handle is zeroed after the first call, so a later finalize does
     * not destruct it again.
     */
    protected void dispose() {
        if (objPtr != 0) {
            destructNative(objPtr);
        }
        objPtr = 0;
    }

    /**
     * Gateway State
     */
    public enum GatewayState {
        MIBEVO_GATEWAYSTATE_Idle, MIBEVO_GATEWAYSTATE_EstablishingConnection, MIBEVO_GATEWAYSTATE_FindingResource, MIBEVO_GATEWAYSTATE_ConnectingToResource, MIBEVO_GATEWAYSTATE_EnablingMedia, MIBEVO_GATEWAYSTATE_Connected
    }

    /**
     * Gateway Disconnect Reason
     */
    public enum GatewayDisconnectReason {
        MIBEVO_GATEWAYDISCONNECTREASON_Disconnected, MIBEVO_GATEWAYDISCONNECTREASON_ConnectionLost, MIBEVO_GATEWAYDISCONNECTREASON_ConnectionTimeout, MIBEVO_GATEWAYDISCONNECTREASON_NoResponse, MIBEVO_GATEWAYDISCONNECTREASON_Terminated, MIBEVO_GATEWAYDISCONNECTREASON_MiscLocalError, MIBEVO_GATEWAYDISCONNECTREASON_MiscRemoteError, MIBEVO_GATEWAYDISCONNECTREASON_MiscError
    }

    /**
     * Gateway Failure Reason
     */
    public enum GatewayFailReason {
        MIBEVO_GATEWAYFAILREASON_ConnectionFailed, MIBEVO_GATEWAYFAILREASON_ConnectionLost, MIBEVO_GATEWAYFAILREASON_ConnectionTimeout, MIBEVO_GATEWAYFAILREASON_NoResponse, MIBEVO_GATEWAYFAILREASON_Terminated, MIBEVO_GATEWAYFAILREASON_InvalidToken, MIBEVO_GATEWAYFAILREASON_UnableToCreateResource, MIBEVO_GATEWAYFAILREASON_NoResponseFromResource, MIBEVO_GATEWAYFAILREASON_InvalidResourceId, MIBEVO_GATEWAYFAILREASON_ResourceFull, MIBEVO_GATEWAYFAILREASON_NotMember, MIBEVO_GATEWAYFAILREASON_Banned, MIBEVO_GATEWAYFAILREASON_MediaNotEnabled, MIBEVO_GATEWAYFAILREASON_MediaFailed, MIBEVO_GATEWAYFAILREASON_MiscLocalError, MIBEVO_GATEWAYFAILREASON_MiscRemoteError, MIBEVO_GATEWAYFAILREASON_MiscError
    }

    /**
     * Get Object Ptr
     * @return long Object pointer
     */
    public long GetObjectPtr() { return objPtr; }

    /**
     * Connect
     * @param backendServicesUrl        Backend serve URL
     * @param authorizationToken        authorization token
     * @param meetingRoomId             meeting room id
     * @param conferenceName            conference name
     * @param cb                        callback
     * @return boolean true if connect successfully or false otherwise
     */
    public boolean connect(String backendServicesUrl, String authorizationToken, String meetingRoomId, String conferenceName, IConnect cb) {
        // The callback is stored before connectNative so that a result reported during the call
        // reaches cb. There is one slot, so a later connect replaces it, and reports for an
        // earlier attempt then go to the newer callback.
        Connect = cb;
        boolean isConnect = connectNative(objPtr, backendServicesUrl, authorizationToken, meetingRoomId, conferenceName);

        return isConnect;
    }

    /**
     * Disconnect
     */
    public void disconnect() {
        // Leaves the stored callback in place, so onDisconnected can still reach it after this
        // call.
        disconnectNative(objPtr);
    }

    private native long constructCopyNative(long objPtr);

    private native void destructNative(long objPtr);

    /**
     * Connect callback interface
     */
    public interface IConnect {
        /**
         * Success callback
         */
        void onSuccess();
        /**
         * Failure callback
         * @param reason Gateway Failure Reason
         */
        void onFailure(GatewayFailReason reason);
        /**
         * Disconnect callback
         * @param reason Gateway Disconnect Reason
         */
        void onDisconnected(GatewayDisconnectReason reason);
    }

    /**
     * Connect Callback
     */
    private IConnect Connect;

    /**
     * Callback for Connect() success
     */
    public void onSuccess() {
        // Reports that arrive before any connect call are dropped, because no callback is set. The
        // same holds for onFailure and onDisconnected.
        if (Connect != null)
            Connect.onSuccess();
    }

    /**
     * Callback for Connect() failure
     * @param reason Gateway Failure Reason
     */
    public void onFailure(GatewayFailReason reason) {
        if (Connect != null)
            Connect.onFailure(reason);
    }

    /**
     * Callback for when the connection with the resource is disconnected
     * @param reason Gateway Disconnect Reason
     */
    public void onDisconnected(GatewayDisconnectReason reason) {
        if (Connect != null)
            Connect.onDisconnected(reason);
    }

    private native boolean connectNative(long objPtr, String backendServicesUrl, String authorizationToken, String meetingRoomId, String conferenceName);

    private native void disconnectNative(long objPtr);

    /**
     * super.finalize sits in finally so it runs even if dispose throws.
     */
    protected void finalize() throws Throwable {
        try {
            dispose();
        } finally {
            super.finalize();
        }
    }
}
