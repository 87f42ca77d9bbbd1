package app.mapper3;

import app.users.UserInfo;
import app.selection.Option;

/**
 * FlagMapper2 class extends the Mapper class.
 * It is used to map a UserInfo object to an Option object.
 */
public final class FlagMapper2 extends Mapper<UserInfo, Option> {

    @Override
    public Option map(UserInfo source) {
        // A null source maps to a user who has not opted, with empty ID and name; null strings
        // become "" so Option never receives null.
        boolean isUserOpted = source != null ? source.isUserOpted() : false;
        String userId = source != null ? source.getUserId() : null;
        if (userId == null) {
            userId = "";
        }
        String userName = source != null ? source.getUserName() : null;
        if (userName == null) {
            userName = "";
        }
        return new Option(isUserOpted, userId, userName);
    }

    @Override
    public UserInfo reverse(Option target) {
        // Reverse mapping is not supported.
        throw new UnsupportedOperationException("Not implemented");
    }
}
