/*
 * Maps a PharmacyEntity to an ExtendedRecord. An empty placeholder entity becomes
 * ExtendedRecord.Empty. Any other entity is copied field by field, with its opening hours
 * formatted in two notations, and gets the base URL and enabled flag given at construction.
 */
package app.mapping3;

import android.text.SpannableString;
import app.contact.ExtendedRecord;
import app.pharmacy.model.PharmacyEntity;
import com.rennevo.base.mapper.OpeningHoursMapper;
import java.util.List;

public class SearchResultMapper extends HostAwareMapper<PharmacyEntity, ExtendedRecord> {

    @Override
    public ExtendedRecord map(final PharmacyEntity domainModel) {

        // The placeholder returns before any getter is read, so it never reaches formatHours.
        if (domainModel instanceof PharmacyEntity.EmptyDomainModel)
            return new ExtendedRecord.Empty();

        // AND notation feeds openingHours and, through getTodayHours, todayHours; the SLASH form
        // is computed separately below for slashedOpeningHours.
        List<SpannableString> longNotation = formatHours(domainModel.getOpeningHours(), OpeningHoursMapper.Separator.AND);
        return (ExtendedRecord) ExtendedRecord.builder()
                .setFlagged(domainModel.getCanDeletePharmacy())
                .id(domainModel.getOdsCode())
                .title(domainModel.getName())
                .firstName(domainModel.getName())
                .baseUrl(baseUrl)
                .surname(domainModel.getAddress())
                .email(domainModel.getEmail())
                .openingHours(longNotation)
                .enabled(enabled)
                .type(domainModel.getPostcode())
                .todayHours(getTodayHours(longNotation))
                .details(domainModel.getTelephone())
                .slashedOpeningHours(formatHours(domainModel.getOpeningHours(), OpeningHoursMapper.Separator.SLASH))
                .build();
    }

    /**
     * enabled is stored by HostAwareMapper and copied unchanged into every non-empty record.
     */
    public SearchResultMapper(final String baseUrl, boolean enabled) {
        super(baseUrl, enabled);
    }
}
