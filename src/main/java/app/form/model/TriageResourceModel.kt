/*
 * Parcelable triage resource record that encodes its nullable non-string fields with a presence
 * marker int. writeToParcel and the creator must handle fields in the same order, so any change to
 * one needs the matching change in the other.
 */
package app.form.model

import android.os.Parcel
import android.os.Parcelable

data class TriageResourceModel(
        val resourceId: Int,
        val topicId: Int,
        val topicName: String,
        val topicResourceType: ResourceType?,
        val name: String?,
        val description: String?,
        val link: String?,
        val ceMarked: Boolean?): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(resourceId)
            writeInt(topicId)
            writeString(topicName)
            // A set type writes 1 and then its constant name; null writes only 0.
            topicResourceType?.apply {
                writeInt(1)
                // The type is stored by name, so the reader's valueOf throws if no constant with
                // that name exists when the parcel is read.
                writeString(this.name)
            } ?: writeInt(0)
            writeString(name)
            writeString(description)
            writeString(link)
            // A set Boolean takes two ints, for example true writes 1 then 1 and false writes 1
            // then 0; null writes only 0.
            ceMarked?.apply {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            } ?: writeInt(0)
        }
    }

    class TriageResourceModelCreator : Parcelable.Creator<TriageResourceModel> {
        override fun createFromParcel(parcel: Parcel): TriageResourceModel {
            // Arguments are read in writeToParcel's order. topicName is asserted non-null because
            // the writer always writes the non-null topicName.
            return TriageResourceModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    when (parcel.readInt()) {
                        0 -> null
                        else -> ResourceType.valueOf(parcel.readString()!!)
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    })
        }

        override fun newArray(size: Int): Array<TriageResourceModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TriageResourceModel> = TriageResourceModelCreator()
    }
}
