/*
 * Parcelable triage topic. Its nullable id is written as a presence int followed by the value, and
 * then the name and description are written as strings.
 */
package app.form.model

import android.os.Parcel
import android.os.Parcelable

data class TriageTopicModel(
        val id: Int?,
        val name: String?,
        val description: String?): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // For example, id 5 writes 1 then 5, while a null id writes only 0. The reader must
            // therefore read the second int only after a non-zero marker.
            when (id) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(id)
                }
            }
            writeString(name)
            writeString(description)
        }
    }

    class TriageTopicModelCreator : Parcelable.Creator<TriageTopicModel> {
        override fun createFromParcel(parcel: Parcel): TriageTopicModel {
            return TriageTopicModel(
                    id = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    name = parcel.readString(),
                    description = parcel.readString())
        }

        override fun newArray(size: Int): Array<TriageTopicModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TriageTopicModel> = TriageTopicModelCreator()
    }
}
