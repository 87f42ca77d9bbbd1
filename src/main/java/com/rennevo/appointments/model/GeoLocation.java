/*
 * Holds a latitude and longitude pair that Android can pass between components as a Parcelable. A
 * new instance starts at 0, 0 until the setters run.
 */
package com.rennevo.appointments.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoLocation implements Parcelable {
    private double latitude;
    private double longitude;

    public static final Parcelable.Creator<GeoLocation> CREATOR
            = new Parcelable.Creator<GeoLocation>() {
        @Override
        public GeoLocation createFromParcel(Parcel in) {
            return new GeoLocation(in);
        }

        @Override
        public GeoLocation[] newArray(int size) {
            return new GeoLocation[size];
        }
    };

    /**
     * Reads latitude before longitude, matching the order writeToParcel writes them. Swapping
     * either side would exchange the two values.
     */
    protected GeoLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }



    public GeoLocation() {}

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Zero, because the parcel holds only two doubles and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
