/*
 * Maps a UserAccount to a UserModel: the dynamic and static service lists come from the search
 * filter, and the booking flags come from the appointment. Each nested getter is guarded, so a
 * null account or a null part gives false rather than an exception. The two lists and the two
 * appointment flags are instance fields, so one mapper instance carries them into a later map2
 * call whose account lacks those parts.
 */
package app.mapper6;

import java.util.ArrayList;
import java.util.List;

import app.config.DynamicServiceModel;
import app.config.StaticServiceModel;
import app.config.UserAccount;
import app.mapper3.Mapper;
import app.user.UserModel;

public final class PaymentStateMapper extends Mapper<UserAccount, UserModel> {

    /**
     * Starts empty, so the first map of an account without a time range passes an empty list, not
     * null.
     */
    private List<DynamicServiceModel> primaryItems = new ArrayList<>();
    private List<StaticServiceModel> secondaryItems = new ArrayList<>();

    private boolean isSaved;
    private boolean isEditable;

    @Override
    public UserModel map2(UserAccount from) {
        if (from != null && from.getSearchFilter() != null && from.getSearchFilter().getTimeRange() != null) {
            primaryItems = from.getSearchFilter().getTimeRange().getDynamicServices();
        }

        if (from != null && from.getSearchFilter() != null && from.getSearchFilter().getSortOrder() != null) {
            secondaryItems = from.getSearchFilter().getSortOrder().getStaticServices();
        }

        if (from != null && from.getAppointment() != null) {
            isSaved = from.getAppointment().isFollowUpBooked();
            isEditable = from.getAppointment().isPatientConfirmed();
        }

        return new UserModel(
                primaryItems,
                secondaryItems,
                from != null && from.isLinkRequested(),
                from != null && from.isGuardian(),
                from != null && from.hasProxyAccess(),
                false,
                from != null && from.getAppointment() != null && from.getAppointment().isPaid(),
                isSaved,
                isEditable);
    }

    @Override
    public UserAccount reverse(UserModel model) {
        return null;
    }
}
