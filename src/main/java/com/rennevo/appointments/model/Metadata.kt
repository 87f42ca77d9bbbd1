/*
 * Three optional instruction and reason strings that travel inside Action's parcel and take part
 * in Action's equality. Equality, hashing and toString cover all three fields. The parcel form is
 * the three strings in declaration order, with no presence flags, because writeString and
 * readString carry null themselves.
 */
package com.rennevo.appointments.model

import android.os.Parcel
import android.os.Parcelable

class Metadata(
    val joinInstructions: String?,
    val reason: String?,
    val videoNotSupportedInstruction: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Metadata) return false

        if (joinInstructions != other.joinInstructions) return false
        if (reason != other.reason) return false
        if (videoNotSupportedInstruction != other.videoNotSupportedInstruction) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls hash as 0 and each later field is mixed in with a multiplier of 31, so equal
        // objects by equals always get equal hashes.
        var result = joinInstructions?.hashCode() ?: 0
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (videoNotSupportedInstruction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Metadata(joinInstructions=$joinInstructions, reason=$reason, videoNotSupportedInstruction=$videoNotSupportedInstruction)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here must match the three readString calls in MetadataCreator, since the
        // fields are read back by position alone.
        dest.writeString(joinInstructions)
        dest.writeString(reason)
        dest.writeString(videoNotSupportedInstruction)
    }

    class MetadataCreator : Parcelable.Creator<Metadata> {
        override fun createFromParcel(source: Parcel): Metadata {
            // All three values may come back null, matching the nullable constructor parameters.
            return Metadata(source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<Metadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Metadata> = MetadataCreator()
    }

}
