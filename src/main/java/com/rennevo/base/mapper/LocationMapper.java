/*
 * Builds a LocationCode from the code and name of a LocationData. The reverse direction does not
 * rebuild the data and always returns null.
 */
package com.rennevo.base.mapper;

import app.messages3.LocationCode;
import app.messages2.LocationData;
import app.mapper3.Mapper;

public class LocationMapper extends Mapper<LocationData, LocationCode> {

    @Override
    public LocationCode map(LocationData oldData) {
        return new LocationCode(oldData.getCode(), oldData.getName());
    }

    @Override
    public LocationData reverse(LocationCode newData) {
        return null;
    }
}
