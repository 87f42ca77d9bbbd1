package com.mibevo.MibevoClient.Meeting;

import com.mibevo.MibevoClient.MeetingAttendee;

import java.util.ArrayList;

/**
 * @brief Class for receiving meeting attendee search results.
 */
public abstract class MeetingFeedback {

    /**
     * Zero means no native object is held.
     */
    private long objPtr = 0;

    private native long constructNative();

    private native void destructNative(long objPtr);

    public MeetingFeedback() {
        objPtr = constructNative();
    }

    protected void dispose() {
        if (objPtr != 0) {
            destructNative(objPtr);
        }
        // Zeroing the handle makes repeat calls, including the one from finalize, skip the native
        // destroy.
        objPtr = 0;
    }

    public long GetObjectPtr() {
        return objPtr;
    }

    protected void finalize() throws Throwable {
        try {
            // Frees the native object if dispose was not called earlier.
            dispose();
        } finally {
            super.finalize();
        }
    }

    /**
     * Callback delivering the results of a meeting attendee search.
     * \param meeting Source Meeting object.
     */
    public abstract void getMeetingAttendeeResults(Meeting meeting,
                                                   ArrayList<MeetingAttendee>foundAttendees, MeetingAttendeesSearchResult error, int startIndex, int totalAttendees);
}
