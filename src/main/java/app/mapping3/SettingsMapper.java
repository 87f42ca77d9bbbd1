/*
 * Converts between ViewState and BookingFlags in both directions. Either method returns null for
 * null input. A null label or message becomes an empty string, so the string field in the result
 * is never null.
 */
package app.mapping3;

import app.booking.messages.BookingFlags;
import app.flags.ViewState;
import app.mapper3.Mapper;

public final class SettingsMapper extends Mapper<ViewState, BookingFlags> {

    @Override
    public BookingFlags map(final ViewState state) {

        // A null state yields null rather than a default BookingFlags, so callers must handle a
        // null result.
        if (state == null)
            return null;

        final boolean enabled = state.getEnabled();
        final boolean visible = state.isVisible();
        final boolean selected = state.isSelected();
        final boolean error = state.getError();
        final boolean dirty = state.isDirty();
        final boolean selected2 = state.getEnabled2();
        final boolean hidden = state.isHidden();
        final boolean expanded = state.isExpanded();
        final String label = state.getLabel();
        // The ternary guards against a null label; for example, a null label is passed as "".
        return new BookingFlags(enabled, visible, selected, error, dirty, selected2, expanded, hidden, state.getActive(), label != null ? label : "");
    }

    @Override
    public ViewState reverse(final BookingFlags flags) {

        // Null input gives null output here too, matching map.
        if (flags == null)
            return null;

        final String message = flags.getMessage();
        // The third argument and the final two arguments are always false here, whatever the flags
        // hold.
        return new ViewState(flags.getAccessGranted(),
                flags.getOnline(),
                false,
                flags.getRequestAccess(),
                flags.getGpReferral(),
                flags.getDisabled(),
                flags.getFollowUp(),
                flags.getConfirmRequired(),
                flags.getWithinLimit(),
                message != null ? message : "",
                flags.getShowHint(),
                false, false);
    }
}
