/*
 * Mutable holder for one hub invocation: its invocation id, target name and raw Gson JSON
 * arguments, which the receiver decodes.
 */
package com.dortavel.signalr;

import com.google.gson.JsonElement;

public class HubMessage {
    private String invocationId;
    private String target;
    /**
     * The constructor and setter store the given array without copying it, and it may be null.
     */
    private JsonElement[] arguments;

    public HubMessage(String invocationId, String target, JsonElement[] arguments) {
        this.invocationId = invocationId;
        this.target = target;
        this.arguments = arguments;
    }

    /**
     * Returns the stored array itself, so a caller's changes to its elements show in this message.
     */
    public JsonElement[] getArguments() {
        return arguments;
    }

    public String getInvocationId() {
        return invocationId;
    }

    public String getTarget() {
        return target;
    }

    public void setArguments(JsonElement[] arguments) {
        this.arguments = arguments;
    }

    public void setInvocationId(String invocationId) {
        this.invocationId = invocationId;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
