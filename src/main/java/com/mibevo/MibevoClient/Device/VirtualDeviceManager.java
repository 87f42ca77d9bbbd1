/*
 * Wraps a native handle that receives device-state events for a local camera, microphone or
 * speaker, plus a media-failure event, each tied to an Endpoint. Each event method passes the
 * stored handle, the endpoint and, where present, the device and its Device.DeviceState to a
 * native method, then returns the boolean it gets back. The constructor takes the handle from
 * constructCopyNative, and dispose destroys it at most once; finalize also calls dispose.
 */
package com.mibevo.MibevoClient.Device;

import com.mibevo.MibevoClient.Endpoint.Endpoint;

public class VirtualDeviceManager
    {
        /**
         * Zero after dispose; event calls made later hand zero to native code.
         */
        private long objPtr;

        /**
         * Destroys only a nonzero handle and then resets it, so a repeated call from finalize is
         * harmless.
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

        public VirtualDeviceManager(long obj)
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
         * The endpoint, camera and state are passed unchanged, with no null check in Java; the
         * microphone and speaker variants below follow the same pattern.
         */
        public boolean localCameraEvent(Endpoint endpoint, LocalCamera localCamera, Device.DeviceState deviceState)
        {
            boolean ret = localCameraEventNative(objPtr, endpoint, localCamera, deviceState);
            return ret;
        }

        public boolean localMicrophoneEvent(Endpoint endpoint, LocalMicrophone localMicrophone, Device.DeviceState deviceState)
        {
            boolean ret = localMicrophoneEventNative(objPtr, endpoint, localMicrophone, deviceState);
            return ret;
        }

        public boolean localSpeakerEvent(Endpoint endpoint, LocalSpeaker localSpeaker, Device.DeviceState deviceState)
        {
            boolean ret = localSpeakerEventNative(objPtr, endpoint, localSpeaker, deviceState);
            return ret;
        }

        /**
         * Takes only the endpoint; no device or state goes with this event.
         */
        public boolean mediaFailedEvent(Endpoint endpoint)
        {
            boolean ret = mediaFailedEventNative(objPtr, endpoint);
            return ret;
        }


        // native JNI methods
        private native boolean localCameraEventNative(long obj, Endpoint endpoint, LocalCamera localCamera, Device.DeviceState deviceState);
        private native boolean localMicrophoneEventNative(long obj, Endpoint endpoint, LocalMicrophone localMicrophone, Device.DeviceState deviceState);
        private native boolean localSpeakerEventNative(long obj, Endpoint endpoint, LocalSpeaker localSpeaker, Device.DeviceState deviceState);
        private native boolean mediaFailedEventNative(long obj, Endpoint endpoint);

        private native long constructCopyNative(long obj);
        private native void destructNative(long obj);
    }
