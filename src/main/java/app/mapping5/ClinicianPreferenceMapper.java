/*
 * Copies an Organisation's latitude and longitude into a new GeoLocation. A null Organisation
 * gives null, so AppointmentMapper can pass an absent venue straight through.
 */
package app.mapping5;

import app.mapper3.Mapper;
import app.model7.Organisation;
import com.rennevo.appointments.model.GeoLocation;

public class ClinicianPreferenceMapper extends Mapper<Organisation, GeoLocation> {

    @Override
    public GeoLocation toModel(Organisation preference) {
        if (preference == null)
            return null;

        GeoLocation geoLocation = new GeoLocation();
        geoLocation.setLatitude(preference.getLatitude());
        geoLocation.setLongitude(preference.getLongitude());

        return geoLocation;
    }

    @Override
    public Organisation toDto(GeoLocation preferenceModel) {
        return null;
    }
}
