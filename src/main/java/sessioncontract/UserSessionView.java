package sessioncontract;

import app.appointment.AppointmentFlowArgs;
import app.config.UserAccount;
import app.schedule.dialog.ErrorView;
import app.user.UserModel;

/**
 * The signed-in shell (UserSessionActivity): the bottom bar for the user's session, the toolbar's
 * notification count, the in-app update prompts and the routing of a pending deep link.
 */
public interface UserSessionView extends ErrorView {

    void showUserSession(UserModel model);

    void showNotificationCount(int notificationCount);

    /** Asks Play for an update; force lets an available update prompt the user. */
    void checkForAppUpdate(boolean force);

    /** A downloaded update waits; done means the user already postponed it this session. */
    void onUpdateDownloaded(boolean done);

    void handleDeepLink(AppointmentFlowArgs args, UserAccount userAccount);
}
