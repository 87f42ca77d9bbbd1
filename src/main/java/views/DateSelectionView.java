/*
 * View that filters by StringPair values and also shows a chosen date and a loading indicator.
 */
package views;

import app.message.model.StringPair;

import app.study.presenter.DateFilteredView;

import java.util.Date;

public interface DateSelectionView extends DateFilteredView<StringPair> {

  void showSelectedDate(Date theDate);

  void showLoadingIndicator();

  void hideLoadingIndicator();
}
