/*
 * Builds a ServiceInfo from an API Service2, copying its fields and adding a location that
 * LocationMapper produces from the service description. A null service is accepted: text fields
 * become null, the online-only flag false and the delivery list empty.
 */
package app.mapper3;

import java.util.List;
import app.api.model.Service2;

public final class ClinicMapper extends Mapper<Service2, app.model4.ServiceInfo> {

    /**
     * Created once for each ClinicMapper and reused by every map call.
     */
    private final LocationMapper clinicAddressMapper = new LocationMapper();

    @Override
    public app.model4.ServiceInfo map(Service2 service)
    {

        // Falls back to an empty Kotlin list when the service or its delivery methods are null, so
        // this list argument is never null; the raw getDeliveryMethod argument passed before it
        // can still be null.
        final List deliveryMethods = service != null && service.getDeliveryMethod() != null ? service.getDeliveryMethod() : kotlin.collections.CollectionsKt.emptyList();

        return new app.model4.ServiceInfo(service != null ? service.getServiceId() : null,
                                    service != null ? service.getServiceName() : null,
                                    service != null ? service.getOrderNumber() : null,
                                    service != null ? service.getServiceDescription() : null,
                                    service != null ? service.getDeliveryMethod() : null,
                                    service != null ? service.getRequiredDemoGraphics() : null,
                                    service != null ? service.isOnlineOnly() : false,
                                    deliveryMethods,
                                    clinicAddressMapper.map(service != null ? service.getServiceDescription() : null)
                                    );

    }

    @Override
    public Service2 reverseMap(app.model4.ServiceInfo serviceInfo)
    {
        return null;
    }
}
