/*
 * Parcelable item with a property map, a code and a selection setter that returns a
 * ParcelableCodeItem.
 */
package app.tracking;

import android.os.Parcelable;

public interface ParcelableCodeItem extends ParcelableMapHolder, Parcelable {

    ParcelableCodeItem setSelected(boolean selected);

    void setCode(String code);

    String getCode();
}
