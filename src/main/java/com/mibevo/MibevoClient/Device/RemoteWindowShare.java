/*
 * Wraps a native remote window-share handle: callers read its id and name, place it in a
 * LocalRenderer at a given rectangle, and receive its frames through one listener.
 * registerFrameEventListener stores the listener and then enables delivery natively; after that,
 * onRemoteWindowShareFrame forwards each frame and participant to it. The handle comes from
 * constructCopyNative, and dispose destroys it once.
 */
package com.mibevo.MibevoClient.Device;

import com.mibevo.MibevoClient.Endpoint.Participant;

/**
 * This class represents a remote window share.
 * A uniform Mibevo interface to a remote participant's local
 * window share.
 */
public class RemoteWindowShare
    {
        /**
         * Callback receiving a frame together with the participant passed alongside it.
         */
        public interface IRegisterFrameEventListener
        {
            void onRemoteWindowShareFrame(Participant participant, VideoFrame videoFrame);
        }

        /**
         * Zero means no native object; dispose leaves it at zero.
         */
        private long objPtr;

        /**
         * Starts empty; getId and getName query the native object instead of these fields.
         */
        public String id = new String();

        public String name = new String();

        /**
         * Destroys only a nonzero handle and then zeroes it, so finalize after an explicit dispose
         * does no second destruction.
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
         * Null until registerFrameEventListener runs; holds one listener at a time.
         */
        private IRegisterFrameEventListener RegisterFrameEventListener;

        /**
         * With no listener stored, the frame is dropped silently.
         */
        public void onRemoteWindowShareFrame(Participant participant, VideoFrame videoFrame)
        {
            if (RegisterFrameEventListener != null)
            {
                RegisterFrameEventListener.onRemoteWindowShareFrame(participant, videoFrame);
            }
        }

        /**
         * The listener is stored before the native call and is kept even if that call returns
         * false; a later call replaces it.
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

        public long GetObjectPtr()
        {
            return objPtr;
        }

        /**
         * Unlike the camera's version it takes no mode; the native call's long result is returned
         * unchanged.
         */
        public long addToLocalRenderer(LocalRenderer renderer)
        {
            long ret = addToLocalRendererNative(objPtr, renderer);
            return ret;
        }

        /**
         * The rectangle and localRenderingStreamId go to native code unchecked.
         */
        public boolean setPositionInLocalRenderer(LocalRenderer renderer, int x, int y, int width, int height, long localRenderingStreamId)
        {
            boolean ret = setPositionInLocalRendererNative(objPtr, renderer, x, y, width, height, localRenderingStreamId);
            return ret;
        }

        public boolean removeFromLocalRenderer(LocalRenderer renderer)
        {
            boolean ret = removeFromLocalRendererNative(objPtr, renderer);
            return ret;
        }

        /**
         * Keeps the handle that constructCopyNative returns rather than obj itself.
         */
        public RemoteWindowShare(long obj)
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


        // native JNI methods
        private native String getIdNative(long obj);
        private native String getNameNative(long obj);
        private native long addToLocalRendererNative(long obj, LocalRenderer renderer);
        private native boolean removeFromLocalRendererNative(long obj, LocalRenderer renderer);
        private native boolean setPositionInLocalRendererNative(long obj, LocalRenderer renderer, int x, int y, int width, int height, long localRenderingStreamId);
        private native boolean registerFrameEventListenerNative(long obj);
        private native boolean unregisterFrameEventListenerNative(long obj);

        private native long constructCopyNative(long obj);
        private native void destructNative(long obj);
    }
