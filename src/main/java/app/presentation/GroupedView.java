/*
 * View that shows contact details grouped under string keys; the LinkedHashMap keeps the groups in
 * insertion order.
 */
package app.presentation;

import app.form.model.ContactDetails;
import app.schedule.dialog.BaseView;

import java.util.LinkedHashMap;
import java.util.List;

public interface GroupedView extends BaseView {

  void hideLoadingState();

  void showLoadingState();

  void showGroups(LinkedHashMap<String, List<ContactDetails>> contactDetailsHashMap);
}
