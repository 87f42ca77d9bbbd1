/*
 * Turns an ActionResponse into an Action, passing its metadata through the nested
 * ConsentItemMapper. That mapper replaces missing reason and video-not-supported text with empty
 * strings; reverse returns null.
 */
package app.mapper3;

import app.dto.ActionResponse;
import app.model7.Action;
import app.model7.Metadata;

public final class ConsentMapper extends Mapper<ActionResponse, Action> {

    // Raw mapper with explicit bridges to the typed overloads below.
    public static final class ConsentItemMapper extends Mapper {
        @Override
        public Object map(Object o) {
            // The cast sends raw calls to the typed overload below; an argument of any other type
            // throws ClassCastException.
            return map((app.dto.Metadata) o);
        }

        @Override
        public Object reverse(Object o) {
            return reverse((Metadata) o);
        }

        public Metadata map(app.dto.Metadata metadata) {
            String joinInstructions;
            String reason;
            String videoNotSupported;
            Metadata result;
            // Join instructions stay null when absent, unlike reason and video text, which default
            // to empty strings.
            joinInstructions = metadata != null ? metadata.getJoinInstructions() : null;
            reason = metadata != null ? metadata.getReason() : null;
            if (reason == null) {
                reason = "";
            }
            result = new Metadata(joinInstructions, reason, (videoNotSupported = metadata != null ? metadata.getVideoNotSupportedInstruction() : null) != null ? videoNotSupported : "");
            return result;
        }

        public Void reverse(Metadata metadata) {
            return null;
        }
    }
    private final ConsentItemMapper itemMapper = new ConsentItemMapper();

    @Override
    public Action map(ActionResponse response) {
        Action action;
        // Every getter is guarded, so a null response yields an Action with null type and access
        // method, whose metadata holds null instructions and two empty strings.
        action = new Action(response != null ? response.getActionType() : null, response != null ? response.getAccessMethod() : null, itemMapper.map(response != null ? response.getMetadata() : null));
        return action;
    }

    @Override
    public ActionResponse reverse(Action action) {
        return null;
    }

}
