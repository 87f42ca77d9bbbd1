/*
 * Mutable bean shaped like a SignalR wire message, with a numeric type, a target, an invocation
 * id, a non-blocking flag and Gson JSON arguments. Boxed Integer and Boolean fields can hold null,
 * so an unset type or flag is distinguishable from 0 or false.
 */
package com.dortavel.signalr;

import com.google.gson.JsonElement;

public class SignalRMessage {

    public JsonElement[] getArguments() {
        return arguments;
    }

    private JsonElement[] arguments;
    private java.lang.String invocationId;

    public java.lang.String getInvocationId() {
        return invocationId;
    }

    /**
     * Returns null when the flag was never set, so unboxing the result directly into a boolean
     * throws NullPointerException.
     */
    public Boolean getNonBlocking() {
        return nonBlocking;
    }

    public java.lang.String getTarget() {
        return target;
    }

    private Boolean nonBlocking;

    /**
     * Also null until set, with the same unboxing risk as the non-blocking flag.
     */
    public Integer getType() {
        return type;
    }

    private java.lang.String target;
    private Integer type;


    public void setArguments(JsonElement[] arguments) {
        this.arguments = arguments;
    }

    public void setInvocationId(java.lang.String invocationId) {
        this.invocationId = invocationId;
    }

    public void setNonBlocking(Boolean nonBlocking) {
        this.nonBlocking = nonBlocking;
    }

    public void setTarget(java.lang.String target) {
        this.target = target;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
