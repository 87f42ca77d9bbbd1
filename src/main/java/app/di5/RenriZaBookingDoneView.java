package app.di5;

import com.rennevo.renriza.activity.RenriZaBookingDoneActivity;

import qu.Binder;

/**
 * Binds RenriZaBookingDoneActivity. The nested callback declares no members of its own.
 */
public interface RenriZaBookingDoneView extends Binder<RenriZaBookingDoneActivity> {
    interface RenriZaBookingDoneViewCallback extends Listener<RenriZaBookingDoneActivity> {

    }
}
