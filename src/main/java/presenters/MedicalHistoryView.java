/*
 * View contract that expands or collapses, and shows either a list of triage-topic history or an
 * empty state.
 */
package presenters;

import app.form.model.TriageTopicModel;
import app.schedule.dialog.BaseView;

import java.util.List;

public interface MedicalHistoryView extends BaseView {

    void setExpanded(boolean expanded);

    void showHistoryEmpty();

    void showHistory(List<TriageTopicModel> history);

}
