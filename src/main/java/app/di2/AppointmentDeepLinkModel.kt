/*
 * Carries an appointment id and a Route through Android Parcels, with equality over both fields.
 * writeToParcel and the nested creator must use the same field order: first the id string, then a
 * 0/1 flag, then the route's enum name when the flag is 1.
 */
package app.di2

import android.os.Parcel
import android.os.Parcelable
import app.session2.Route

class AppointmentDeepLinkModel(val appointmentId: String?, val deepLinkType: Route?) :
  Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AppointmentDeepLinkModel) return false

    if (appointmentId != other.appointmentId) return false
    if (deepLinkType != other.deepLinkType) return false

    return true
  }

  override fun hashCode(): Int {
    // Each null field adds 0, so two models with both fields null both hash to 0.
    var result = appointmentId?.hashCode() ?: 0
    result = 31 * result + (deepLinkType?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AppointmentDeepLinkModel(appointmentID=$appointmentId, DeepLinkType=$deepLinkType)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(appointmentId)
    // A 0 flag marks a null route, so the reader skips the name instead of passing it to
    // Route.valueOf.
    if (deepLinkType == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(deepLinkType.name)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AppointmentDeepLinkModel> = AppointmentDeepLinkModelCreator()
  }

  class AppointmentDeepLinkModelCreator : Parcelable.Creator<AppointmentDeepLinkModel> {
    override fun createFromParcel(source: Parcel): AppointmentDeepLinkModel {
      return AppointmentDeepLinkModel(
        source.readString(),
        if (source.readInt() == 0) null else Route.valueOf(source.readString()!!),
      )
    }

    override fun newArray(size: Int): Array<AppointmentDeepLinkModel?> {
      return arrayOfNulls(size)
    }
  }
}
