/*
 * Wraps a native remote-microphone object behind a handle, letting callers read its id, name and
 * signal type and add it to or remove it from a LocalSpeaker. The constructor stores the handle
 * from constructCopyNative. Each method forwards that handle to its native counterpart and returns
 * the result. dispose destroys the handle once and resets it to zero, and finalize also calls
 * dispose.
 */
package com.mibevo.MibevoClient.Device;

/**
 * This class represents a remote microphone.
 * A uniform Mibevo interface to a remote participant's microphone.
 */
public class RemoteMicrophone
    {
        public enum RemoteMicrophoneMode
        {
            MIBEVO_REMOTEMICROPHONEMODE_Dynamic,
            MIBEVO_REMOTEMICROPHONEMODE_Static
        }


        /**
         * Zero after dispose; any native call made after that receives zero.
         */
        private long objPtr;

        /**
         * Starts empty; getId and getName query the native object rather than reading this field
         * or name.
         */
        public String id = new String();

        public String name = new String();

        /**
         * Set to the enum's first constant, so the field is not null at construction;
         * getSignalType asks the native object and does not read this field.
         */
        public Device.DeviceAudioSignalType signalType = Device.DeviceAudioSignalType.values()[0];

        /**
         * The zero check plus the reset stop a second dispose, such as the one from finalize, from
         * destroying the handle twice.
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

        /**
         * The speaker and the mode go to native code unchanged; the boolean it returns is the only
         * report of the outcome.
         */
        public boolean addToLocalSpeaker(LocalSpeaker localSpeaker, RemoteMicrophoneMode mode)
        {
            boolean ret = addToLocalSpeakerNative(objPtr, localSpeaker, mode);
            return ret;
        }

        public boolean removeFromLocalSpeaker(LocalSpeaker localSpeaker)
        {
            boolean ret = removeFromLocalSpeakerNative(objPtr, localSpeaker);
            return ret;
        }

        public RemoteMicrophone(long obj)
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

        public Device.DeviceAudioSignalType getSignalType()
        {
            Device.DeviceAudioSignalType ret = getSignalTypeNative(objPtr);
            return ret;
        }


        // native JNI methods
        private native String getIdNative(long obj);
        private native String getNameNative(long obj);
        private native Device.DeviceAudioSignalType getSignalTypeNative(long obj);
        private native boolean addToLocalSpeakerNative(long obj, LocalSpeaker localSpeaker, RemoteMicrophoneMode mode);
        private native boolean removeFromLocalSpeakerNative(long obj, LocalSpeaker localSpeaker);

        private native long constructCopyNative(long obj);
        private native void destructNative(long obj);
    }
