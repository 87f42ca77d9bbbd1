package app.mapper3;

import app.pharmacy.model.PharmacyEntity;
import app.pharmacy.model.PharmacySearchEntity;
import com.rennevo.network.models.prescriptions.PharmacySearchResponse;
import java.util.List;

/**
 * PrescriptionListMapper maps a PharmacySearchResponse to a PharmacySearchEntity.
 * It uses PrescriptionItemMapper to map each pharmacy in the response.
 */
public final class PrescriptionListMapper extends Mapper<PharmacySearchResponse, PharmacySearchEntity> {

    /**
     * A null response still builds an entity: the pharmacy list is then empty, the postcode is ""
     * and the result is marked not valid.
     */
    @Override
    public PharmacySearchEntity map(PharmacySearchResponse source) {
        // Stays null unless both the response and its pharmacy list are present; that null is
        // handled when the result list is built.
        List<PharmacyEntity> entities = null;

        if (source != null && source.getPharmacies() != null) {
            // Extract the necessary attributes from the source
            String postcode = source.getPostcode();
            // Item mappers receive "" rather than null when the response has no postcode.
            if (postcode == null) {
                postcode = "";
            }

            boolean isUserInWhiteListedLocation = source.isUserInWhiteListedLocation();
            // Always false in this mapper.
            boolean isPractivePPApp = false;

            // Create a mapper for individual pharmacy items with the necessary parameters
            PrescriptionItemMapper individualMapper = new PrescriptionItemMapper(postcode, isPractivePPApp, isUserInWhiteListedLocation);

            // Map each pharmacy in the list to a PharmacyEntity
            entities = individualMapper.mapAll(source.getPharmacies());
        }

        List<PharmacyEntity> pharmacyList = entities != null ? kotlin.collections.CollectionsKt.toList(entities) : kotlin.collections.CollectionsKt.emptyList();
        // The postcode is read again outside the branch above, so a response whose pharmacy list
        // is null still keeps its postcode.
        String responsePostcode = source != null ? source.getPostcode() : null;
        String mappedPostcode = responsePostcode != null ? responsePostcode : "";
        boolean isValid = source != null && source.isValid();

        return new PharmacySearchEntity(pharmacyList, mappedPostcode, isValid);
    }

    // Reverse mapping is not supported.
    @Override
    public PharmacySearchResponse reverse(PharmacySearchEntity target) {
        return null;
    }
}
