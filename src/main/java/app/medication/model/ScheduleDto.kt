package app.medication.model

import app.selection.Option

/**
 * The "For you" feed as fetched: the topic options, the articles and whether the content
 * preference prompt is due. ScheduleDtoMapper fills it by its constructor names, ScheduleMapper
 * reads it by the property names.
 */
class ScheduleDto(
    items: List<Option>,
    sessions: List<SessionDto>,
    isParentConsentRequired: Boolean
) {
    val options: List<Option> = items
    val sessions: List<SessionDto> = sessions
    val expanded: Boolean = isParentConsentRequired

    /** True for the first feed of the session (nothing cached yet); ForYouFeedsFetcher clears it. */
    var isFirstLoad: Boolean = true
}
