package app.messages4;

import cc.c_2;

public class AppVersionInfo {
    @c_2("minimumSupportedVersion")
    private String minimumSupportedVersion;

    /**
     * Null unless the field has been populated; nothing in this class assigns it.
     */
    public String getMinimumSupportedVersion() {
        return minimumSupportedVersion;
    }
}
