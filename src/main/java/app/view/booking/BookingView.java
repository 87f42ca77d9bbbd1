/*
 * View contract driven by a BookingPresenter: it shows categories, services and a slot summary,
 * plus progress, empty, retry, error and message states.
 */
package app.view.booking;

import app.contact.TextResult;
import app.schedule.dialog.BaseView;
import app.labels.LabelModel;

import java.util.List;

public interface BookingView extends BaseView {
    void showSlot(String headFiller, String informationHeader, boolean haveValue);

    void showCategories(List<LabelModel> labels);

    void showServices(List<TextResult> data);

    void showProgress();

    void showEmpty();

    void hideProgress();

    void showRetry();
    void showError();

    void showMessage(String message);
}
