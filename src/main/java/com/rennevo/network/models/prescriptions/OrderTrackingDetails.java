/*
 * Holds the tracking state of one order as read by Gson, with message, color and status strings
 * and an integer progress.
 */
package com.rennevo.network.models.prescriptions;

import com.google.gson.annotations.SerializedName;

public final class OrderTrackingDetails {
    @SerializedName("message")
    private String message;
    @SerializedName("color")
    private String color;
    @SerializedName("status")
    private String status;
    /**
     * A primitive, so an absent progress key reads as 0 rather than null.
     */
    @SerializedName("progress")
    private int progress;

    public final String getColor() {
        return this.color;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final String getStatus() {
        return this.status;
    }
}
