package app.di5;

import com.rennevo.renriza.activity.RenriZaBookingDoneActivity;

import dagger.android.AndroidInjector;

/**
 * Binds RenriZaBookingDoneActivity. The nested callback declares no members of its own.
 */
public interface RenriZaBookingDoneView extends AndroidInjector<RenriZaBookingDoneActivity> {
    interface RenriZaBookingDoneViewCallback extends AndroidInjector.Factory<RenriZaBookingDoneActivity> {

    }
}
