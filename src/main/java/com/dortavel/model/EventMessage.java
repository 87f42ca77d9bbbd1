package com.dortavel.model;

import ra.c_2;

/**
 * Event passed to EventMessageListener. HubConnection sets mibevoTokenDetails only for
 * "MibevoCallInitiated" and message for all other types; the unused field stays null.
 */
public class EventMessage
{
    @c_2("message")
    private String message;
    @c_2("messageType")
    private String messageType;
    @c_2("mibevoTokenDetails")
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
     * A non-static inner class, so every instance is tied to an enclosing EventMessage.
     */
    public class MibevoToken
    {
        @c_2("resourceId")
        private String resourceId;
        @c_2("token")
        private String token;

        public String getResourceId()
        {
            return resourceId;
        }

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
