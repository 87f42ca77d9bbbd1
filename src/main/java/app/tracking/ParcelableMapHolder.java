/*
 * Parcelable object that exposes its properties as a map from string keys to values.
 */
package app.tracking;

import android.os.Parcelable;

import java.util.Map;

public interface ParcelableMapHolder extends Parcelable {

    Map<String, Object> getProperties();
}
