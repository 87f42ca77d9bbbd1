/*
 * A parcelable value that holds an action type, an optional video call type and optional metadata,
 * with equality and hashing over all three fields. writeToParcel and ActionCreator must stay in
 * step. The layout is a string, then a 0/1 presence flag before each nullable member, with the
 * enum written by its name and the metadata by its own writeToParcel.
 */
package com.rennevo.appointments.model

import android.os.Parcel
import android.os.Parcelable

class Action(val actionType: String?, val accessMethod: VideoCallType?, val metadata: Metadata?) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Action) return false

        if (actionType != other.actionType) return false
        if (accessMethod != other.accessMethod) return false
        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, and each step multiplies by 31 before adding the next field's
        // hash.
        var result = actionType?.hashCode() ?: 0
        result = 31 * result + (accessMethod?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Action(actionType=$actionType, accessMethod=$accessMethod, metadata=$metadata)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionType)
        if (accessMethod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by constant name, so on reading, valueOf throws IllegalArgumentException if a
            // written name no longer exists in VideoCallType.
            dest.writeString(accessMethod.name)
        }
        if (metadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            metadata.writeToParcel(dest, flags)
        }
    }

    class ActionCreator : Parcelable.Creator<Action> {
        override fun createFromParcel(source: Parcel): Action {
            // Kotlin evaluates these arguments left to right, which matches the write order:
            // string, flag, name, flag, metadata.
            return Action(
                source.readString(),
                if (source.readInt() == 0) null else VideoCallType.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else Metadata.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Action> = ActionCreator()
    }

}
