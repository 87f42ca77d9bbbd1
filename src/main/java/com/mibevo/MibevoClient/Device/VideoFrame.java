/*
 * Wraps a native video frame, either taken from an existing handle or built from a MediaFormat and
 * a byte array supplied by the caller, and exposes its timing and layout. Getters come in a
 * whole-frame form and a per-plane form for the Y, Cb and Cr planes, covering data, width, height,
 * pitch, offset and size, and the native object answers each one for the stored handle.
 * setTimeProperties writes the timestamp and elapsed time together, and getTimestamp and
 * getElapsedTime read them. dispose releases the handle once, and finalize also calls it.
 */
package com.mibevo.MibevoClient.Device;

import com.mibevo.MibevoClient.Endpoint.MediaFormat;

/**
 * This class represents a video frame.
 * It allows to create and retrieve information from
 * video frames.
 */
public class VideoFrame
    {
        /**
         * Zero after dispose; getters called later pass zero to native code.
         */
        private long objPtr;

        /**
         * The zero check plus the reset keep finalize from destroying an already disposed frame
         * again.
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
         * Returns the array produced natively for the whole frame; getDataY, getDataCb and
         * getDataCr return separate arrays, one for each plane.
         */
        public byte[] getData()
        {
            byte[] ret = getDataNative(objPtr);
            return ret;
        }

        public byte[] getDataY()
        {
            byte[] ret = getDataYNative(objPtr);
            return ret;
        }

        public byte[] getDataCb()
        {
            byte[] ret = getDataCbNative(objPtr);
            return ret;
        }

        public byte[] getDataCr()
        {
            byte[] ret = getDataCrNative(objPtr);
            return ret;
        }

        public long getElapsedTime()
        {
            long ret = getElapsedTimeNative(objPtr);
            return ret;
        }

        public String getFormat()
        {
            String ret = getFormatNative(objPtr);
            return ret;
        }

        public int getHeight()
        {
            int ret = getHeightNative(objPtr);
            return ret;
        }

        public int getHeightY()
        {
            int ret = getHeightYNative(objPtr);
            return ret;
        }

        public int getHeightCb()
        {
            int ret = getHeightCbNative(objPtr);
            return ret;
        }

        public int getHeightCr()
        {
            int ret = getHeightCrNative(objPtr);
            return ret;
        }

        /**
         * The offset, pitch, width, height and size values for each plane come from native code,
         * and Java never checks them against the length of any returned array.
         */
        public int getOffsetY()
        {
            int ret = getOffsetYNative(objPtr);
            return ret;
        }

        public int getOffsetCb()
        {
            int ret = getOffsetCbNative(objPtr);
            return ret;
        }

        public int getOffsetCr()
        {
            int ret = getOffsetCrNative(objPtr);
            return ret;
        }

        public int getPitchY()
        {
            int ret = getPitchYNative(objPtr);
            return ret;
        }

        public int getPitchCb()
        {
            int ret = getPitchCbNative(objPtr);
            return ret;
        }

        public int getPitchCr()
        {
            int ret = getPitchCrNative(objPtr);
            return ret;
        }

        /**
         * getSize covers the whole frame, while getSizeY, getSizeCb and getSizeCr give per-plane
         * values.
         */
        public int getSize()
        {
            int ret = getSizeNative(objPtr);
            return ret;
        }

        public int getSizeY()
        {
            int ret = getSizeYNative(objPtr);
            return ret;
        }

        public int getSizeCb()
        {
            int ret = getSizeCbNative(objPtr);
            return ret;
        }

        public int getSizeCr()
        {
            int ret = getSizeCrNative(objPtr);
            return ret;
        }

        public long getTimestamp()
        {
            long ret = getTimestampNative(objPtr);
            return ret;
        }

        public int getWidth()
        {
            int ret = getWidthNative(objPtr);
            return ret;
        }

        public int getWidthY()
        {
            int ret = getWidthYNative(objPtr);
            return ret;
        }

        public int getWidthCb()
        {
            int ret = getWidthCbNative(objPtr);
            return ret;
        }

        public int getWidthCr()
        {
            int ret = getWidthCrNative(objPtr);
            return ret;
        }

        /**
         * Both values go in one native call, so neither can be updated without passing the other;
         * the boolean result is returned as is.
         */
        public boolean setTimeProperties(long timestamp, long elapsedTime)
        {
            boolean ret = setTimePropertiesNative(objPtr, timestamp, elapsedTime);
            return ret;
        }

        /**
         * Keeps the handle returned by constructCopyNative, not obj itself.
         */
        public VideoFrame(long obj)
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
         * Height comes before width here, in the same order as the native signature. Only the Y
         * pitch is supplied; getPitchCb and getPitchCr are answered by the native object. The
         * array is handed to native code without any length check in Java.
         */
        public VideoFrame(MediaFormat format, byte[] bytes, int height, int width, int pitchY)
        {
            objPtr = constructFromKnownFormatWithExternalBufferNative(format, bytes, height, width, pitchY);
        }


        // native JNI methods
        private native byte[] getDataNative(long obj);
        private native byte[] getDataYNative(long obj);
        private native byte[] getDataCbNative(long obj);
        private native byte[] getDataCrNative(long obj);
        private native long getElapsedTimeNative(long obj);
        private native String getFormatNative(long obj);
        private native int getHeightNative(long obj);
        private native int getHeightYNative(long obj);
        private native int getHeightCbNative(long obj);
        private native int getHeightCrNative(long obj);
        private native int getOffsetYNative(long obj);
        private native int getOffsetCbNative(long obj);
        private native int getOffsetCrNative(long obj);
        private native int getPitchYNative(long obj);
        private native int getPitchCbNative(long obj);
        private native int getPitchCrNative(long obj);
        private native int getSizeNative(long obj);
        private native int getSizeYNative(long obj);
        private native int getSizeCbNative(long obj);
        private native int getSizeCrNative(long obj);
        private native long getTimestampNative(long obj);
        private native int getWidthNative(long obj);
        private native int getWidthYNative(long obj);
        private native int getWidthCbNative(long obj);
        private native int getWidthCrNative(long obj);
        private native boolean setTimePropertiesNative(long obj, long timestamp, long elapsedTime);

        private native long constructCopyNative(long obj);
        private native long constructFromKnownFormatWithExternalBufferNative(MediaFormat format, byte[] bytes, int height, int width, int pitchY);
        private native void destructNative(long obj);
    }
