/*
 * Carries the arguments of an appointment flow step between Android components as a Parcelable.
 * writeToParcel writes the link, title, subtitle, optional parameter map and the two enums in a
 * fixed order. CREATOR reads them back in that same order, so any new field must be added at the
 * same position in both.
 */
package app.appointment

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.mappers.LinkType
import app.session2.Route

/*** Required Arguments for appointment flow elements. */
    class AppointmentFlowArgs(
    var uri: Uri?,
    var title: String?,
    var subtitle: String?,
    var parameters: HashMap<String, String>?,
    var screen: Route,
    var flowType: LinkType
) : Parcelable {

    /** The deep link's route, as the session shell switches on it. */
    fun getType(): Route = screen

    /** The deep link's query parameters. */
    fun getParams(): HashMap<String, String>? = parameters

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(title)
        out.writeString(subtitle)
        val parameters = this.parameters
        // A leading 0 or 1 flag tells the reader whether a map follows. A present map is written
        // as its size and then each key and value, so an empty map (flag 1, size 0) comes back as
        // an empty map, not null.
        if (parameters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(parameters.size)
            for (entry in parameters.entries) {
                out.writeString(entry.key)
                out.writeString(entry.value)
            }
        }
        // Enums are written by their constant name. The reader rebuilds them with valueOf, which
        // throws IllegalArgumentException for a name that matches no constant.
        out.writeString(screen.name)
        out.writeString(flowType.name)
    }

    companion object CREATOR : Parcelable.Creator<AppointmentFlowArgs> {
        override fun createFromParcel(parcel: Parcel): AppointmentFlowArgs {
            val uri = parcel.readParcelable<Uri>(AppointmentFlowArgs::class.java.classLoader)
            val title = parcel.readString()
            val subtitle = parcel.readString()
            val parameters = if (parcel.readInt() == 0)
                null
            else {
                val size = parcel.readInt()
                // readString can return null, so the map is built with nullable types and then
                // cast to the declared non-null type without checking each entry.
                val map = HashMap<String?, String?>(size)
                for (i in 0 until size) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    map[key] = value
                }
                @Suppress("UNCHECKED_CAST")
                map as HashMap<String, String>
            }
            val screen = Route.valueOf(parcel.readString()!!)
            val flowType = LinkType.valueOf(parcel.readString()!!)
            return AppointmentFlowArgs(uri, title, subtitle, parameters, screen, flowType)
        }

        override fun newArray(size: Int): Array<AppointmentFlowArgs?> {
            return arrayOfNulls(size)
        }
    }
}
