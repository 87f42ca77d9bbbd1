package com.dortavel.model;

import java.util.HashMap;

/**
 * Carries no checks of its own. DortaVel.setRequest rejects a null or "" endpoint, a null or ""
 * appointment id, and a null body.
 */
public class DortaVelRequest
{
    private String apiEndPoint;
    private String appointmentId;
    private HashMap<String, Object> requestBody;

    public String getApiEndPoint()
    {
        return apiEndPoint;
    }

    public String getAppointmentId()
    {
        return appointmentId;
    }

    public HashMap<String, Object> getRequestBody()
    {
        return requestBody;
    }

    public void setApiEndPoint(String apiEndPoint)
    {
        this.apiEndPoint = apiEndPoint;
    }

    public void setAppointmentId(String appointmentId)
    {
        this.appointmentId = appointmentId;
    }

    public void setRequestBody(HashMap<String, Object> requestBody)
    {
        this.requestBody = requestBody;
    }
}
