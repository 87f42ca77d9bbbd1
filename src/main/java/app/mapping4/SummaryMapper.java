/*
 * Maps a record link to ClinicInfo. The id becomes the name, and the title becomes the first
 * address line and the term of a condition search URL built with source. The formatted date
 * becomes the postal code and the type the city.
 */
package app.mapping4;

import app.booking3.ClinicInfo;
import app.mapper3.Mapper;
import app.model.RecordLink;
import app.util.LeafletSearchUrls;

public class SummaryMapper extends Mapper<RecordLink, ClinicInfo>
{
	private String source = "";

	private DateFormatMapper dateMapper = new DateFormatMapper();

	@Override
    public ClinicInfo map2(RecordLink from) {
		ClinicInfo to = new ClinicInfo.ClinicInfoBuilder()
				.setName(from.getId())
				.setAddressLine1(from.getTitle())
				.setPostalCode(dateMapper.map2(from.getDate()))
				.setCountry(LeafletSearchUrls.conditionSearchUrl(from.getTitle(), source))
				.setCity(from.getType())
				.build();
		return to;
	}

	@Override
    public RecordLink reverse(ClinicInfo to) {
		return null;
	}

    public void setSource(String source) {
        this.source = source;
    }
}
