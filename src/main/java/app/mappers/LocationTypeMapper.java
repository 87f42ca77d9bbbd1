/*
 * Translates the view-state location search type into the appointment-layer one, collapsing the
 * four postcode variants into POSTCODE.
 */
package app.mappers;

import app.appointment.LocationSearchType;
import app.mapper3.Mapper;
import app.model4.BookingViewState;

public final class LocationTypeMapper extends Mapper<BookingViewState.LocationSearchType, LocationSearchType> {
    @Override
    public LocationSearchType map(BookingViewState.LocationSearchType locationSearchType) {
        // Null is treated as CUSTOM_GEOLOCATION and so maps to CUSTOM_GEO_LOCATION. Switching on
        // null directly would throw NullPointerException.
        switch (locationSearchType == null ? BookingViewState.LocationSearchType.CUSTOM_GEOLOCATION : locationSearchType) {
            case GEOLOCATION:
                return LocationSearchType.GEOLOCATION;
            case CUSTOM_GEOLOCATION:
                return LocationSearchType.CUSTOM_GEO_LOCATION;
            case CUSTOM_POST_CODE:
            case CUSTOM_HOME_POST_CODE:
            case CUSTOM_PHARMACY_POST_CODE:
            case DEFAULT_POSTCODE:
                return LocationSearchType.POSTCODE;
        }
        // Reached only for a constant that no case lists, and it also gets CUSTOM_GEO_LOCATION.
        return LocationSearchType.CUSTOM_GEO_LOCATION;
    }

    @Override
    public BookingViewState.LocationSearchType reverse(LocationSearchType locationSearchType) {
        return null;
    }
}
