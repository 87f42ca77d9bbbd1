/*
 * Static setters that write a slot presenter and a screen tracker, held in the rxRouter field,
 * into an AppointmentBookingDoneFragment.
 */
package app.careprovider;

import app.booking.mvp.SlotPresenter;

import app.util.ScreenTracker;

public final class ScheduleFieldBinder {
	public static final void setPresenter(AppointmentBookingDoneFragment target,
			SlotPresenter presenter) {
		target.presenter = presenter;
	}

	public static final void setRxRouter(AppointmentBookingDoneFragment target,
			ScreenTracker rxRouter) {
		target.rxRouter = rxRouter;
	}
}
