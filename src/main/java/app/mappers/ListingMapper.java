/*
 * Maps a ServiceInfo to a CareProviderServiceModel field by field and converts its delivery
 * methods through DeliveryModeMapper.fromDeliveryModes. The class extends the raw Mapper, so the
 * Object overloads cast and delegate to the typed map and reverse. PageMapper uses it for a
 * search's single service.
 */
package app.mappers;

import app.appointment.CareProviderServiceModel;
import app.mapper3.Mapper;
import app.model4.ServiceInfo;

import kotlin.collections.CollectionsKt;

public final class ListingMapper extends Mapper {
    public CareProviderServiceModel map(ServiceInfo serviceInfo) {
        // A null serviceInfo still yields a model, with null fields and isOnline false. Delivery
        // methods fall back to CollectionsKt.emptyList(), so fromDeliveryModes is never handed null.
        CareProviderServiceModel careProviderServiceModel = new CareProviderServiceModel(serviceInfo != null ? serviceInfo.getId() : null, serviceInfo != null ? serviceInfo.getName() : null, serviceInfo != null ? serviceInfo.getDurationMinutes() : null, serviceInfo != null ? serviceInfo.getAvailable() : null, serviceInfo != null ? serviceInfo.getDescription() : null, serviceInfo != null ? serviceInfo.getTags() : null, serviceInfo != null ? serviceInfo.isOnline() : false, DeliveryModeMapper.INSTANCE.fromDeliveryModes((serviceInfo != null ? serviceInfo.getDeliveryMethods() : null) != null ? serviceInfo.getDeliveryMethods() : CollectionsKt.emptyList()));
        return careProviderServiceModel;
    }

    @Override
    public Object map(Object o) {
        // An argument that is not a ServiceInfo throws ClassCastException. A null passes the cast
        // and yields the null-field model described above.
        return map((ServiceInfo) o);
    }

    @Override
    public Object reverse(Object o) {
        // A wrong argument type fails at this cast with ClassCastException.
        return reverse((CareProviderServiceModel) o);
    }

    public Void reverse(CareProviderServiceModel to) {
        return null;
    }
}
