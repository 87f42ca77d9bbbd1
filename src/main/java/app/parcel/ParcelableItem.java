package app.parcel;

import android.os.Parcelable;

/**
 * Same as {@link Parcelable}
 */
public interface ParcelableItem extends Parcelable {

}
