/*
 * Builds ReportData from a user account. The identifier value becomes the code, county and country
 * joined by a space become the name, and the registration date is carried over. The reverse
 * mapping throws.
 */
package app.mapping4;

import app.articles.StringUtils;
import app.booking3.ReportData;
import app.config.UserAccount;
import app.mapper3.Mapper;
import app.profile.Identifier;

import java.util.Arrays;

public class PatientMapper extends Mapper<UserAccount, ReportData>
{
    private String buildName(UserAccount from)
    {
        String county = from.getCounty();
        String country = from.getCountry();
        String name = StringUtils.join(Arrays.asList(county, country), " ");
        return name;
    }

    private String extractCode(UserAccount from)
    {
        // Stays null when the account has no identifier, so ReportData can receive a null code.
        String code = null;
        Identifier accountInfo = from.getAccountInfo();
        if (accountInfo != null) {
            code = accountInfo.getValue();
        }
        return code;
    }

    @Override
    public ReportData map2(UserAccount from) {
		ReportData to = new ReportData(extractCode(from), buildName(from), from.getRegisteredOn());
		return to;
	}

	@Override
    public UserAccount reverse(ReportData to) {
		throw new IllegalArgumentException("Not implemented");
	}
}
