/*
 * Fills a ReceiptInfo from a user account: email as code, mobile number as label and patient name
 * as description; reverse always throws.
 */
package app.mapper4;

import app.mapper3.Mapper;

import app.config.UserAccount;
import app.contact.ReceiptInfo;

public class PatientMapper extends Mapper<UserAccount, ReceiptInfo> {

    @Override
    public ReceiptInfo map2(UserAccount userAccount) {
        // A null account throws at the first getter.
        return ReceiptInfo.builder()
                .setCode(userAccount.getEmail())
                .setLabel(userAccount.getMobileNumber())
                .setDescription(userAccount.getPatientName())
                .build();
    }

    @Override
    public UserAccount reverse(ReceiptInfo person) {
        throw new UnsupportedOperationException("No such mapper");
    }
}
