/*
 * Flow view that shows one booking step for a given user and provider id.
 */
package app.booking.mvp;

import app.navigation2.FlowView;
import app.user.UserModel;

public interface BookingFlowView extends FlowView {
    void showBookingFlowStep(UserModel userModel, String providerId);
}
