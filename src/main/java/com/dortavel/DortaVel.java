package com.dortavel;

import android.os.Handler;

import com.dortavel.model.DortaVelRequest;
import com.dortavel.model.TokenResponse;
import com.dortavel.network.ApiService;
import com.dortavel.network.TokenService;
import com.dortavel.signalr.WebSocketHubConnection;
import com.dortavel.utils.EventMessageListener;
import com.dortavel.utils.EventType;
import com.dortavel.utils.DortaVelException;

import io.reactivex.rxjava3.core.Observable;

/**
 * Client for one appointment: fetches a token over REST and exchanges events over a hub
 * connection. Call order: setEventMessageListener, setHubConnectionListener, then
 * connectWaitingRoom. Send methods called before connectWaitingRoom report a failure through the
 * listener instead of throwing.
 */
public class DortaVel
{
    /**
     * To distinguish between are we connecting from patient side or practice side
     */
    public enum ConnectType {PATIENT, PRACTICE}

    public static final String MUTE_VALUE = "Mute";
    public static final String UNMUTE_VALUE = "UnMute";
    private DortaVelRequest mDortaVelRequest;
    private EventMessageListener mEventMessageListener;
    private ApiService mApiService;
    private ConnectType mConnectType;
    private HubConnection hubConnection;
    private WebSocketHubConnection mWebSocketHubConnection;

    public DortaVel(ConnectType connectType, ApiService apiService)
    {
        mConnectType = connectType;
        mApiService = apiService;
    }

    /**
     * To check if the passed string is null or empty
     *
     * @param text the string to be checked
     * @return true if the string is null or empty
     */
    private boolean isEmptyOrNull(String text)
    {
        // Only "" counts as empty; a whitespace-only string passes.
        return text == null || text.equals("");
    }

