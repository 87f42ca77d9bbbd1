/*
 * Builds ContactDetails2 from a consultation. The title goes to email and into a medicine search
 * URL, the note goes to phone, and the date, formatted as year, month and day, goes to mobile.
 */
package app.mapping4;

import app.booking3.ContactDetails2;
import app.mapper3.Mapper;
import app.model.Consultation;
import app.util.LeafletSearchUrls;
import com.rennevo.base.mapper.DateStringMapper;

public class DateRangeMapper extends Mapper<Consultation, ContactDetails2>
{
	/**
	 * Stays empty until setSource is called and is passed to each search URL built afterwards, so
	 * set it before mapping.
	 */
	private String source = "";

	private DateStringMapper dayMapper = new DateStringMapper(DateStringMapper.DatePattern.YEAR_MONTH_DAY);

	@Override
    public ContactDetails2 map2(Consultation from) {
		ContactDetails2 to = new ContactDetails2.ContactDetailsBuilder()
				.setEmail(from.getTitle())
				.setPhone(from.getNote())
				.setWebsite(LeafletSearchUrls.medicineSearchUrl(from.getTitle(), source))
				.setMobile(dayMapper.map2(from.getDate()))
				.build();
		return to;
	}

	@Override
    public Consultation reverse(ContactDetails2 to) {
		return null;
	}

    public void setSource(String source) {
        this.source = source;
    }
}
