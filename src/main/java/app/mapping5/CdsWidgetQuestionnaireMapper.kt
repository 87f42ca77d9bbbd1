/*
 * Maps an action entity into the appointments Action model, in one direction only. The action type
 * is copied as is. The access method string is looked up among the VideoCallType constants, and
 * the nested metadata is converted by the ContentMapper held in a field. Both reverse methods
 * return null.
 */
package app.mapping5

import app.mapper3.Mapper
import app.model7.Action
import app.model7.Metadata
import com.rennevo.appointments.model.VideoCallType

class CdsWidgetQuestionnaireMapper(
) : Mapper<Action, com.rennevo.appointments.model.Action>() {

    /**
     * Created once per mapper and reused for every map call.
     */
    private val contentMapper: ContentMapper = ContentMapper()
    override fun map(entity: Action?): com.rennevo.appointments.model.Action {
        // accessMethod must match an exact constant name; a null entity or a missing or
        // unmatched accessMethod yields a null accessMethod.
        return com.rennevo.appointments.model.Action(
            actionType = entity?.actionType,
            accessMethod = VideoCallType.values().firstOrNull { it.name == entity?.accessMethod },
            metadata = contentMapper.map(entity?.metadata)
        )
    }

    override fun reverse(source: com.rennevo.appointments.model.Action): Action? {
        return null
    }

    class ContentMapper : Mapper<Metadata, com.rennevo.appointments.model.Metadata>() {
        /**
         * A missing reason or video-not-supported instruction becomes an empty string, while a
         * missing joinInstructions stays null.
         */
        override fun map(metadata: Metadata?): com.rennevo.appointments.model.Metadata {
            return com.rennevo.appointments.model.Metadata(
                joinInstructions = metadata?.joinInstructions,
                reason = metadata?.reason ?: "",
                videoNotSupportedInstruction = metadata?.videoNotSupportedInstruction ?: "",
            )
        }

        override fun reverse(source: com.rennevo.appointments.model.Metadata?): Nothing? {
            return null
        }
    }
}
