/*
 * Copies the six fields of a ServiceDescription into a RenriZaServiceDescriptionEntity, keeping
 * them in the same order with no defaults; reverse returns null.
 */
package app.mapper3;

import app.api.model.ServiceDescription;
import app.model4.RenriZaServiceDescriptionEntity;
public final class LocationMapper extends Mapper<ServiceDescription, RenriZaServiceDescriptionEntity> {

    @Override
    public RenriZaServiceDescriptionEntity map(ServiceDescription service) {
        String serviceId;
        String serviceName;
        String description;
        String piLink;
        String categoryId;
        String categoryName;
        RenriZaServiceDescriptionEntity result;
        // Missing values stay null rather than becoming empty strings, so a null service produces
        // an entity whose six fields are all null.
        serviceId = service != null ? service.getServiceId() : null;
        serviceName = service != null ? service.getServiceName() : null;
        description = service != null ? service.getDescription() : null;
        piLink = service != null ? service.getPiLink() : null;
        categoryId = service != null ? service.getCategoryId() : null;
        categoryName = service != null ? service.getCategoryName() : null;
        result = new RenriZaServiceDescriptionEntity(serviceId, serviceName, description, piLink, categoryId, categoryName);
        return result;
    }

    @Override
    public ServiceDescription reverse(RenriZaServiceDescriptionEntity description) {
        return null;
    }

}
