package com.dortavel.signalr;

import qa.Argument;

/**
 * Mutable holder for one hub message. getArguments returns the stored array itself, so callers
 * share it and can change it.
 */
public class HubMessage {
    private String invocationId;
    private String target;
    private Argument[] arguments;

    public HubMessage(String invocationId, String target, Argument[] arguments) {
        this.invocationId = invocationId;
        this.target = target;
        this.arguments = arguments;
    }

    public Argument[] getArguments() {
        return arguments;
    }

    public String getInvocationId() {
        return invocationId;
    }

    public String getTarget() {
        return target;
    }

    public void setArguments(Argument[] arguments) {
        this.arguments = arguments;
    }

    public void setInvocationId(String invocationId) {
        this.invocationId = invocationId;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
