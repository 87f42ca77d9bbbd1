/*
 * Abstract error-handling presenter for finding care by location. Subclasses load providers for
 * flow arguments with an optional radius and pin area, and react to map camera moves, address and
 * search picks, and provider selection or deselection. They also refresh the location and show or
 * hide the map. The static helper lets callers omit the radius and area by mask before the
 * abstract loader runs.
 */
package app.booking.mvp;

import app.appointment.AppointmentFlowArgs;
import app.appointment.BookingService;
import app.presenter2.ErrorHandlingPresenter;
import app.presenter3.ServiceCareProviderPresenter.CareProviderSearchArgs;

import com.google.android.gms.maps.model.LatLng;

public abstract class LocationPresenter extends ErrorHandlingPresenter<LocationView> {
    public abstract void loadProviders(AppointmentFlowArgs appointmentFlowArgs, Double radius, String areaFromPin);

    public abstract void refreshLocation();

    public abstract void hideMap();

    public abstract void showMap();

    public abstract void onAddressSelected(BookingService bookingService);

    public abstract void onMapCameraChanged(boolean isUserInteracting, LatLng latLng);

    public abstract void onSearchResult(BookingService bookingService);

    public abstract void onProviderSelected(CareProviderSearchArgs careProviderSearchArgs);

    public abstract void onProviderDeselected(CareProviderSearchArgs careProviderSearchArgs);

    /**
     * Fills defaults from a bit mask: bit 2 sets radius to null and bit 4 sets areaFromPin to
     * null, while other bits are ignored. Mask 6 calls loadProviders(args, null, null). A non-null
     * handler always throws.
     */
    public static void loadProvidersDefault(LocationPresenter locationPresenter, AppointmentFlowArgs appointmentFlowArgs, Double radius, String areaFromPin, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 2) != 0) {
                radius = null;
            }
            if ((mask & 4) != 0) {
                areaFromPin = null;
            }
            // Example: mask 2 with radius 5.0 and a pin area calls loadProviders(args, null,
            // area). Bit 1 is not read, so the flow arguments always pass through unchanged.
            locationPresenter.loadProviders(appointmentFlowArgs, radius, areaFromPin);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDeepLinkInfoAndLoadProviderList");
    }
}
