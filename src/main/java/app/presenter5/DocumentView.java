/*
 * Date-filtered view used by DocumentPresenter: it shows a vaccination record or an error, loading
 * and saving states, and the downloaded file.
 */
package app.presenter5;

import app.booking3.VaccinationRecord;
import app.study.presenter.DateFilteredView;
import java.io.File;

public interface DocumentView<T> extends DateFilteredView<T> {
    void showResult(VaccinationRecord result);

    void showError();

    void showSaving();

    void hideLoading();

    void showLoading();

    void showUploaded(File result);
}
