/*
 * Converts ConsultationAccess into DeliveryMethodOptions, copying the type, the access method, the
 * join instructions and the video-not-supported instruction. Any of these that is null becomes an
 * empty string, and so do all four when the source is null, so the result never holds null.
 * RecordDetailMapper relies on this by passing a possibly null source straight through. Reverse
 * returns null.
 */
package app.mapper3;

import app.api.model.ConsultationAccess;
import app.model4.DeliveryMethodOptions;

public final class NameAddressMapper extends Mapper<ConsultationAccess, DeliveryMethodOptions> {

    @Override
    public DeliveryMethodOptions map(ConsultationAccess source) {
        String type = source != null ? source.getType() : null;
        if (type == null) {
            type = "";
        }

        String accessMethod = source != null ? source.getAccessMethod() : null;
        if (accessMethod == null) {
            accessMethod = "";
        }

        String joinInstructions = source != null ? source.getJoinInstructions() : null;
        if (joinInstructions == null) {
            joinInstructions = "";
        }

        String videoNotSupportedInstruction = source != null ? source.getVideoNotSupportedInstruction() : null;
        if (videoNotSupportedInstruction == null) {
            videoNotSupportedInstruction = "";
        }

        // The arguments are positional, in the order type, access method, join instructions, video
        // instruction.
        return new DeliveryMethodOptions(type, accessMethod, joinInstructions, videoNotSupportedInstruction);
    }

    @Override
    public ConsultationAccess reverse(DeliveryMethodOptions target) {
        return null;
    }
}
