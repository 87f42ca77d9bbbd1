/*
 * Copies a ServiceItem's fields into a ServiceOption and accepts a null item.
 */
package app.mapper3;

import app.api.model.ServiceItem;
import app.model4.ServiceOption;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ProfileMapper3 extends Mapper<ServiceItem, ServiceOption> {
    @Override
    public ServiceOption map2(ServiceItem serviceItem) {
        ServiceOption serviceOption;
        List list;
        // Every argument is guarded against a null serviceItem. With a null item, every field is
        // null except the delivery methods, which become an empty list, and chargeable, which
        // defaults to true. A non-null item with a null delivery method list also gets an empty
        // list, so ServiceOption never receives a null list from this method.
        serviceOption = new ServiceOption(serviceItem != null ? serviceItem.getServiceId() : null,
                serviceItem != null ? serviceItem.getServiceName() : null, serviceItem != null ? serviceItem.getOrderNumber() : null,
                serviceItem != null ? Boolean.valueOf(serviceItem.isNew()) : null, serviceItem != null ? serviceItem.getOnlineOnly() : null,
                (list = (serviceItem != null ? serviceItem.getDeliveryMethod() : null)) == null ? CollectionsKt.emptyList() : list,
                serviceItem != null ? serviceItem.isChargeable() : true, serviceItem != null ? serviceItem.getCurrencySymbol() : null,
                serviceItem != null ? serviceItem.getDefaultLocationSearchRadius() : null);
        return serviceOption;
    }


    @Override
    public ServiceItem reverse(ServiceOption serviceOption) {
        return null;
    }
}
