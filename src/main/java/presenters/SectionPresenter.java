package presenters;

import android.content.Context;

import app.presenter2.MvpPresenter;
import app.schedule.dialog.ErrorView;

/**
 * Presenter contract of the home screen (HomeFragment). The home screen's cards and prompts form a
 * chain of checks: each check shows at most one prompt, and the view's callback for that prompt
 * moves the chain on to the next check. The checks and actions are implemented by
 * app.home.HomePresenter; the view's callbacks below hand each one to its check.
 */
public abstract class SectionPresenter<V extends ErrorView> extends MvpPresenter<V> {

    public void attachView(V view) {
        attach(view);
    }

    public void detachView() {
        detach();
    }

    public abstract void checkWidgetPromptStatus();

    public abstract void checkResearchManagerPromptStatus();

    public abstract void checkMedicationAssistantPromptStatus();

    public abstract void onPhoneMigrationMessageShown();

    public abstract void onEmailMigrationMessageShown();

    public abstract void onLinkOsuUser();

    public abstract void getContentPreferencePromptStatus();

    public abstract void loadCareCategoryCard();

    public abstract void checkLorbeRixMedicationChanged();

    public abstract void processNotificationMessages();

    public abstract void onBiometricUsageAccepted(Context context);

    public abstract void updateMarketingPreference(boolean isMarketingAccepted, String email);

    public abstract void saveShownModifiedReminder(String itemType);

    public abstract void dismissOsuNotification(boolean shouldClose);

    public abstract void closeWelcomeMessage();

    public abstract void checkNhsNumberPromptStatus();

    /** Loads the cards and starts the prompt chain again (a bus refresh, or pull to refresh). */
    public void refresh() {
        processNotificationMessages();
        loadCareCategoryCard();
    }

    /** The error state's retry button. */
    public void retry() {
        refresh();
    }

    public void onEmailVerifyMessageClosed() {
        onEmailMigrationMessageShown();
    }

    public void onMobileNumberMessageClosed() {
        onPhoneMigrationMessageShown();
    }

    public void onOsuLinkClicked() {
        onLinkOsuUser();
    }

    public void updateOsuMessage(boolean shouldClose) {
        dismissOsuNotification(shouldClose);
    }

    public void enableBiometrics(Context context) {
        onBiometricUsageAccepted(context);
    }

    /** The newsletter banner and dialog: opt in to marketing e-mails, with the e-mail entered if any. */
    public void joinNewsletter(boolean isMarketingAccepted, String email) {
        updateMarketingPreference(isMarketingAccepted, email);
    }

    /** The deleted-reminders card was shown: the changed medication check runs. */
    public void onDeletedRemindersShown() {
        checkLorbeRixMedicationChanged();
    }

    /** The user picked an item on the deleted-reminders card: it is stored as seen. */
    public void onDeletedReminderSelected(String itemType) {
        saveShownModifiedReminder(itemType);
    }

    /** The content preference prompt was shown: the chain moves on to the changed medication check. */
    public void onContentPreferenceShown() {
        checkLorbeRixMedicationChanged();
    }

    /** Android 13 notification permission answered: the chain moves on to the medication assistant. */
    public void onNotificationPermissionHandled() {
        checkMedicationAssistantPromptStatus();
    }

    /** The research prompt was answered: the chain moves on to the content preference prompt. */
    public void onResearchPromptResult() {
        getContentPreferencePromptStatus();
    }

    /** The medication assistant prompt was answered: the chain moves on to the NHS number prompt. */
    public void onMedicationManagerResult() {
        checkNhsNumberPromptStatus();
    }

    /** The pharmacy consent dialog closed: the chain moves on to the research prompt. */
    public void onConsentDialogClosed() {
        checkResearchManagerPromptStatus();
    }

    /** The link-your-GP welcome card was used: the welcome message is closed. */
    public void onLinkageClicked() {
        closeWelcomeMessage();
    }
}
