package com.rennevo.appointments.model;

/**
 * The service an appointment was booked under.
 */
public class Service {
}
