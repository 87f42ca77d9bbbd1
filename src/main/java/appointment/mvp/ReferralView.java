/*
 * Base view that shows or hides the referral code and reports sending, sent and send-error states.
 */
package appointment.mvp;

import app.schedule.dialog.BaseView;

public interface ReferralView extends BaseView {

    void showReferralCode();

    void hideReferralCode();

    void showSending();

    void showSendError();

    void showSent();
}
