package app.flujab;

/**
 * The booking parameters of a flu jab action: the service to book and the GP slot type.
 */
public class FluJabSlot {

    private String serviceId;
    private String gpSlotType;

    public String getServiceId() {
        return serviceId;
    }

    public String getGpSlotType() {
        return gpSlotType;
    }
}
