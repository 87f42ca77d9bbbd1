/*
 * Wraps a native remote-renderer handle so callers can read its id and name, pause or resume it,
 * and ask whether it is paused or whether resuming is allowed. Each method passes the stored
 * handle to a native method and returns the answer. The handle comes from constructCopyNative and
 * is destroyed once by dispose.
 */
package com.mibevo.MibevoClient.Device;

/**
 * This class allows to control other participants rendering in a conference.
 */
public class RemoteRenderer
    {
        /**
         * Zero once dispose has run; the getters and pause or resume then pass zero to native
         * code.
         */
        private long objPtr;

        /**
         * Starts empty; getId and getName ask the native object instead of reading these fields.
         */
        public String id = new String();

        public String name = new String();

        /**
         * Resetting to zero after destruction lets finalize call this again without a second
         * destructNative.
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

        public boolean isPaused()
        {
            boolean ret = isPausedNative(objPtr);
            return ret;
        }

        public RemoteRenderer(long obj)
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
         * pause and resume each return the native boolean; the Java object keeps no paused flag,
         * so isPaused always asks the native side.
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
