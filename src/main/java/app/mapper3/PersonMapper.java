/*
 * Wraps the details of one clinical study in a StudyWrapper, copying each text field of the study
 * and its sponsor with an empty string in place of null. A null details object, study or sponsor
 * still produces a complete object of empty strings. Reverse throws IllegalStateException.
 */
package app.mapper3;

import app.research3.Sponsor;
import app.research3.StudyDetailsDto;
import app.research3.StudyWrapper;
import clinicalstudy.ClinicalStudyDetails;
import clinicalstudy.SponsorDto;
import clinicalstudy.StudyDto;

public final class PersonMapper extends Mapper<ClinicalStudyDetails, StudyWrapper> {

    /**
     * Builds ten constructor arguments in this order: id, title, summary, status, code,
     * description, details, location, sponsor, contact.
     */
    private final StudyDetailsDto toDemographics(StudyDto dto) {
        String id;
        String title;
        String summary;
        String status;
        String code;
        String description;
        String details;
        String location;
        Sponsor sponsor;
        String contact;
        StudyDetailsDto study;
        // Each field is guarded twice, once for a null study and once for a null value, so both
        // cases end as "".
        id = dto != null ? dto.getId() : null;
        if (id == null) {
            id = "";
        }
        title = dto != null ? dto.getTitle() : null;
        if (title == null) {
            title = "";
        }
        summary = dto != null ? dto.getSummary() : null;
        if (summary == null) {
            summary = "";
        }
        status = dto != null ? dto.getStatus() : null;
        if (status == null) {
            status = "";
        }
        code = dto != null ? dto.getCode() : null;
        if (code == null) {
            code = "";
        }
        description = dto != null ? dto.getDescription() : null;
        if (description == null) {
            description = "";
        }
        details = dto != null ? dto.getDetails() : null;
        if (details == null) {
            details = "";
        }
        location = dto != null ? dto.getLocation() : null;
        if (location == null) {
            location = "";
        }
        // The sponsor is built between location and contact to match constructor order; toContact
        // always returns a new Sponsor, so the study always carries one, even when dto is null.
        sponsor = toContact(dto != null ? dto.getSponsor() : null);
        contact = dto != null ? dto.getContact() : null;
        if (contact == null) {
            contact = "";
        }
        study = new StudyDetailsDto(id, title, summary, status, code, description, details, location, sponsor, contact);
        return study;
    }

    /**
     * Copies name, logo URL and details text, defaulting each to ""; a null dto gives a Sponsor of
     * three empty strings.
     */
    private final Sponsor toContact(SponsorDto dto) {
        String sponsorName;
        String logoUrl;
        String detailsText;
        Sponsor sponsor;
        sponsorName = dto != null ? dto.getSponsorName() : null;
        if (sponsorName == null) {
            sponsorName = "";
        }
        logoUrl = dto != null ? dto.getLogoUrl() : null;
        if (logoUrl == null) {
            logoUrl = "";
        }
        detailsText = dto != null ? dto.getSponsorsDetailsText() : null;
        if (detailsText == null) {
            detailsText = "";
        }
        sponsor = new Sponsor(sponsorName, logoUrl, detailsText);
        return sponsor;
    }

    @Override
    public StudyWrapper map(ClinicalStudyDetails details) {
        StudyDetailsDto study;
        StudyWrapper wrapper;
        // For a null input, getStudy is skipped and toDemographics receives null, returning the
        // study filled with empty strings.
        study = toDemographics(details != null ? details.getStudy() : null);
        wrapper = new StudyWrapper(study);
        return wrapper;
    }

    @Override
    public ClinicalStudyDetails reverse(StudyWrapper wrapper) {
        throw new IllegalStateException("not implemented");
    }

}
