/*
 * Maps UserDetails into a BookingEntry: gender goes through GenderMapper, each language through
 * LanguageMapper, and the account type is reduced to its code.
 */
package app.mapper3;

import app.dto.AccountType;
import app.model7.BookingEntry;
import app.profile.UserDetails;

public class ClinicalEntryMapper extends Mapper<UserDetails, BookingEntry> {

    private GenderMapper codeMapper = new GenderMapper();
    private LanguageMapper statusMapper = new LanguageMapper();

    @Override
    public BookingEntry map(UserDetails user) {
        AccountType userType;
        userType = user.getUserType();
        // A null gender stays null and a null account type becomes an empty string, but a null
        // language list makes mapAll throw NullPointerException.
        return new BookingEntry.Builder()
                .withId(user.getId())
                .withName(user.getName())
                .withGender(user.getGender() == null
                        ? null
                        : codeMapper.map(user.getGender()))
                .withLanguages(statusMapper.mapAll(user.getLanguages()))
                .withAccountType(userType == null
                        ? ""
                        : userType.getCode())
                .build();
    }

    @Override
    public UserDetails reverse(BookingEntry entry) {
        return null;
    }

}
