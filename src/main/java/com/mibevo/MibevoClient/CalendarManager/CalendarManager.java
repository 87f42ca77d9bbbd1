package com.mibevo.MibevoClient.CalendarManager;

import com.mibevo.MibevoClient.CalendarSchedule.Calendar;
import com.mibevo.MibevoClient.CalendarSchedule.CalendarFeedback;

import java.util.ArrayList;

/**
 * CalendarManager Class
 */
public class CalendarManager {
    /**
     * Native handle for this manager. 0 means none is held, either after dispose or if
     * construction returned 0.
     */
    private long objPtr;

    /**
     * Keeps the handle returned by constructCopyNative, not the objPtr argument, and dispose
     * destructs only that stored handle.
     */
    public CalendarManager(long objPtr){
        this.objPtr = constructCopyNative(objPtr);
    }

    /**
     * Creates a new native manager bound to cb.
     */
    public CalendarManager(CalendarManagerFeedback cb){
        objPtr = constructNative(cb);
    }

    /**
     * Safe to repeat because the handle is zeroed after the first call, so a later finalize never
     * destructs it twice. Methods called afterwards pass 0 as the handle.
     */
    protected void dispose() {
        if (objPtr != 0) {
            destructNative(objPtr);
        }
        objPtr = 0;
    }

    /**
     * Calendar Manager Result
     */
    public enum CalendarManagerGetServicesResult {
        MIBEVO_CALENDARMANAGERGETSERVICESRESULT_SUCCESS, MIBEVO_CALENDARMANAGERGETSERVICESRESULT_MiscError
    }

    /**
     * Get Object Ptr
     *
     * @return long Object pointer
     */
    public long GetObjectPtr() {
        return objPtr;
    }

    /**
     * Create Calendar Instance of specified serviceType/calendarUrl/calendarUserName
     *
     * @param cb            feedback callback
     * @param serviceType   service type
     * @param calendarUrl   calendar url
     * @param calendarUserName  calendar username
     *
     * @return  boolean true if creating the instance is successful, or false otherwise
     */
    public boolean createCalendarInstance(CalendarFeedback cb, String serviceType, String calendarUrl, String calendarUserName) {
        return createCalendarInstanceNative(objPtr, cb, serviceType, calendarUrl, calendarUserName);
    }

    /**
     * Destroy Calendar Instance
     * @param calendar      Calendar Instance
     * @return              boolean result
     */
    public boolean destroyCalendarInstance(Calendar calendar) {
        return destroyCalendarInstanceNative(objPtr, calendar);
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

    /**
     * Get Calendar Registered Services
     *
     * @param services returned calendar registered services
     *
     * @return boolean true if call is successful, or false otherwise
     */
    public boolean getCalendarRegisteredServices(ArrayList<String> services) {
        return getCalendarRegisteredServicesNative(objPtr, services);
    }

    /**
     * Register Calendar Service
     *
     * @param serviceType service type
     * @param servicePath service path
     *
     * @return boolean true if the service was registered successfully, or false otherwise
     */
    public boolean registerCalendarService(String serviceType, String servicePath) {
        return registerCalendarServiceNative(objPtr, serviceType, servicePath);
    }

    /**
     * Get Calendar Registered Services Async callback
     */
    private IGetCalendarRegisteredServicesAsync GetCalendarRegisteredServicesAsync;

    public interface IGetCalendarRegisteredServicesAsync {
        /**
         * Get Services Complete callback
         *
         * @param registeredServices   returned calendar registered services
         * @param result               call result
         */
        void onGetServicesComplete(ArrayList<String> registeredServices, CalendarManagerGetServicesResult result);
    }

    /**
     * Get Calendar Registered Services Async
     *
     * @param cb asynchronous callback
     *
     * @return boolean true if call is successful, or false otherwise
     */
    public boolean getCalendarRegisteredServicesAsync(IGetCalendarRegisteredServicesAsync cb) {
        GetCalendarRegisteredServicesAsync = cb;
        // The callback is stored before the native call so that a completion raised during or
        // right after the call finds it. There is one slot, so each request replaces the previous
        // callback, and a late completion for an earlier request goes to the newest one.
        return getCalendarRegisteredServicesAsyncNative(objPtr);
    }

    /**
     * Callback for GetCalendarRegisteredServicesAsync
     *
     * @param registeredServices   returned calendar registered services
     * @param result               call result
     */
    public void onGetServicesComplete(ArrayList<String> registeredServices, CalendarManagerGetServicesResult result) {
        // A completion that arrives while no callback has been set is dropped.
        if (GetCalendarRegisteredServicesAsync != null) {
            GetCalendarRegisteredServicesAsync.onGetServicesComplete(registeredServices, result);
        }
    }

    private native long constructNative(CalendarManagerFeedback cb);

    private native long constructCopyNative(long cb);

    private native boolean createCalendarInstanceNative(long objPtr, CalendarFeedback cb, String serviceType, String calendarUrl, String calendarUserName);

    private native boolean destroyCalendarInstanceNative(long objPtr, Calendar calendar);

    private native void destructNative(long objPtr);

    private native boolean getCalendarRegisteredServicesNative(long objPtr, ArrayList<String> services);

    private native boolean getCalendarRegisteredServicesAsyncNative(long objPtr);

    private native boolean registerCalendarServiceNative(long objPtr, String serviceType, String servicePath);
}
