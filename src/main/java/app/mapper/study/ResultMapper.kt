/*
 * Converts a wrapped study detail response into the domain wrapper. Detail fields are copied
 * positionally, the sponsor block is converted separately, and status strings go through
 * ResponseMapper's companion converters.
 */
package app.mapper.study

class ResultMapper: app.mapper3.Mapper<app.research3.StudyWrapper, app.study.StudyWrapper>() {
    override fun map(source: app.research3.StudyWrapper): app.study.StudyWrapper {
        val webinarDetails = mapRecord(source.study)
        return app.study.StudyWrapper(webinarDetails)
    }

    /**
     * Arguments are passed by position, so their order must follow the StudyDetails constructor.
     * Unrecognised status strings become the converters' fallback values rather than failing.
     */
    private fun mapRecord(details: app.research3.StudyDetailsDto): app.study.StudyDetails {
        return app.study.StudyDetails(
            details.studyId,
            details.title,
            details.description,
            details.location,
            details.consentDisclaimerText,
            details.studyUrl,
            app.mapper.study.ResponseMapper.toStudyStatus(details.studyStatus),
            details.studyStatusDescription,
            mapSchedule(details.sponsor),
            app.mapper.study.ResponseMapper.toStatus(details.participationStatus)
        )
    }

    /**
     * Copies name, logo URL and details text in that order.
     */
    private fun mapSchedule(sponsor: app.research3.Sponsor): app.study.SponsorDetails {
        return app.study.SponsorDetails(
            sponsor.sponsorName,
            sponsor.logoUrl,
            sponsor.sponsorsDetailsText,
        )
    }

    override fun reverse(source: app.study.StudyWrapper): app.research3.StudyWrapper {
        error("not implemented")
    }
}
