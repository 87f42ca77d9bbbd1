/*
 * Copies a clinical report into PatientInfo, with title, subtitle, verified flag and footer going
 * to first name, last name, active and nickname, and the formatted date going to email.
 */
package app.mapping4;

import app.booking3.PatientInfo;
import app.mapper3.Mapper;
import app.model.ClinicalReport;

public class StatisticsMapper extends Mapper<ClinicalReport, PatientInfo>
{
	private DateFormatMapper dateMapper = new DateFormatMapper();

	@Override
    public PatientInfo map2(ClinicalReport from) {
		PatientInfo to = new PatientInfo.PatientInfoBuilder()
				.setFirstName(from.getTitle())
				.setEmail(dateMapper.map2(from.getDate()))
                .setLastName(from.getSubtitle())
				.setActive(from.isVerified())
				.setNickname(from.getFooter())
				.build();
		return to;
	}

	@Override
    public ClinicalReport reverse(PatientInfo to) {
		return null;
	}
}
