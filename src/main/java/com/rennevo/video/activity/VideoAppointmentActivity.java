/*
 * Runs a video appointment: appointment fields carried in the launching intent feed both the
 * waiting-room fragment and the join parameters, and incoming server event messages are turned
 * into navigation, connecting-dialog changes and events posted on callEvents. onStart subscribes
 * handleCallEvent to callEvents, attaches the presenter, makes sure the waiting room is shown and
 * joins the call if camera, microphone and storage permissions are granted; onStop dismisses the
 * dialog, disconnects, detaches and disposes the subscription. A missing permission leads through
 * a dialog to a request with code 100, whose result joins the call, explains the need again, or
 * offers the app settings. One connecting dialog is kept as shared state, reused while showing and
 * dismissed on errors and disconnects.
 */
package com.rennevo.video.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import base.BaseActivity;

import com.dortavel.model.EventMessage;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.terrakok.cicerone.android.support.SupportAppNavigator;


import network.NetworkMonitor;

import uk.co.patient.rennevo.R;

import utils.DeviceUtils;
import com.rennevo.util.DialogUtils;
import utils.SessionTimer;
import utils.VersionUtils;

import videobus.ServiceIds;
import videobus.VideoEventBus;

import videocontract.VideoAppointmentPresenter;
import videocontract.VideoAppointmentView;

import videoevents.AttendantConnectedEvent;
import videoevents.AttendantMutedEvent;
import videoevents.CallDataEvent;
import videoevents.CallLeftEvent;
import videoevents.ConnectedEvent;
import videoevents.DisconnectedEvent;
import videoevents.PracticeDisconnectEvent;
import videoevents.RejoinCallEvent;
import videoevents.RejoinRequestedEvent;
import videoevents.MibevoCallInitiatedEvent;
import videoevents.MibevoErrorEvent;
import videoevents.MibevoFailureEvent;

import videomodel.VideoAppointment;
import videomodel.VidyoCallDetails;

import videoscreens.AboutVideoCallFragment;
import videoscreens.RejoinCallFragment;
import videoscreens.VideoStatusFragment;
import videoscreens.MibevoCallFragment;
import videoscreens.WaitingRoomFragment;

public class VideoAppointmentActivity extends BaseActivity implements VideoAppointmentView {
    VideoAppointmentPresenter presenter;
    VideoEventBus callEvents;
    SessionTimer sessionTimer;

    /**
     * Static, so it is shared by every instance of the activity; onCreate resets it to 0.
     */
    public static long activeSessionTime = 0L;

    /**
     * Stays empty until the presenter calls setSessionToken; it is copied into the call details
     * when a MibevoCallInitiated message arrives.
     */
    private String sessionToken = "";
    /**
     * At most one dialog is held here; showConnectingDialog updates it while it is showing instead
     * of stacking a second one.
     */
    private androidx.appcompat.app.AlertDialog connectingDialog;
    /**
     * Created fresh in every onStart and disposed in onStop, so each visible period has its own
     * subscription.
     */
    private CompositeDisposable subscriptions;

    /**
     * Six appointment fields are copied into extras; every later read goes through
     * getStringExtraOrEmpty with the same keys, so a renamed key here silently becomes "" there.
     */
    public static Intent createIntent(Context context, VideoAppointment appointment) {
        Intent intent = new Intent(context, VideoAppointmentActivity.class);
        intent.putExtra("ARG_APPOINTMENT_ID", appointment.getAppointmentId());
        intent.putExtra("ARG_APPOINTMENT_TIME", appointment.getAppointmentTime());
        intent.putExtra("ARG_PRACTITIONER_NAME", appointment.getPractitionerName());
        intent.putExtra("ARG_ODS_CODE", appointment.getOdsCode());
        intent.putExtra("ARG_SERVICE_ID", appointment.getServiceId());
        intent.putExtra("ARG_CARE_PROVIDER_ID", appointment.getCareProviderId());
        return intent;
    }

    /**
     * Returns "" only when the key is absent; a key that is present but holds null still yields
     * null.
     */
    private String getStringExtraOrEmpty(String key) {
        Intent intent = getIntent();
        return intent.hasExtra(key) ? intent.getStringExtra(key) : "";
    }

