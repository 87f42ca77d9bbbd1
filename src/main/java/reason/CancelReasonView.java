package reason;

import app.schedule.dialog.BaseView;
import com.rennevo.appointments.model.LabelledFlag;

/**
 * View side of the booking's reason step: the reason text, its limits and errors, and going on once
 * the reason is saved.
 */
public interface CancelReasonView extends BaseView {

    void showComment(LabelledFlag comment);

    void setMaxCounterLength(Integer max);

    void showEmptyReasonError();

    void showDisallowedCharsError(String validCharacters);

    void clearError();

    void navigateToReasonScreen();
}
