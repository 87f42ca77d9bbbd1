/*
 * Converts CDS widget content into an in-app message by copying its content and format and turning
 * each widget action into a tracking event. Each event takes its service parameters from the
 * action's params.
 */
package sections.mapping

import ads.tracking.AdServiceParams
import ads.tracking.InAppMessage
import ads.tracking.TrackingEvent
import app.cds.entity.CdsWidgetAction
import app.cds.entity.CdsWidgetContent
import app.cds.entity.CdsWidgetParams
import app.mapper3.Mapper

class SectionMapper : Mapper<CdsWidgetContent, InAppMessage>() {
    private fun mapSections(
        list: List<CdsWidgetAction>?
    ): List<TrackingEvent> {

        val mappedActions: MutableList<TrackingEvent> = arrayListOf()
        // Null and empty action lists both give an empty list, and actions keep their order.
        if (!list.isNullOrEmpty()) {
            for (action in list) {
                mappedActions.add(
                    TrackingEvent(
                        action.type, action.message, mapEntry(action.params)
                    )
                )
            }
        }
        return mappedActions
    }

    /**
     * Carries over only the service id and slot type; params must be non-null.
     */
    private fun mapEntry(params: CdsWidgetParams): AdServiceParams {
        return AdServiceParams(params.serviceId, params.gpSlotType)
    }

    override fun map2(source: CdsWidgetContent): InAppMessage {
        return InAppMessage(
            source.content,
            source.format,
            mapSections(source.actions)
        )
    }

    override fun reverse(source: InAppMessage): CdsWidgetContent {
        throw IllegalArgumentException("No implementation")
    }
}
