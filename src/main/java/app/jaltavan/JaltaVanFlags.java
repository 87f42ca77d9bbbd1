/*
 * Holds three boolean flags that are set through the constructor and read through getters, with no
 * setters; Gson reads and writes each field under the JSON key given in its @SerializedName.
 */
package app.jaltavan;

import com.google.gson.annotations.SerializedName;

public final class JaltaVanFlags {

    /**
     * The JSON keys spell GP in capitals while the fields use Gp, so the annotation must stay if a
     * field is renamed.
     */
    @SerializedName("showGPNotSupportedPrompt")
    private boolean showGpNotSupportedPrompt;

    @SerializedName("showGPSupportedPrompt")
    private boolean showGpSupportedPrompt;

    @SerializedName("triggerPracticeLinkageEvent")
    private boolean triggerPracticeLinkageEvent;

    public JaltaVanFlags(boolean showGpNotSupportedPrompt,
                         boolean showGpSupportedPrompt,
                         boolean triggerPracticeLinkageEvent) {
        this.showGpNotSupportedPrompt = showGpNotSupportedPrompt;
        this.showGpSupportedPrompt = showGpSupportedPrompt;
        this.triggerPracticeLinkageEvent = triggerPracticeLinkageEvent;
    }

    public boolean getShowGpNotSupportedPrompt() {
        return showGpNotSupportedPrompt;
    }

    public boolean getShowGpSupportedPrompt() {
        return showGpSupportedPrompt;
    }

    public boolean getTriggerPracticeLinkageEvent() {
        return triggerPracticeLinkageEvent;
    }
}
