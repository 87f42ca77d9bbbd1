/*
 * Injects a booking flow presenter into the activity by writing the activity's field directly.
 */
package renriza.binding;

import app.booking.mvp.BookingFlowPresenter;

import com.rennevo.renriza.activity.RenriZaActivity;

public final class RenriZaBinder {
    public static void setViewModel(RenriZaActivity renriZaActivity, BookingFlowPresenter bookingFlowPresenter) {
        renriZaActivity.bookingFlowPresenter = bookingFlowPresenter;
    }
}
