/*
 * View that shows a list of resource models, or an empty view that it can also hide.
 */
package app.presentation;

import app.form.model.TriageResourceModel;
import app.schedule.dialog.BaseView;

import java.util.List;

public interface SelectionView extends BaseView {

  void hideEmptyView();

  void showItems(List<TriageResourceModel> models);

  void showEmptyView();
}
