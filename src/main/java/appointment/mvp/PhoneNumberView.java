/*
 * Nested view over StatusResult data that toggles the loading state and the submit button.
 */
package appointment.mvp;

import app.contact.StatusResult;
import app.study.presenter.NestedView;

public interface PhoneNumberView extends NestedView<StatusResult> {

    void setLoading( boolean isLoading );

    void setSubmitEnabled( boolean isEnabled );
}
