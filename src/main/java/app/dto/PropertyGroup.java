package app.dto;

import java.util.List;

/**
 * One appointment group of the properties hierarchy: the consultation it books (details, may be
 * absent) and the clinicians offering it.
 */
public class PropertyGroup {

    private AppointmentDetails details;
    private List<PropertyItem> items;

    public AppointmentDetails getDetails() {
        return details;
    }

    public List<PropertyItem> getItems() {
        return items;
    }
}
