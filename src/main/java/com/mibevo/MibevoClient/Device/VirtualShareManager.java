/*
 * Wraps a native handle that receives state events for a local monitor or local window share, plus
 * a media-failure event, each tied to an Endpoint. Each method forwards the stored handle and its
 * arguments to a native method and returns the boolean result. The handle comes from
 * constructCopyNative, and dispose, also called from finalize, destroys it once.
 */
package com.mibevo.MibevoClient.Device;

import com.mibevo.MibevoClient.Endpoint.Endpoint;

public class VirtualShareManager
    {
        /**
         * Zero after dispose; later event calls then pass zero.
         */
        private long objPtr;

        /**
         * Resetting to zero after destruction means a second call does not destroy the native
         * object again.
         */
        protected void dispose()
        {
            if (objPtr != 0)
            {
                destructNative(objPtr);
            }
            objPtr = 0;
        }

        public long GetObjectPtr()
        {
            return objPtr;
        }

        public VirtualShareManager(long obj)
        {
            objPtr = constructCopyNative(obj);
        }

        @Override
        protected void finalize() throws Throwable
        {
            try
            {
                dispose();
            }
            finally
            {
                super.finalize();
            }
        }

        /**
         * The endpoint, monitor and state go to native code unchanged; localWindowShareEvent works
         * the same way for a window share.
         */
        public boolean localMonitorEvent(Endpoint endpoint, LocalMonitor localMonitor, Device.DeviceState deviceState)
        {
            boolean ret = localMonitorEventNative(objPtr, endpoint, localMonitor, deviceState);
            return ret;
        }

        public boolean localWindowShareEvent(Endpoint endpoint, LocalWindowShare localWindowShare, Device.DeviceState deviceState)
        {
            boolean ret = localWindowShareEventNative(objPtr, endpoint, localWindowShare, deviceState);
            return ret;
        }

        /**
         * Carries only the endpoint, with no device or state.
         */
        public boolean mediaFailedEvent(Endpoint endpoint)
        {
            boolean ret = mediaFailedEventNative(objPtr, endpoint);
            return ret;
        }


        // native JNI methods
        private native boolean localMonitorEventNative(long obj, Endpoint endpoint, LocalMonitor localMonitor, Device.DeviceState deviceState);
        private native boolean localWindowShareEventNative(long obj, Endpoint endpoint, LocalWindowShare localWindowShare, Device.DeviceState deviceState);
        private native boolean mediaFailedEventNative(long obj, Endpoint endpoint);

        private native long constructCopyNative(long obj);
        private native void destructNative(long obj);
    }
