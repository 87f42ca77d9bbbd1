/*
 * Turns callbacks from a SignalR hub connection into EventMessage objects or DortaVelException
 * errors for a single EventMessageListener. Every callback posts its work to the Android Handler,
 * so the listener runs on that Handler's thread rather than the caller's. Connect and disconnect
 * both become messages of type "SignalR", and any reported exception becomes the same "Connection
 * failed" error.
 */
package com.dortavel;

import android.os.Handler;

import com.dortavel.model.EventMessage;
import com.dortavel.signalr.HubConnectionListener;
import com.dortavel.signalr.HubMessage;
import com.dortavel.utils.EventMessageListener;
import com.dortavel.utils.DortaVelException;

import com.google.gson.Gson;

public class HubConnection implements HubConnectionListener
{
    /**
     * Must be set by setHandler before the hub fires any callback, because every callback posts to
     * it directly.
     */
    private Handler handler;
    private EventMessageListener mEventMessageListener;

    public HubConnection(EventMessageListener eventMessageListener)
    {
        mEventMessageListener = eventMessageListener;
    }

    @Override
    public void onConnected()
    {
        handler.post(() ->
        {
            EventMessage message = new EventMessage();
            message.setMessageType("SignalR");
            message.setMessage("SignalR connected");
            if(mEventMessageListener != null) mEventMessageListener.onEventMessage(message);
        });
    }

    @Override
    public void onDisconnected()
    {
        handler.post(() ->
        {
            EventMessage message = new EventMessage();
            message.setMessageType("SignalR");
            message.setMessage("SignalR disconnected");
            if(mEventMessageListener != null) mEventMessageListener.onEventMessage(message);
        });
    }

    @Override
    public void onError(Exception exception)
    {
        handler.post(() ->
        {
            if(mEventMessageListener != null) mEventMessageListener.onError(new DortaVelException("Connection failed"));
        });
    }

    @Override
    public void onMessage(HubMessage message)
    {
        handler.post(() ->
        {
            String messageText = "";
            String messageType = "";
            String mibevoTokenDetails = "";
            try
            {
                // The first argument is the event type and the second its payload, so arguments
                // ["Status", "hello"] give an event of type "Status" with message "hello".
                messageType = message.getArguments()[0].getAsString();
                if(messageType.equals("MibevoCallInitiated"))
                    mibevoTokenDetails = message.getArguments()[1].getAsJsonObject().toString();
                else
                    messageText = message.getArguments()[1].getAsString();
            }
            catch (Exception e)
            {
                // A missing or mistyped argument is only logged: the event is still delivered with
                // whatever was read and "" for the rest.
                e.printStackTrace();
            }
            EventMessage event = new EventMessage();
            event.setMessageType(messageType);
            // Only "MibevoCallInitiated" carries token details in the second argument. Every other
            // type carries text there.
            if(messageType.equals("MibevoCallInitiated"))
            {
                Gson gson = new Gson();
                event.setMibevoTokenDetails(gson.fromJson(mibevoTokenDetails, EventMessage.MibevoToken.class));
            }
            else
                event.setMessage(messageText);
            // The listener is read when the posted runnable runs, so one cleared by
            // removeEventMessageListener in the meantime receives nothing.
            if(mEventMessageListener != null) mEventMessageListener.onEventMessage(event);
        });
    }

    public void removeEventMessageListener()
    {
        mEventMessageListener = null;
    }

    public void setHandler(Handler handler)
    {
        this.handler = handler;
    }
}
