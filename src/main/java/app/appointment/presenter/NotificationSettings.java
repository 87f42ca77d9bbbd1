package app.appointment.presenter;

import app.presenter2.ErrorHandlingPresenter;

/**
 * Presenter contract of the booking confirmation step: shows the booking summary (submit) and
 * books the chosen slot (reserve).
 */
public abstract class NotificationSettings extends ErrorHandlingPresenter<AppointmentBookConfirmView> {

    public abstract void submit();

    public abstract void reserve();
}
