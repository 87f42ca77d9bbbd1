/*
 * Pairs each Android release that a coming update will require with its display version, its
 * Build.VERSION_CODES constant and the notice text shown to users. The text warns that devices on
 * any lower version lose support.
 */
package app.booking.messages

import android.os.Build

/**
 * Notices shown before support for older Android versions is dropped.
 */
enum class OsDeprecationNotice(
    var osVersion: String,
    var versionCode: Int,
    var versionDescription: String
) {
    /**
     * Each message names the release just below the entry's own version as the last one still
     * supported. For example, OS_7 pairs with code N (Nougat) and warns about version 6 and lower.
     */
    OS_7("7.0", Build.VERSION_CODES.N,
        "Health Portal will discontinue support for all devices running on android versions 6" +
                " (Marshmallow) or lower with our next update. Please update your device to android " +
                "version 7 (Nougat) or higher. More information"),
    OS_8("8.0", Build.VERSION_CODES.O,
        "Health Portal will discontinue support for all devices running on android versions 7" +
                " (Nougat) or lower with our next update. Please update your device to android " +
                "version 8 (Oreo) or higher. More information"),
    OS_9("9", Build.VERSION_CODES.P,
        "Health Portal will discontinue support for all devices running on android versions 8" +
                " (Oreo) or lower with our next update. Please update your device to android " +
                "version 9 (Pie) or higher. More information"),
    OS_10("10", Build.VERSION_CODES.Q,
        "Health Portal will discontinue support for all devices running on android versions 9" +
                " (Pie) or lower with our next update. Please update your device to android " +
                "version 10 or higher. More information"),
    OS_11("11", Build.VERSION_CODES.R,
        "Health Portal will discontinue support for all devices running on android versions 10" +
                " or lower with our next update. Please update your device to android " +
                "version 11 or higher. More information"),
    /**
     * DEFAULT holds no Build constant and no notice text. Its code of -1 matches no Android API
     * level, so it never compares equal to a real device version.
     */
    DEFAULT("",-1,"")
}
