/*
 * Holds the token response that DortaVel.getAppointmentToken emits for both patient and practice
 * calls, mapping JSON keys to fields through Gson SerializedName names. The keys mix snake_case
 * such as "access_token" with camelCase such as "apiHostName" and "mibevoHost", so each must match
 * the server's spelling exactly or that field stays null. Every value, times and expiry included,
 * is kept as a String and is not parsed or checked here.
 */
package com.dortavel.model;

import com.google.gson.annotations.SerializedName;

public class TokenResponse
{
    /**
     * Renaming the Java field leaves the mapping intact, but changing the SerializedName value
     * changes which JSON key fills it.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("apiHostName")
    private String apiHostName;
    @SerializedName("appointment_end_time")
    private String appointmentEndTime;
    @SerializedName("appointment_interlocutor")
    private String appointmentInterlocutor;
    /**
     * Start and end times are stored exactly as sent, with no date parsing or format check.
     */
    @SerializedName("appointment_start_time")
    private String appointmentStartTime;
    @SerializedName("clientType")
    private String clientType;
    @SerializedName("connection_endpoint")
    private String connectionEndPoint;
    /**
     * Kept as text, so an expiry sent as the number 3600 arrives as "3600" and callers must parse
     * it themselves.
     */
    @SerializedName("expires_in")
    private String expiresIn;
    @SerializedName("identity_name")
    private String identityName;
    @SerializedName("identity_type")
    private String identityType;
    @SerializedName("patient_origin")
    private String patientOrigin;
    @SerializedName("mibevoHost")
    private String mibevoHost;

    public String getAccessToken()
    {
        return accessToken;
    }

    public String getApiHostName()
    {
        return apiHostName;
    }

    public String getAppointmentEndTime()
    {
        return appointmentEndTime;
    }

    public String getAppointmentInterlocutor()
    {
        return appointmentInterlocutor;
    }

    public String getAppointmentStartTime()
    {
        return appointmentStartTime;
    }

    public String getClientType()
    {
        return clientType;
    }

    /**
     * Returned without any check, so a response lacking "connection_endpoint" yields null here.
     */
    public String getConnectionEndPoint()
    {
        return connectionEndPoint;
    }

    public String getExpiresIn()
    {
        return expiresIn;
    }

    public String getIdentityName()
    {
        return identityName;
    }

    public String getIdentityType()
    {
        return identityType;
    }

    public String getPatientOrigin()
    {
        return patientOrigin;
    }

    public String getMibevoHost()
    {
        return mibevoHost;
    }

    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    public void setApiHostName(String apiHostName)
    {
        this.apiHostName = apiHostName;
    }

    public void setAppointmentEndTime(String appointmentEndTime)
    {
        this.appointmentEndTime = appointmentEndTime;
    }

    public void setAppointmentInterlocutor(String appointmentInterlocutor)
    {
        this.appointmentInterlocutor = appointmentInterlocutor;
    }

    public void setAppointmentStartTime(String appointmentStartTime)
    {
        this.appointmentStartTime = appointmentStartTime;
    }

    public void setClientType(String clientType)
    {
        this.clientType = clientType;
    }

    public void setConnectionEndPoint(String connectionEndPoint)
    {
        this.connectionEndPoint = connectionEndPoint;
    }

    public void setExpiresIn(String expiresIn)
    {
        this.expiresIn = expiresIn;
    }

    public void setIdentityName(String identityName)
    {
        this.identityName = identityName;
    }

    public void setIdentityType(String identityType)
    {
        this.identityType = identityType;
    }

    public void setPatientOrigin(String patientOrigin)
    {
        this.patientOrigin = patientOrigin;
    }

    /**
     * Setters only assign, so an object built by hand carries whatever values are passed, null
     * included.
     */
    public void setMibevoHost(String mibevoHost)
    {
        this.mibevoHost = mibevoHost;
    }
}
