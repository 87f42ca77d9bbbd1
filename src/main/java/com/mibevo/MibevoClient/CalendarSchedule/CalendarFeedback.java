package com.mibevo.MibevoClient.CalendarSchedule;

import com.mibevo.MibevoClient.Meeting.Meeting;
import com.mibevo.MibevoClient.Meeting.MeetingActionResult;
import com.mibevo.MibevoClient.Meeting.MeetingInfo;

import java.util.ArrayList;

/**
 * CalendarFeedback Abstract Class
 */
public abstract class CalendarFeedback {
    /**
     * Native counterpart of this feedback object. Each instance, including every subclass
     * instance, gets its own handle, which is 0 after dispose.
     */
    private long objPtr;

    /**
     * Runs as the implicit super call, so the native object exists before any subclass field
     * initializer or constructor body runs.
     */
    public CalendarFeedback() {
        objPtr = constructNative();
    }

    /**
     * Returns 0 once the object has been disposed.
     */
    public long GetObjectPtr() { return objPtr; }

    /**
     * Connect Result
     *
     * @param calendar              Calendar
     * @param createCode            create result code
     */
    abstract public void connectResult(Calendar calendar, CalendarCreateCode createCode);

    /**
     * Disconnected
     *
     * @param calendar              Calendar
     * @param createCode            create result code
     */
    abstract public void disconnected(Calendar calendar, CalendarCreateCode createCode);

    /**
     * SeriesUpdate
     *
     * @param calendar              Calendar
     * @param meetingInfo           MeetingInfo
     */
    abstract public void seriesUpdate(Calendar calendar, MeetingInfo meetingInfo);

    /**
     * MeetingCreatedByService
     *
     * @param calendar              Calendar
     * @param meetingInfo           MeetingInfo
     */
    abstract public void meetingCreatedByService(Calendar calendar, MeetingInfo meetingInfo);

    /**
     * MeetingUpdatedByService
     *
     * @param calendar              Calendar
     * @param meetingInfo           MeetingInfo
     */
    abstract public void meetingUpdatedByService(Calendar calendar, MeetingInfo meetingInfo);

    /**
     * MeetingRemovedByService
     *
     * @param calendar              Calendar
     * @param meetingInfo           MeetingInfo
     */
    abstract public void meetingRemovedByService(Calendar calendar, MeetingInfo meetingInfo);

    /**
     * MeetingReminder
     *
     * @param calendar              Calendar
     * @param meetingInfo           MeetingInfo
     */
    abstract public void meetingReminder(Calendar calendar, MeetingInfo meetingInfo);

    /**
     * GetMeetingsResult
     *
     * @param calendar              Calendar
     * @param searchResult          MeetingSearchResult
     * @param meetingInfoList       MeetingInfoList
     * @param startTime             startTime
     * @param fetchCount            fetchCount
     */
    abstract public void getMeetingsResult(Calendar calendar, MeetingSearchResult searchResult, ArrayList<MeetingInfo> meetingInfoList, int startTime, int fetchCount);

    /**
     * MeetingCreatedById
     *
     * @param calendar              Calendar
     * @param meeting               Meeting
     * @param meetingActionResult   MeetingActionResult
     * @param meetingRoomId         MeetingRoomId
     */
    abstract public void meetingCreatedById(Calendar calendar, Meeting meeting, MeetingActionResult meetingActionResult, String meetingRoomId);

    /**
     * GetCapabilitiesResult
     *
     * @param calendar              Calendar
     * @param calendarCapabilities  CalendarCapabilities
     * @param capabilityFlags       CapabilityFlags
     */
    abstract public void getCapabilitiesResult(Calendar calendar, ArrayList<CalendarCapabilityKey> calendarCapabilities, ArrayList<String> capabilityFlags);

    /**
     * Safe to repeat because the handle is zeroed after the first destruct, so finalize cannot
     * free it again.
     */
    protected void dispose() {
        if (objPtr != 0) {
            destructNative(objPtr);
        }
        objPtr = 0;
    }
    /**
     * super.finalize sits in finally so it runs even if releasing the native handle throws.
     */
    protected void finalize() throws Throwable {
        try {
            dispose();
        } finally {
            super.finalize();
        }
    }

    private native long constructNative();

    private native void destructNative(long objPtr);
}
