package app.mapper3;

import java.util.List;
import app.pharmacy.model.Prescription;
import app.pharmacy.model.PrescribingItemsRequestEntity;
import com.rennevo.network.models.prescriptions.PrescriptionDto;

public final class OrderMapper3 extends Mapper<PrescriptionDto, Prescription> {

    private final DosageMapper2 dosageMapper = new DosageMapper2();

    @Override
    public Prescription map(PrescriptionDto _prescription) {

        // Each request goes through DosageMapper2 and so gets its defaults. mapAll receives null
        // when there is no prescription.
        final List<PrescribingItemsRequestEntity> requests = dosageMapper.mapAll(_prescription != null ? _prescription.getRequests() : null);

        // Only type defaults to "". The other fields stay null when the prescription or the value
        // is missing.
        return new Prescription(_prescription != null ? _prescription.getId() : null,
                                _prescription != null ? _prescription.getDate() : null,
                                requests,
                                _prescription != null ? _prescription.getStatus() : null,
                                _prescription != null ? _prescription.getStatusDescription() : null,
                                _prescription != null && _prescription.getType() != null ? _prescription.getType() : "",
                                _prescription != null ? _prescription.getMessage() : null,
                                _prescription != null ? _prescription.getReference() : null);
    }

    @Override
    public PrescriptionDto reverseMap(Prescription _order) {
        return null;
    }
}
