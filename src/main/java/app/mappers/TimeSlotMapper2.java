/*
 * Copies six values from the entity into the model in constructor order: service id, service name,
 * description, the getPiLink value, category id and category name. A null entity yields a model
 * whose six values are all null, not a null result.
 */
package app.mappers;

import app.appointment.RenriZaServiceDescriptionModel;
import app.mapper3.Mapper;
import app.model4.RenriZaServiceDescriptionEntity;
public final class TimeSlotMapper2 extends Mapper<RenriZaServiceDescriptionEntity, RenriZaServiceDescriptionModel> {
    @Override
    public RenriZaServiceDescriptionModel map(RenriZaServiceDescriptionEntity renriZaServiceDescription) {
        return new RenriZaServiceDescriptionModel(renriZaServiceDescription != null ? renriZaServiceDescription.getServiceId() : null, renriZaServiceDescription != null ? renriZaServiceDescription.getServiceName() : null, renriZaServiceDescription != null ? renriZaServiceDescription.getDescription() : null, renriZaServiceDescription != null ? renriZaServiceDescription.getPiLink() : null, renriZaServiceDescription != null ? renriZaServiceDescription.getCategoryId() : null, renriZaServiceDescription != null ? renriZaServiceDescription.getCategoryName() : null);
    }

    @Override
    public RenriZaServiceDescriptionEntity reverse(RenriZaServiceDescriptionModel serviceDescriptionModel) {
        return null;
    }
}
