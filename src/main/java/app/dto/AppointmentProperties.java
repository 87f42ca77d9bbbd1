package app.dto;

import java.util.List;

/**
 * The body of api/Appointment/properties/hierarchy: the practice's bookable appointment groups, with
 * the GP section's background colour under the name nickname (ServicesPresenter parses it as a colour) and, under the name minimumAge, the most characters a booking reason may
 * have (the reason step's counter).
 */
public class AppointmentProperties {

    private String nickname;
    private Integer minimumAge;
    private List<PropertyGroup> groups;

    public String getNickname() {
        return nickname;
    }

    public Integer getMinimumAge() {
        return minimumAge;
    }

    public List<PropertyGroup> getGroups() {
        return groups;
    }
}
