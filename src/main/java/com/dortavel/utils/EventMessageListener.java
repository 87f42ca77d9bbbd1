package com.dortavel.utils;

import com.dortavel.model.EventMessage;

/**
 * Gets event messages, and failures as DortaVelException objects.
 */
public interface EventMessageListener {
    void onEventMessage(EventMessage eventMessage);
    void onError(DortaVelException error);
}
