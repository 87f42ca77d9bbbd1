// Stand-in for the Dorsalin SDK's NotificationData (com.dorsalin.sdk, no coordinates, not served): only the members the app calls.
package com.dorsalin.sdk.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * The attributes of a push notification, passed along in intents as a Parcelable.
 */
public class NotificationData implements Parcelable {

    private final HashMap<String, Object> attributes;

    public NotificationData(HashMap<String, Object> attributes) {
        this.attributes = attributes != null ? attributes : new HashMap<String, Object>();
    }

    public HashMap<String, Object> getAttributes() {
        return attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(attributes);
    }

    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel source) {
            HashMap<String, Object> attributes = new HashMap<>();
            source.readMap(attributes, NotificationData.class.getClassLoader());
            return new NotificationData(attributes);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };
}
