package screens;

import app.appointment.AppointmentFlowArgs;
import app.config.UserAccount;
import app.presenter2.MvpPresenter;
import app.schedule.dialog.ErrorView;
import app.user.UserModel;

/**
 * The signed-in shell's presenter contract (app.home2.HomePresenter): the account and its pending
 * deep link, the promo and settings flags, the user model, the notification count, the consent and
 * sync-timestamp updates and the campaign tracking of a deep link.
 */
public abstract class ScreenPresenter extends MvpPresenter<ScreenPresenter.View> {

    public interface View extends ErrorView {

        void showLoading();

        void showAccount(AppointmentFlowArgs args, UserAccount user);

        void showPromo(boolean isUsePromo);

        void showSettingsEnabled(boolean isEnabled);

        void showUser(UserModel user);

        void showNotificationCount(int count);
    }

    public abstract void loadAccount();

    public abstract void loadPromoFlag();

    public abstract void loadSettingsFlag();

    public abstract void loadUserModel();

    public abstract void loadNotificationCount();

    public abstract void updateConsent(boolean isAccepted);

    public abstract void saveSyncTimestamp();

    public abstract void trackCampaign(AppointmentFlowArgs args);
}