    /**
     * To close the connection and destroy all the listeners set
     */
    public void closeConnection()
    {
        try
        {
            // This stops the error callbacks sent from this class. The copy held by hubConnection
            // has to be cleared separately.
            mEventMessageListener = null;
            if(hubConnection != null) hubConnection.removeEventMessageListener();
            if(mWebSocketHubConnection != null) mWebSocketHubConnection.disconnect();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * To connect the call
     */
    public void connectCall()
    {
        try
        {
            // This sends an empty-string argument, whereas sendCallTrackEvent sends no argument at
            // all.
            mWebSocketHubConnection.invoke("InitiateMibevoCall", "");
        }
        catch (Exception e)
        {
            if(mEventMessageListener != null) mEventMessageListener.onError(new DortaVelException("Failed to invoke call"));
        }
    }

    /**
     * To connect to the endpoint
     *
     * @param hubHandler the handler to connect with the endpoint
     */
    public void connectWaitingRoom(WebSocketHubConnection hubHandler)
    {
        try
        {
            mWebSocketHubConnection = hubHandler;
            // hubConnection stays null until setHubConnectionListener has run.
            mWebSocketHubConnection.addListener(hubConnection);
            mWebSocketHubConnection.connect();
        }
        catch (Exception e)
        {
            if(mEventMessageListener != null) mEventMessageListener.onError(new DortaVelException("Connection failed"));
        }
    }

    /**
     * To get the token for the call
     *
     * @return the token response after rest call
     */
    public Observable<TokenResponse> getAppointmentToken()
    {
        // Requires a successful setRequest first, because mDortaVelRequest is null until then.
        // PATIENT uses the patient token call; every other type uses the practice one.
        if(mConnectType == ConnectType.PATIENT)
            return mApiService
                    .getRetrofitClient(mDortaVelRequest.getApiEndPoint())
                    .create(TokenService.class)
                    .getPatientToken(mDortaVelRequest.getAppointmentId(), mDortaVelRequest.getRequestBody()).toObservable();
        return mApiService
                .getRetrofitClient(mDortaVelRequest.getApiEndPoint())
                .create(TokenService.class)
                .getPracticeToken(mDortaVelRequest.getAppointmentId(), mDortaVelRequest.getRequestBody()).toObservable();
    }

    /**
     * To send the callTracker event
     */
    public void sendCallTrackEvent()
    {
        try
        {
            mWebSocketHubConnection.invoke("OnCallTracker");
        }
        catch (Exception e)
        {
            if(mEventMessageListener != null) mEventMessageListener.onError(new DortaVelException("Failed to send call track event"));
        }
    }

    /**
     * To send the defined event to socket server
     *
     * @param heartBeatValue whatever value is selected to send as heart-beat event
     */
    public void sendHeartBeatEvent(String heartBeatValue)
    {
        try
        {
            mWebSocketHubConnection.invoke("Heartbeat", heartBeatValue);
        }
        catch (Exception e)
        {
            if(mEventMessageListener != null) mEventMessageListener.onError(new DortaVelException("Failed to send heart beat event"));
        }
    }

    /**
     * Send the mute event to the server
     *
     * @param value this can have value of Mute / UnMute
     */
    public void sendMuteEvent(EventType.Value value)
    {
        try
        {
            // Any value other than MUTE is sent as "UnMute".
            mWebSocketHubConnection.invoke("AttendantMuted", value.equals(EventType.Value.MUTE) ? MUTE_VALUE : UNMUTE_VALUE);
        }
        catch (Exception e)
        {
            if(mEventMessageListener != null) mEventMessageListener.onError(new DortaVelException("Failed to send mute event"));
        }
    }

    /**
     * To send the disconnect event
     */
    public void sendSelfDisconnectEvent()
    {
        try
        {
            mWebSocketHubConnection.invoke("SelfDisconnect", "");
        }
        catch (Exception e)
        {
            if(mEventMessageListener != null) mEventMessageListener.onError(new DortaVelException("Failed to send disconnect event"));
        }
    }

    /**
     * To send the mibevo error event
     */
    public void sendMibevoErrorEvent()
    {
        try
        {
            mWebSocketHubConnection.invoke("MibevoError", "");
        }
        catch (Exception e)
        {
            if(mEventMessageListener != null) mEventMessageListener.onError(new DortaVelException("Failed to send mibevo error"));
        }
    }

    /**
     * To initiate the hub connection handler
     */
    public void setHubConnectionListener()
    {
        // The listener is captured at this moment. If setEventMessageListener is called later, the
        // new listener receives DortaVel's own errors but not hub events.
        hubConnection = new HubConnection(mEventMessageListener);
        // new Handler() binds to the calling thread's Looper. Call this from a thread that has
        // one; hub events are then delivered on that thread.
        hubConnection.setHandler(new Handler());
    }

    /**
     * To set the request object for rest call
     *
     * @param dortaVelRequest {@link DortaVelRequest} which has base url, appointment id and mandatory values
     */
    public void setRequest(DortaVelRequest dortaVelRequest) throws DortaVelException
    {
        // Every check runs before assignment, so a rejected request leaves the previously accepted
        // request in place.
        if(dortaVelRequest == null)
            throw new DortaVelException("DortaVel request can't be null");
        if(isEmptyOrNull(dortaVelRequest.getApiEndPoint()))
            throw new DortaVelException("End point can't be null or empty");
        if(isEmptyOrNull(dortaVelRequest.getAppointmentId()))
            throw new DortaVelException("Appointment Id can't be null or empty");
        if(dortaVelRequest.getRequestBody() == null)
            throw new DortaVelException("Request body can't be null");
        mDortaVelRequest = dortaVelRequest;
    }

    /**
     * To set the listener for receiving messages
     *
     * @param eventMessageListener the listener to listen to events coming from sever
     */
    public void setEventMessageListener(EventMessageListener eventMessageListener)
    {
        mEventMessageListener = eventMessageListener;
    }
}
