/*
 * Wraps a native calendar object behind a long handle held in objPtr. The constructor gets that
 * handle from constructCopyNative, and every public method passes it as the first argument to a
 * matching native method, returning the native result unchanged. dispose releases the handle and
 * finalize calls dispose, so each instance releases its handle at most once.
 */
package com.mibevo.MibevoClient.CalendarSchedule;

import com.mibevo.MibevoClient.CalendarConnProps;
import com.mibevo.MibevoClient.Meeting.MeetingFeedback;

import java.util.ArrayList;

public class Calendar {
    /**
     * getId, getServiceType and getServiceState read from the native object rather than from these
     * public fields, so assigning a field does not change what those getters return.
     */
    public String id = new String();
    public String serviceType = new String();
    /**
     * values()[0] is the first constant declared in CalendarState.
     */
    public CalendarState serviceState = CalendarState.values()[0];
    private long objPtr;

    /**
     * Stores the handle returned by constructCopyNative, not the one passed in; dispose later
     * releases only that stored handle.
     */
    public Calendar(long objPtr) {
        this.objPtr = constructCopyNative(objPtr);
    }

    public long GetObjectPtr() { return objPtr; }

    public String getId() {
        return getIdNative(objPtr);
    }

    public String getServiceType() {
        return getServiceTypeNative(objPtr);
    }

    public CalendarState getServiceState() {
        return getServiceStateNative(objPtr);
    }

    public boolean connect(ArrayList<CalendarConnProps> connectionProps) {
        return connectNative(objPtr, connectionProps);
    }

    public boolean getCapabilities(ArrayList<CalendarCapabilityKey> keys) {
        return getCapabilitiesNative(objPtr, keys);
    }

    public boolean setSingleSignOn(boolean isEnabled) {
        return setSingleSignOnNative(objPtr, isEnabled);
    }

    public boolean disconnect() {
        return disconnectNative(objPtr);
    }

    public boolean searchMeetingsByDay(int year, int month, int day, String timeZone) {
        return searchMeetingsByDayNative(objPtr, year, month, day, timeZone);
    }

    public MeetingSearchResult searchMeetings(String keyword, String startTime, String endTime, int halfWindowInMinutes, int maxCount) {
        return searchMeetingsNative(objPtr, keyword, startTime, endTime, halfWindowInMinutes, maxCount);
    }

    public boolean createMeetingWithId(String meetingRoomId, MeetingFeedback cb, String passcode) {
        return createMeetingWithIdNative(objPtr, meetingRoomId, cb, passcode);
    }

    /**
     * Releases only a nonzero handle and then sets it to 0, so a second call, such as dispose
     * followed by finalize, does nothing; later methods pass 0 to their native calls.
     */
    protected void dispose() {
        if (objPtr != 0) {
            destructNative(objPtr);
        }
        objPtr = 0;
    }

    /**
     * super.finalize runs in finally, so it still runs if dispose throws.
     */
    protected void finalize() throws Throwable {
        try {
            dispose();
        } finally {
            super.finalize();
        }
    }

    private native long constructCopyNative(long cb);

    private native void destructNative(long objPtr);

    private native String getIdNative(long objPtr);

    private native String getServiceTypeNative(long objPtr);

    private native CalendarState getServiceStateNative(long objPtr);

    private native boolean connectNative(long objPtr, ArrayList<CalendarConnProps> connectionProps);

    private native boolean getCapabilitiesNative(long objPtr, ArrayList<CalendarCapabilityKey> keys);

    private native boolean setSingleSignOnNative(long objPtr, boolean isEnabled);

    private native boolean disconnectNative(long objPtr);

    private native boolean searchMeetingsByDayNative(long objPtr, int year, int month, int day, String timeZone);

    private native MeetingSearchResult searchMeetingsNative(long objPtr, String keyword, String startTime, String endTime, int halfWindowInMinutes, int maxCount);

    private native boolean createMeetingWithIdNative(long objPtr, String meetingRoomId, MeetingFeedback cb, String passcode);
}
