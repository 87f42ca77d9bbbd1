/*
 * Declares, as static members of RootDetector, native root and tamper checks whose bodies are
 * supplied through JNI. Calling any of them before the native library that provides it is loaded
 * throws UnsatisfiedLinkError.
 */
package com.rennevo.util

class RootDetector {

    companion object {

        @JvmStatic
        external fun isSuExists(): Boolean

        /**
         * Unlike every other check here, this returns an Int rather than a Boolean, so callers
         * must read a code instead of a yes or no.
         */
        @JvmStatic
        external fun canExecuteSuCommand(): Int

        @JvmStatic
        external fun isAccessedSuperuserApk(): Boolean

        @JvmStatic
        external fun isPermissiveSelinux(): Boolean

        @JvmStatic
        external fun isFoundWrongPathPermission(): Boolean

        @JvmStatic
        external fun isFoundDangerousProps(): Boolean

        @JvmStatic
        external fun isProductRootedGeneric(): Boolean

        @JvmStatic
        external fun isProductRootedSDK(): Boolean

        @JvmStatic
        external fun isFoundRootedHardware(): Boolean

        @JvmStatic
        external fun isFoundResetprop(): Boolean

        @JvmStatic
        external fun isFoundXposed(): Boolean

        @JvmStatic
        external fun isFoundHooks(): Boolean

        @JvmStatic
        external fun isFoundSuBinary(): Boolean

    }

}
