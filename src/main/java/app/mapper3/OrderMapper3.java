/*
 * Maps a whole prescription requests response to a Prescription: DosageMapper2 converts each
 * request item, and the response-level permissions, feedback link, count and archival period are
 * copied across. Reverse mapping returns null.
 */
package app.mapper3;

import java.util.List;
import app.pharmacy.model.Prescription;
import app.pharmacy.model.PrescribingItemsRequestEntity;
import com.rennevo.network.models.prescriptions.PrescriptionRequestsResponse;

public final class OrderMapper3 extends Mapper<PrescriptionRequestsResponse, Prescription> {

    /**
     * One DosageMapper2 is reused for every response this mapper handles.
     */
    private final DosageMapper2 dosageMapper = new DosageMapper2();

    @Override
    public Prescription map(PrescriptionRequestsResponse _prescription) {

        // Each request goes through DosageMapper2 and so gets its defaults. A missing list maps
        // to an empty one; the settings stay null when the response or the value is missing.
        final List<PrescribingItemsRequestEntity> requests = dosageMapper.mapAll(
                _prescription != null && _prescription.getItems() != null ? _prescription.getItems() : java.util.Collections.emptyList());

        // Even a null response produces a Prescription, with an empty request list and null for
        // all seven settings that follow it.
        return new Prescription(requests,
                                _prescription != null ? _prescription.getCanDeleteRequest() : null,
                                _prescription != null ? _prescription.getCanAddRequest() : null,
                                _prescription != null ? _prescription.getFeedbackUrl() : null,
                                _prescription != null ? _prescription.getTotalCurrentRequestCount() : null,
                                _prescription != null ? _prescription.getCanShowUpSell() : null,
                                _prescription != null ? _prescription.getCanShowActivateAlvoNia() : null,
                                _prescription != null ? _prescription.getRequestArchivalPeriod() : null);
    }

    @Override
    public PrescriptionRequestsResponse reverseMap(Prescription _order) {
        return null;
    }
}
