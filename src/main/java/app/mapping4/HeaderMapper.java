/*
 * Maps an attachment reference to ClinicInfo. Its URL becomes the name, and its name becomes the
 * first address line and the term of a condition search URL built with source. Its formatted date
 * becomes the postal code and its MIME type the city.
 */
package app.mapping4;

import app.booking3.ClinicInfo;
import app.mapper3.Mapper;
import app.model.AttachmentRef;
import app.util.LeafletSearchUrls;

public class HeaderMapper extends Mapper<AttachmentRef, ClinicInfo>
{
	private String source = "";

	private DateFormatMapper dateMapper = new DateFormatMapper();

	@Override
    public ClinicInfo map2(AttachmentRef from) {
		ClinicInfo to = new ClinicInfo.ClinicInfoBuilder()
				.setName(from.getUrl())
				.setAddressLine1(from.getName())
				.setPostalCode(dateMapper.map2(from.getDate()))
				.setCountry(LeafletSearchUrls.conditionSearchUrl(from.getName(), source))
				.setCity(from.getMimeType())
				.build();
		return to;
	}

	@Override
    public AttachmentRef reverse(ClinicInfo to) {
		return null;
	}

    public void setSource(String source) {
        this.source = source;
    }
}
