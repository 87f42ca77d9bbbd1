/*
 * Presenter for ReferralsView with inherited error handling; subclasses implement loading
 * referrals.
 */
package presenters;

import app.presenter2.ErrorHandlingPresenter;

public abstract class ReferralsPresenter extends ErrorHandlingPresenter<ReferralsView> {

    public abstract void loadReferrals();

}
