/*
 * Maps a status entry to ClinicInfo. The formatted date becomes the postal code, the code becomes
 * the first address line and the term of a condition search URL built with source, and the
 * description becomes the city. No name is set.
 */
package app.mapping4;

import app.booking3.ClinicInfo;
import app.mapper3.Mapper;
import app.model.StatusEntry;
import app.util.LeafletSearchUrls;

public class ResultMapper extends Mapper<StatusEntry, ClinicInfo>
{
	private String source = "";

	private DateFormatMapper dateMapper = new DateFormatMapper();

	@Override
    public ClinicInfo map2(StatusEntry from) {
		ClinicInfo to = new ClinicInfo.ClinicInfoBuilder()
				.setPostalCode(dateMapper.map2(from.getDate()))
				.setAddressLine1(from.getCode())
				.setCountry(LeafletSearchUrls.conditionSearchUrl(from.getCode(), source))
				.setCity(from.getDescription())
				.build();
		return to;
	}

	@Override
    public StatusEntry reverse(ClinicInfo to) {
		return null;
	}

    public void setSource(String source) {
        this.source = source;
    }
}
