/*
 * View contract for the booking screen: success or failure of a booking, provider and service
 * details, delivery methods within a search radius, and times for a location search type. The
 * nested defaults class lets a caller omit the radius arguments by passing a bit mask, and the
 * matching interface method is then called with the filled-in values.
 */
package app.booking.mvp;

import app.appointment.CareProviderModel;
import app.appointment.DeliveryMethod;
import app.appointment.LocationCoordinates;
import app.appointment.LocationSearchType;
import app.schedule.dialog.BaseView;

import java.util.List;

public interface BookingView extends BaseView {
    void hideBooking();

    void showBookingFailed();

    void showBookingSuccess(LocationCoordinates locationCoordinates);

    void showProviderWithRadius(CareProviderModel careProviderModel, int i, double d);

    void showServiceDetails(CareProviderModel careProviderModel, boolean confirmed);

    void showServices(List<? extends DeliveryMethod> deliveryMethods, LocationCoordinates locationCoordinates, int searchRadius);

    void showTimes(LocationSearchType locationSearchType);

    /**
     * Default-argument helpers. Bit 2 of the mask sets the int to 300 and bit 4 sets the double to
     * 300.0, so mask 6 calls showProviderWithRadius(model, 300, 300.0). A non-null handler always
     * throws.
     */
    public static final class BookingViewDefaults {
        public static void showProviderWithRadiusDefault(BookingView bookingView, CareProviderModel careProviderModel, int i, double d, int mask, Object handler) {
            if (handler == null) {
                // Bit 1 is never checked, so the model argument always passes through unchanged.
                if ((mask & 2) != 0) {
                    i = 300;
                }
                if ((mask & 4) != 0) {
                    d = 300.0d;
                }
                bookingView.showProviderWithRadius(careProviderModel, i, d);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateProviderList");
        }

        /**
         * Only bit 4 is read here. For example, mask 4 with a radius of 50 calls
         * showServices(list, coordinates, 300), while mask 0 keeps 50 and other bits change
         * nothing.
         */
        public static void showServicesDefault(BookingView bookingView, List deliveryMethods, LocationCoordinates locationCoordinates, int searchRadius, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    searchRadius = 300;
                }
                bookingView.showServices(deliveryMethods, locationCoordinates, searchRadius);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateServiceDeliveryMethod");
        }
    }
}
