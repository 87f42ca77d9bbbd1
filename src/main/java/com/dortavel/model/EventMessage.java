/*
 * Carries one hub event to the app: a type string plus either text or a MibevoToken that Gson
 * parses from the token JSON. The SerializedName keys equal the field names.
 */
package com.dortavel.model;

import com.google.gson.annotations.SerializedName;

/**
 * Event passed to EventMessageListener. HubConnection sets mibevoTokenDetails only for
 * "MibevoCallInitiated" and message for all other types; the unused field stays null.
 */
public class EventMessage
{
    @SerializedName("message")
    private String message;
    @SerializedName("messageType")
    private String messageType;
    @SerializedName("mibevoTokenDetails")
    private MibevoToken mibevoTokenDetails;

    public String getMessage()
    {
        return message;
    }

    public String getMessageType()
    {
        return messageType;
    }

    public MibevoToken getMibevoTokenDetails()
    {
        return mibevoTokenDetails;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setMessageType(String messageType)
    {
        this.messageType = messageType;
    }

    public void setMibevoTokenDetails(MibevoToken mibevoTokenDetails)
    {
        this.mibevoTokenDetails = mibevoTokenDetails;
    }

    /**
     * Gson fills it from the JSON object's "resourceId" and "token" keys, and a key missing from
     * that object leaves its field null.
     */
    public class MibevoToken
    {
        @SerializedName("resourceId")
        private String resourceId;
        @SerializedName("token")
        private String token;

        public String getResourceId()
        {
            return resourceId;
        }

        /**
         * Returned as received, and nothing here checks for null or empty.
         */
        public String getToken()
        {
            return token;
        }

        public void setResourceId(String resourceId)
        {
            this.resourceId = resourceId;
        }

        public void setToken(String token)
        {
            this.token = token;
        }
    }
}
