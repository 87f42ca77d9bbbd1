/*
 * Wraps a native remote-camera object behind a long handle so callers can read its identity and
 * position, place it in local renderers, drive pan-tilt-zoom control and receive its frames. The
 * constructor stores the handle returned by constructCopyNative. Every public method passes that
 * handle to a matching private native method and returns the result unchanged. Frame and
 * frame-size delivery uses two listener fields: each register method stores a listener and then
 * enables delivery natively, and the public on... methods forward to whichever listener is stored.
 * dispose destroys the handle once and zeroes it.
 */
package com.mibevo.MibevoClient.Device;

import com.mibevo.MibevoClient.Endpoint.Participant;

/**
 * This class represents a remote camera.
 * A uniform Mibevo interface to a remote participant's camera.
 */
public class RemoteCamera
    {
        /**
         * Passed with the renderer to addToLocalRendererNative; the Java side attaches no
         * behaviour of its own to either value.
         */
        public enum RemoteCameraMode
        {
            MIBEVO_REMOTECAMERAMODE_Dynamic,
            MIBEVO_REMOTECAMERAMODE_Static
        }

        public enum RemoteCameraPosition
        {
            MIBEVO_REMOTECAMERAPOSITION_Unknown,
            MIBEVO_REMOTECAMERAPOSITION_Front,
            MIBEVO_REMOTECAMERAPOSITION_Back
        }


        /**
         * Callback for the width and height handed to onFrameSizeUpdate; only one instance is held
         * at a time.
         */
        public interface IRegisterFrameSizeListener
        {
            void onFrameSizeUpdate(long width, long height);
        }

        /**
         * Callback for each frame handed to onRemoteCameraFrame, together with the participant
         * passed with it.
         */
        public interface IRegisterFrameEventListener
        {
            void onRemoteCameraFrame(Participant participant, VideoFrame videoFrame);
        }

        /**
         * Zero means no native object; dispose sets it to zero after destroying the object, and
         * GetObjectPtr and every native call then see zero.
         */
        private long objPtr;

        /**
         * Public and starts empty; getId and getName query the native object instead of reading
         * this field or name.
         */
        public String id = new String();

        public String name = new String();

        /**
         * Destroys the native object only when the handle is nonzero, then zeroes it, so a second
         * call, such as the one from finalize after an explicit dispose, does not destroy it
         * twice.
         */
        protected void dispose()
        {
            if (objPtr != 0)
            {
                destructNative(objPtr);
            }
            objPtr = 0;
        }

        /**
         * Holds the last listener passed to registerFrameSizeListener; it is null until then.
         */
        private IRegisterFrameSizeListener RegisterFrameSizeListener;

        private IRegisterFrameEventListener RegisterFrameEventListener;

        /**
         * Forwards a size to the stored listener; with no listener stored, the call does nothing.
         */
        public void onFrameSizeUpdate(long width, long height)
        {
            if (RegisterFrameSizeListener != null)
            {
                RegisterFrameSizeListener.onFrameSizeUpdate(width, height);
            }
        }

        public void onRemoteCameraFrame(Participant participant, VideoFrame videoFrame)
        {
            if (RegisterFrameEventListener != null)
            {
                RegisterFrameEventListener.onRemoteCameraFrame(participant, videoFrame);
            }
        }

        /**
         * The listener is stored before the native call and stays stored even if that call returns
         * false; calling again replaces the previous listener.
         */
        public boolean registerFrameEventListener(IRegisterFrameEventListener listener)
        {
            this.RegisterFrameEventListener = listener;
            boolean ret = registerFrameEventListenerNative(objPtr);
            return ret;
        }

        public boolean unregisterFrameEventListener()
        {
            boolean ret = unregisterFrameEventListenerNative(objPtr);
            return ret;
        }

        public boolean registerFrameSizeListener(IRegisterFrameSizeListener listener)
        {
            this.RegisterFrameSizeListener = listener;
            boolean ret = registerFrameSizeListenerNative(objPtr);
            return ret;
        }

        public boolean unregisterFrameSizeListener()
        {
            boolean ret = unregisterFrameSizeListenerNative(objPtr);
            return ret;
        }

        public long GetObjectPtr()
        {
            return objPtr;
        }

        /**
         * Both the renderer and the mode go to the native call unchanged, and its long result is
         * returned as is.
         */
        public long addToLocalRenderer(LocalRenderer renderer, RemoteCameraMode mode)
        {
            long ret = addToLocalRendererNative(objPtr, renderer, mode);
            return ret;
        }

        /**
         * streamId is handed to the native call as its localRenderingStreamId argument, along with
         * the x, y, width and height of the rectangle; Java checks none of them.
         */
        public boolean setPositionInLocalRenderer(LocalRenderer renderer, int x, int y, int width, int height, long streamId)
        {
            boolean ret = setPositionInLocalRendererNative(objPtr, renderer, x, y, width, height, streamId);
            return ret;
        }

        public boolean removeFromLocalRenderer(LocalRenderer renderer)
        {
            boolean ret = removeFromLocalRendererNative(objPtr, renderer);
            return ret;
        }

        /**
         * The index goes to native code unchecked, so any bounds rule is enforced there.
         */
        public long getLocalRenderingStreamId(int index)
        {
            long ret = getLocalRenderingStreamIdNative(objPtr, index);
            return ret;
        }


        /**
         * The object keeps the value returned by constructCopyNative, not obj itself.
         */
        public RemoteCamera(long obj)
        {
            objPtr = constructCopyNative(obj);
        }

        /**
         * Runs dispose when the object is finalized, and calls super.finalize in finally so that
         * it runs even if dispose throws.
         */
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

        public CameraControlCapabilities getControlCapabilities()
        {
            CameraControlCapabilities ret = getControlCapabilitiesNative(objPtr);
            return ret;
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

        public RemoteCameraPosition getPosition()
        {
            RemoteCameraPosition ret = getPositionNative(objPtr);
            return ret;
        }

        public boolean isControllable()
        {
            boolean ret = isControllableNative(objPtr);
            return ret;
        }

        public boolean showCameraControl(boolean floating)
        {
            boolean ret = showCameraControlNative(objPtr, floating);
            return ret;
        }

        public boolean controlPTZStart(CameraControlCapabilities.CameraControlDirection direction, long speed)
        {
            boolean ret = controlPTZStartNative(objPtr, direction, speed);
            return ret;
        }

        public boolean controlPTZStop()
        {
            boolean ret = controlPTZStopNative(objPtr);
            return ret;
        }

        /**
         * The three deltas are passed unchanged as signed ints; no range check is made in Java.
         */
        public boolean controlPTZNudge(int panDelta, int tiltDelta, int zoomDelta)
        {
            boolean ret = controlPTZNudgeNative(objPtr, panDelta, tiltDelta, zoomDelta);
            return ret;
        }


        // native JNI methods
        private native String getIdNative(long obj);
        private native String getNameNative(long obj);
        private native RemoteCameraPosition getPositionNative(long obj);
        private native boolean isControllableNative(long obj);
        private native long getLocalRenderingStreamIdNative(long obj, int index);
        private native long addToLocalRendererNative(long obj, LocalRenderer renderer, RemoteCameraMode mode);
        private native boolean removeFromLocalRendererNative(long obj, LocalRenderer renderer);
        private native boolean setPositionInLocalRendererNative(long obj, LocalRenderer renderer, int x, int y, int width, int height, long localRenderingStreamId);
        private native CameraControlCapabilities getControlCapabilitiesNative(long obj);
        private native boolean showCameraControlNative(long obj, boolean floating);
        private native boolean controlPTZStartNative(long obj, CameraControlCapabilities.CameraControlDirection direction, long speed);
        private native boolean controlPTZStopNative(long obj);
        private native boolean controlPTZNudgeNative(long obj, int panDelta, int tiltDelta, int zoomDelta);
        private native boolean registerFrameEventListenerNative(long obj);
        private native boolean unregisterFrameEventListenerNative(long obj);
        private native boolean registerFrameSizeListenerNative(long obj);
        private native boolean unregisterFrameSizeListenerNative(long obj);

        /**
         * constructCopyNative is called only from the constructor, and destructNative only from
         * dispose, with a nonzero handle.
         */
        private native long constructCopyNative(long obj);
        private native void destructNative(long obj);
    }
