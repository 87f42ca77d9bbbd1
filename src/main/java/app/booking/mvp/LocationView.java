/*
 * View contract for the location step: moving and zooming the map, showing distance, location
 * lists and provider details, and reporting empty, missing or failed locations.
 */
package app.booking.mvp;

import app.appointment.BookingService;
import app.appointment.CareProviderModel;
import app.appointment.ItemCollection;
import app.appointment.LocationSearchType;
import app.schedule.dialog.BaseView;

import com.google.android.gms.maps.model.LatLng;

public interface LocationView extends BaseView {
    void hideLocationPicker();

    void hideProgress();

    void moveMapTo(LatLng latLng);

    void showDistance(Double distance, String placeName);

    void showEmptyLocations();

    void showLocationError();

    void showLocationList(String locationName, LocationSearchType locationSearchType);

    void showNoLocations();

    void showProviderDetails(ItemCollection itemCollection);

    void showProviderLocation(CareProviderModel careProviderModel, boolean isConfirmed, BookingService bookingService);

    void showZoom(double zoom);
}
