package com.rennevo.appointments.model;

import java.util.ArrayList;

/**
 * The patient's phone numbers, in the order they are offered for a callback.
 */
public class AppointmentSelectionList extends ArrayList<AppointmentSelection> {
}
