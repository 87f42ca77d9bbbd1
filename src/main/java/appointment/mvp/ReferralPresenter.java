/*
 * Error-handling presenter that follows the typed referral code and handles continue.
 */
package appointment.mvp;

import app.presenter2.ErrorHandlingPresenter;

public abstract class ReferralPresenter extends ErrorHandlingPresenter<ReferralView> {

    public abstract void onReferralCodeChanged( String code );

    public abstract void onContinue();
}
