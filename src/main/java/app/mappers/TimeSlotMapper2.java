package app.mappers;

import app.appointment.ServiceDescriptionModel;
import app.mapper3.Mapper;
import app.model4.RenriZaServiceDescription;

public final class TimeSlotMapper2 extends Mapper<RenriZaServiceDescription, ServiceDescriptionModel> {
    @Override
    public ServiceDescriptionModel map(RenriZaServiceDescription renriZaServiceDescription) {
        return new ServiceDescriptionModel(renriZaServiceDescription != null ? renriZaServiceDescription.getServiceId() : null, renriZaServiceDescription != null ? renriZaServiceDescription.getServiceName() : null, renriZaServiceDescription != null ? renriZaServiceDescription.getDescription() : null, renriZaServiceDescription != null ? renriZaServiceDescription.getPiLink() : null, renriZaServiceDescription != null ? renriZaServiceDescription.getCategoryId() : null, renriZaServiceDescription != null ? renriZaServiceDescription.getCategoryName() : null);
    }

    @Override
    public RenriZaServiceDescription reverse(ServiceDescriptionModel serviceDescriptionModel) {
        return null;
    }
}
