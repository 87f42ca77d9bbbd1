/*
 * Wraps a native remote-speaker handle so callers can read its id and name, pause or resume it,
 * and ask whether it is paused or whether resuming is allowed. The constructor stores the handle
 * from constructCopyNative. Each method forwards it to a native method and returns the result
 * unchanged. dispose destroys the handle at most once.
 */
package com.mibevo.MibevoClient.Device;

/**
 * This class allows to control other participants speakers in a conference.
 */
public class RemoteSpeaker
    {
        /**
         * Zero after dispose; later calls hand zero to the native methods.
         */
        private long objPtr;

        /**
         * The nonzero check and the reset together make repeated calls, including the one from
         * finalize, destroy the native object only once.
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

        public RemoteSpeaker(long obj)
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

        public String getId()
        {
            String ret = getIdNative(objPtr);
            return ret;
        }

        public String getName()
        {
            String ret = getNameNative(objPtr);
            return ret;
        }

        /**
         * Returns the native result; no paused state is cached in Java, so isPaused queries native
         * code each time.
         */
        public boolean pause()
        {
            boolean ret = pauseNative(objPtr);
            return ret;
        }

        public boolean resume()
        {
            boolean ret = resumeNative(objPtr);
            return ret;
        }

        public boolean isClientCanResume()
        {
            boolean ret = isClientCanResumeNative(objPtr);
            return ret;
        }

        public boolean isPaused()
        {
            boolean ret = isPausedNative(objPtr);
            return ret;
        }


        // native JNI methods
        private native String getIdNative(long obj);
        private native String getNameNative(long obj);
        private native boolean pauseNative(long obj);
        private native boolean resumeNative(long obj);
        private native boolean isClientCanResumeNative(long obj);
        private native boolean isPausedNative(long obj);

        private native long constructCopyNative(long obj);
        private native void destructNative(long obj);
    }
