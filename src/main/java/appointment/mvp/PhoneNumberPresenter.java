/*
 * Nested presenter for the phone-number view; subclasses handle submit and retry.
 */
package appointment.mvp;

import app.study.presenter.NestedPresenter;

public abstract class PhoneNumberPresenter extends NestedPresenter<PhoneNumberView> {

    public abstract void onSubmit();

    public abstract void onRetry();
}
