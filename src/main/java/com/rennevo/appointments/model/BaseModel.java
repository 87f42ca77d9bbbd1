/*
 * Empty common superclass for models such as ActionItem; adds nothing.
 */
package com.rennevo.appointments.model;

public class BaseModel {
}
