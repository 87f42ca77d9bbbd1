package videocontract;

import com.dortavel.DortaVel;
import com.dortavel.model.DortaVelRequest;
import com.dortavel.model.EventMessage;
import com.dortavel.model.TokenResponse;
import com.dortavel.network.ApiService;
import com.dortavel.signalr.WebSocketHubConnection;
import com.dortavel.utils.DortaVelException;
import com.dortavel.utils.EventMessageListener;

import java.util.HashMap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs the waiting room of one video appointment through DortaVel: it fetches the patient token
 * from the video token host, opens the hub connection with it, hands every hub message to the
 * view, answers the hub's heartbeats, and tells the hub when the call fails or the patient leaves.
 */
public class VideoAppointmentPresenter implements EventMessageListener {

    private final ApiService apiService;
    private final TokenEndpoint tokenEndpoint;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private VideoAppointmentView view;
    private DortaVel dortaVel;
    private boolean connected;

    /**
     * Gives the base URL of the video token host (GlobalSettings.videoTokenUrl).
     */
    public interface TokenEndpoint {
        Single<String> get();
    }

    public VideoAppointmentPresenter(ApiService apiService, TokenEndpoint tokenEndpoint) {
        this.apiService = apiService;
        this.tokenEndpoint = tokenEndpoint;
    }

    public void attachView(VideoAppointmentView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        disposables.clear();
    }

    /**
     * Fetches the patient token, then connects to the waiting room. Called again while connected,
     * it does nothing.
     */
    public void joinCall(String appointmentId, HashMap<String, Object> params) {
        if (connected) {
            return;
        }
        DortaVel client = new DortaVel(DortaVel.ConnectType.PATIENT, apiService);
        dortaVel = client;
        disposables.add(tokenEndpoint.get()
                .flatMap(endpoint -> {
                    DortaVelRequest request = new DortaVelRequest();
                    request.setApiEndPoint(endpoint);
                    request.setAppointmentId(appointmentId);
                    request.setRequestBody(params);
                    client.setRequest(request);
                    return Single.fromObservable(client.getAppointmentToken().take(1));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> onToken(client, token), this::onTokenError));
    }

    private void onToken(DortaVel client, TokenResponse token) {
        if (client != dortaVel) {
            return;
        }
        if (view != null) {
            view.setSessionToken(token.getAccessToken());
        }
        client.setEventMessageListener(this);
        client.setHubConnectionListener();
        connected = true;
        client.connectWaitingRoom(new WebSocketHubConnection(token.getConnectionEndPoint(), token.getAccessToken()));
    }

    private void onTokenError(Throwable error) {
        connected = false;
        dortaVel = null;
        if (view != null) {
            view.onConnectionError(error.getMessage());
        }
    }

    /**
     * Drops the current connection and joins again.
     */
    public void rejoinCall(String appointmentId, HashMap<String, Object> params) {
        disconnect();
        joinCall(appointmentId, params);
    }

    /**
     * Tells the hub that the call is running, each time the call screen reports its data.
     */
    public void handleCallData(String data) {
        if (dortaVel != null) {
            dortaVel.sendCallTrackEvent();
        }
    }

    /**
     * The video call could not be set up: the hub is told, so the practice sees it.
     */
    public void onMibevoFailure() {
        if (dortaVel != null) {
            dortaVel.sendMibevoErrorEvent();
        }
    }

    /**
     * The patient left the call.
     */
    public void leaveCall() {
        if (dortaVel != null) {
            dortaVel.sendSelfDisconnectEvent();
        }
        disconnect();
    }

    /**
     * Answers the hub's heartbeat with the same value.
     */
    public void onHeartbeat(String value) {
        if (dortaVel != null) {
            dortaVel.sendHeartBeatEvent(value);
        }
    }

    public void startCall() {
        if (dortaVel != null) {
            dortaVel.connectCall();
        }
    }

    public void disconnect() {
        disposables.clear();
        if (dortaVel != null) {
            dortaVel.closeConnection();
        }
        dortaVel = null;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public void onEventMessage(EventMessage eventMessage) {
        if (view != null) {
            view.onEventMessage(eventMessage);
        }
    }

    @Override
    public void onError(DortaVelException error) {
        connected = false;
        if (view != null) {
            view.onConnectionError(error.getMessage());
        }
    }
}