    /**
     * Keys and the device-type value come from string resources, and the four intent values
     * default to "" when missing; the map is rebuilt on every join and rejoin.
     */
    private HashMap<String, Object> buildVideoParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(getString(R.string.key_video_appointment_appointment_id),
                getStringExtraOrEmpty("ARG_APPOINTMENT_ID"));
        params.put(getString(R.string.key_video_appointment_ods_code),
                getStringExtraOrEmpty("ARG_ODS_CODE"));
        params.put(getString(R.string.key_video_appointment_device_type),
                getString(R.string.value_video_appointment_device_type));
        params.put(getString(R.string.key_video_appointment_service_id),
                getStringExtraOrEmpty("ARG_SERVICE_ID"));
        params.put(getString(R.string.key_video_appointment_care_provider_id),
                getStringExtraOrEmpty("ARG_CARE_PROVIDER_ID"));
        return params;
    }

    /**
     * For example, after returning to the foreground on the rejoin, duplicate-connection or
     * end-call screen the user stays there; from any other screen the waiting room is shown.
     */
    private void ensureWaitingRoom() {
        boolean isNotRejoinCall = !router.getCurrentScreen().equals("VIDEO_APPOINTMENT_REJOIN_CALL");
        boolean isNotDuplicateConnection = !router.getCurrentScreen().equals("VIDEO_DUPLICATE_CONNECTION");
        boolean isNotEndCall = !router.getCurrentScreen().equals("VIDEO_END_CALL");

        if (isNotRejoinCall && isNotDuplicateConnection && isNotEndCall) {
            router.showScreen("VIDEO_APPOINTMENT_WAITING_ROOM");
        }
    }

    private void joinCallIfPermitted() {
        // checkPermissions is evaluated first and, when it fails, shows the permission dialog as a
        // side effect, so the join is then left to onRequestPermissionsResult; the screen checks
        // mirror ensureWaitingRoom.
        boolean shouldJoin = checkPermissions()
                && !router.getCurrentScreen().equals("VIDEO_APPOINTMENT_REJOIN_CALL")
                && !router.getCurrentScreen().equals("VIDEO_DUPLICATE_CONNECTION")
                && !router.getCurrentScreen().equals("VIDEO_END_CALL");

        if (shouldJoin) {
            presenter.joinCall(getStringExtraOrEmpty("ARG_APPOINTMENT_ID"), buildVideoParams());
        }
    }

    /**
     * The service id decides whether the status and rejoin fragments are created in Mibevo mode.
     */
    private boolean isMibevoEnabled() {
        return ServiceIds.isMibevoService(getStringExtraOrEmpty("ARG_SERVICE_ID"));
    }

    /**
     * Maps screen keys to new fragments in R.id.container_fragment; unknown keys throw
     * IllegalArgumentException and createActivityIntent returns null for every key.
     */
    private ru.terrakok.cicerone.Navigator screenNavigator = new SupportAppNavigator(this, getSupportFragmentManager(), R.id.container_fragment) {
        @Override
        protected Fragment createFragment(String key, Object data) {
            switch (key) {
                case "VIDEO_APPOINTMENT_ERROR":
                case "VIDEO_END_CALL":
                case "VIDEO_DUPLICATE_CONNECTION":
                    // The three status keys share one fragment; data is cast to String, such as
                    // ERROR_MIBEVO_FAILURE or ERROR_DUPLICATE_CONNECTION sent by the handlers
                    // below.
                    return VideoStatusFragment.newInstance((String) data, isMibevoEnabled());
                case "VIDEO_APPOINTMENT_ABOUT_VIDEO_CALL":
                    return AboutVideoCallFragment.newInstance();
                case "VIDEO_APPOINTMENT_REJOIN_CALL":
                    return RejoinCallFragment.newInstance(isMibevoEnabled());
                case "VIDEO_APPOINTMENT_MIBEVO_CALL":
                    // data must be the VidyoCallDetails that onEventMessage passes with this key.
                    return MibevoCallFragment.newInstance((VidyoCallDetails) data);
                case "VIDEO_APPOINTMENT_WAITING_ROOM":
                    // Built from the intent extras rather than from data, so any data sent with
                    // this key is ignored.
                    VideoAppointment appointment = new VideoAppointment();
                    appointment.setAppointmentId(getStringExtraOrEmpty("ARG_APPOINTMENT_ID"));
                    appointment.setAppointmentTime(getStringExtraOrEmpty("ARG_APPOINTMENT_TIME"));
                    appointment.setPractitionerName(getStringExtraOrEmpty("ARG_PRACTITIONER_NAME"));
                    appointment.setOdsCode(getStringExtraOrEmpty("ARG_ODS_CODE"));
                    appointment.setServiceId(getStringExtraOrEmpty("ARG_SERVICE_ID"));
                    appointment.setCareProviderId(getStringExtraOrEmpty("ARG_CARE_PROVIDER_ID"));
                    return WaitingRoomFragment.newInstance(appointment);
                default:
                    throw new IllegalArgumentException("Screen doesn't exist: " + key);
            }
        }

        @Override
        protected Intent createActivityIntent(String key, Object data) {
            return null;
        }
    };


    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // From the about screen the back stack is cut back to the waiting room in one step; on
            // every other screen only the top screen is popped.
            if (router.getCurrentScreen().equals("VIDEO_APPOINTMENT_ABOUT_VIDEO_CALL")) {
                router.popBackTo("VIDEO_APPOINTMENT_WAITING_ROOM");
            } else {
                router.popScreen();
            }
        }
    };

    private boolean checkPermissions() {
        // Returns true only when all three permissions are granted. Otherwise it collects just the
        // denied ones, for example only RECORD_AUDIO, shows a message whose OK button requests
        // that list, and returns false at once without waiting for the user.
        boolean cameraGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        boolean audioGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        boolean storageGranted = ContextCompat.checkSelfPermission(this, getStoragePermission())
                == PackageManager.PERMISSION_GRANTED;

        if (!cameraGranted || !audioGranted || !storageGranted) {
            List<String> deniedPermissions = new ArrayList<>();
            if (!cameraGranted) deniedPermissions.add(Manifest.permission.CAMERA);
            if (!audioGranted) deniedPermissions.add(Manifest.permission.RECORD_AUDIO);
            if (!storageGranted) deniedPermissions.add(getStoragePermission());

            if (!deniedPermissions.isEmpty()) {
                DialogUtils.showMessageDialog(
                        this,
                        null,
                        getString(R.string.text_video_appointment_permission_description),
                        getString(R.string.text_ok),
                        () -> requestPermissionsList(deniedPermissions)
                );
            }
            return false;
        }
        return true;
    }

    /**
     * Event types not listed are ignored. On a Mibevo failure the error screen is shown before the
     * presenter is told.
     */
    private void handleCallEvent(Object event) throws Throwable {
        if (event instanceof CallDataEvent) {
            presenter.handleCallData(((CallDataEvent) event).getData());
        } else if (event instanceof MibevoFailureEvent) {
            router.showScreenWithData("VIDEO_APPOINTMENT_ERROR", "ERROR_MIBEVO_FAILURE");
            presenter.onMibevoFailure();
        } else if (event instanceof RejoinCallEvent) {
            // The dialog is closed before the rejoin screen is shown so it does not stay over that
            // screen.
            dismissConnectingDialog();
            router.showScreen("VIDEO_APPOINTMENT_REJOIN_CALL");
        } else if (event instanceof RejoinRequestedEvent) {
            // A rejoin sends the same appointment id and parameter map as the first join.
            presenter.rejoinCall(getStringExtraOrEmpty("ARG_APPOINTMENT_ID"), buildVideoParams());
        } else if (event instanceof CallLeftEvent) {
            presenter.leaveCall();
        }
    }

    /**
     * Handler for the dialog's leave button: closes the dialog and pops the current screen.
     */
    private void onLeaveCallClicked(View view) {
        connectingDialog.dismiss();
        router.popScreen();
    }

    /**
     * Both request helpers use request code 100, the only code onRequestPermissionsResult handles
     * itself.
     */
    private void requestPermissionsFrom(List list) {
        requestPermissions(toPermissionArray(list), 100);
    }

    private void subscribeToCallEvents() {
        subscriptions = new CompositeDisposable();
        // The subscription stays active until onStop disposes the container.
        subscriptions.add(callEvents.events().subscribe(this::handleCallEvent));
    }

    /**
     * If any of the three is still denied, the user is offered the app settings; Cancel finishes
     * the activity.
     */
    private void handleDeniedPermissions(List<String> deniedPermissions) {
        String permanentlyDenied = getString(R.string.text_video_appointment_setting_description);
        // Re-checks all three permissions instead of the passed list; the list is used only when
        // none is denied, to show the rationale again.
        if (
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED
                        || ContextCompat.checkSelfPermission(this, getStoragePermission()) == PackageManager.PERMISSION_DENIED
        ) {
            DialogUtils.showConfirmationDialog(
                    this,
                    null,
                    permanentlyDenied,
                    getString(R.string.text_video_appointment_go_to_setting),
                    getString(R.string.text_cancel),
                    this::openAppSettings,
                    this::finish
            );   // Permanently denied
        } else {
            showPermissionRationale(deniedPermissions);
        }

    }

    private void openAppSettings() {
        DeviceUtils.openAppSettings(this);
    }

    private void showConnectingDialog(String title) {
        // When a dialog is already showing, only its message changes, e.g. the practice-arrived
        // text is replaced by the connecting text when the call starts.
        if (connectingDialog != null && connectingDialog.isShowing()) {
            DialogUtils.updateDialogMessage(connectingDialog, title);
        } else {
            // The leave button is wired to onLeaveCallClicked.
            connectingDialog = DialogUtils.createProgressDialog(
                    this,
                    title,
                    getString(R.string.text_video_appointment_leave_call),
                    this::onLeaveCallClicked
            );
            // Touches outside cannot close it; only the leave button or the dismiss helpers do.
            connectingDialog.setCanceledOnTouchOutside(false);
            connectingDialog.show();
        }
    }

    /**
     * The request button asks again for just the denied permissions; Cancel finishes the activity.
     */
    private void showPermissionRationale(List<String> deniedPermissions) {
        String title = getString(R.string.text_permissions_title);
        String message = getString(R.string.text_permissions_message);
        DialogUtils.showConfirmationDialog(
                this,
                title,
                message,
                getString(R.string.text_permissions_request_button),
                getString(R.string.text_cancel),
                () -> requestPermissionsFrom(deniedPermissions),
                this::finish
        );
    }

    @Override
    public void onLanguageChanged(String language) {
    }

    /**
     * Call and connection errors take the same path: the dialog is closed and a RejoinCallEvent is
     * posted on callEvents.
     */
    @Override
    public void onCallError(String msg) {
        dismissConnectingDialog();
        callEvents.post(new RejoinCallEvent());
    }

    @Override
    public void onNetworkConnectionChanged(NetworkMonitor.ConnectionState networkConnection) {
    }

    @Override
    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * Does nothing when no dialog was created or it is already hidden; used by most error and
     * disconnect paths and by onStop.
     */
    public void dismissConnectingDialog() {
        if (connectingDialog != null && connectingDialog.isShowing()) {
            connectingDialog.dismiss();
        }
    }

    @Override
    public void onConnectionError(String msg) {
        // Same handling as onCallError.
        dismissConnectingDialog();
        callEvents.post(new RejoinCallEvent());
    }

    @Override
    protected boolean isSessionCheckEnabled() {
        return false;
    }

    public boolean isConnectingDialogShowing() {
        return connectingDialog != null && connectingDialog.isShowing();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedIntanceState) {
        // The keep-screen-on flag is added before the base onCreate runs, so it applies for the
        // activity's whole window lifetime.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedIntanceState);
        // Every created instance starts with activeSessionTime at 0.
        activeSessionTime = 0;
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public void onEventMessage(EventMessage event) {
        // Server message types become bus events, navigation and dialog changes; any type not
        // listed reaches the default branch and is ignored.
        switch (event.getMessageType()) {
            case "AttendantDisconnected":
            // Both disconnect types are handled alike: dialog closed, DisconnectedEvent posted.
            case "OnDisconnectedAsync":
                dismissConnectingDialog();
                callEvents.post(new DisconnectedEvent());
                break;
            case "OnConnectedAsync":
                callEvents.post(new ConnectedEvent());
                break;
            case "Heartbeat":
                presenter.onHeartbeat(event.getMessage());
                break;
            case "MibevoCallInitiated":
                // The call details combine the stored session token, the token and resource id
                // from the message, and the practitioner name and ODS code from the intent.
                EventMessage.MibevoToken token = event.getMibevoTokenDetails();
                VidyoCallDetails callDetails = new VidyoCallDetails(
                        sessionToken,
                        token.getToken(),
                        getStringExtraOrEmpty("ARG_PRACTITIONER_NAME"),
                        token.getResourceId(),
                        getStringExtraOrEmpty("ARG_ODS_CODE"));
                callEvents.post(new MibevoCallInitiatedEvent(callDetails));
                // The dialog is shown or updated before navigating, and the same details object is
                // the data MibevoCallFragment receives.
                showConnectingDialog(getString(R.string.text_video_connecting));
                router.showScreenWithData("VIDEO_APPOINTMENT_MIBEVO_CALL", callDetails);
                break;
            case "DuplicateConnection":
                dismissConnectingDialog();
                // The presenter is disconnected before the duplicate-connection screen is shown;
                // that screen then blocks ensureWaitingRoom and joinCallIfPermitted on later
                // starts.
                presenter.disconnect();
                router.showScreenWithData("VIDEO_DUPLICATE_CONNECTION", "ERROR_DUPLICATE_CONNECTION");
                break;
            case "AttendantConnected":
                // For example, if the user is on the about screen when the attendant connects, the
                // waiting room is shown first, then the dialog with the practitioner name.
                if (!router.getCurrentScreen().equals("VIDEO_APPOINTMENT_WAITING_ROOM")) {
                    router.showScreen("VIDEO_APPOINTMENT_WAITING_ROOM");
                }
                showConnectingDialog(
                        getString(
                                R.string.text_video_appointment_practice_arrived,
                                getStringExtraOrEmpty("ARG_PRACTITIONER_NAME")
                        )
                );
                callEvents.post(new AttendantConnectedEvent());
                break;
            case "Error":
                dismissConnectingDialog();
                callEvents.post(new RejoinCallEvent());
                break;
            case "MibevoError":
                dismissConnectingDialog();
                callEvents.post(new MibevoErrorEvent());
                break;
            case "SignalR":
                // Only the exact text "SignalR disconnected" triggers a rejoin; other SignalR
                // messages are ignored.
                if (event.getMessage().equals("SignalR disconnected")) {
                    callEvents.post(new RejoinCallEvent());
                }
                break;
            case "PracticeDisconnect":
                // Disconnecting happens before PracticeDisconnectEvent is posted.
                dismissConnectingDialog();
                presenter.disconnect();
                callEvents.post(new PracticeDisconnectEvent());
                break;
            case "AttendantMuted":
                callEvents.post(new AttendantMutedEvent(event.getMessage()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The wall-clock time of each pause is handed to sessionTimer.
        long endTime = System.currentTimeMillis();
        sessionTimer.setPauseTime(endTime);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        // Code 100 is the one used by both request helpers; any other code goes to the base class.
        if (requestCode == 100) {
            // An empty result leaves the screen as it is: no dialog and no join.
            if (grantResults.length == 0) {
                return;
            }
            // For example, permissions CAMERA, RECORD_AUDIO and storage with results granted,
            // denied, granted give a list holding only RECORD_AUDIO; the initial capacity of 2
            // does not limit its size.
            List<String> deniedPermissions = new ArrayList<>(2);
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedPermissions.add(permission);
                }
            }

            if (deniedPermissions.isEmpty()) {
                // permissions granted
                presenter.joinCall(getStringExtraOrEmpty("ARG_APPOINTMENT_ID"), buildVideoParams());
            } else {
                // If any of the three may still be explained, the rationale dialog is shown;
                // otherwise handleDeniedPermissions decides between the settings prompt and the
                // rationale.
                if (
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, getStoragePermission())
                ) {
                    // permission denied, but not checked "don't ask again"
                    showPermissionRationale(deniedPermissions);
                } else {
                    handleDeniedPermissions(deniedPermissions);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The subscription is made before the presenter is attached and the join starts, so
        // handleCallEvent is in place when the join begins.
        subscribeToCallEvents();
        presenter.attachView(this);
        ensureWaitingRoom();
        joinCallIfPermitted();
    }

    @Override
    public void onStop() {
        // Teardown runs in reverse of onStart, and the call is disconnected on every stop, so
        // coming back joins again through onStart.
        super.onStop();
        dismissConnectingDialog();
        presenter.disconnect();
        presenter.detachView();
        subscriptions.dispose();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is entered only on the Mibevo call screen and only when focus is gained.
        if (router.getCurrentScreen().equals("VIDEO_APPOINTMENT_MIBEVO_CALL") && hasFocus) {
            DeviceUtils.enterImmersiveMode(this);
        }
    }

    @Override
    protected ru.terrakok.cicerone.Navigator getScreenNavigator() {
        return screenNavigator;
    }

    @Override
    protected String getStartScreen() {
        // Always the waiting room; ensureWaitingRoom shows it again on later starts.
        return "VIDEO_APPOINTMENT_WAITING_ROOM";
    }

    private String getStoragePermission() {
        // READ_MEDIA_IMAGES is checked when VersionUtils.isAndroid13OrAbove() is true,
        // WRITE_EXTERNAL_STORAGE otherwise; the same choice is used for checking, requesting and
        // the rationale test.
        return VersionUtils.isAndroid13OrAbove() ?
                Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    private String[] toPermissionArray(List<String> permissionList) {
        // The array is sized to the list, so toArray fills it directly.
        return permissionList.toArray(new String[permissionList.size()]);
    }

    /**
     * Used by the message dialog in checkPermissions; like requestPermissionsFrom it uses request
     * code 100.
     */
    private void requestPermissionsList(List permissionList) {
        requestPermissions(toPermissionArray(permissionList), 100);
    }
}
