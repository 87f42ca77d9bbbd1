/*
 * View contract for showing saved payment sources, an empty state and loading; showLoading and
 * hideLoading default to showProgress and hideProgress, so implementers need supply only the
 * latter pair.
 */
package app.presenter.contract;

import java.util.List;

import app.schedule.dialog.BaseView;

import payment.SavedPaymentSource;

public interface BookingView extends BaseView {
    void showItem(SavedPaymentSource paymentItem);
    void showItems(List<SavedPaymentSource> paymentList);
    void showEmpty();
    void setLoading(boolean loading);

    void showProgress();

    void hideProgress();

    default void showLoading() {
        showProgress();
    }

    default void hideLoading() {
        hideProgress();
    }
}
