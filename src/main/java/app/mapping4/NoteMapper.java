/*
 * Copies a medical record detail into a Provider2, with its id, flag, summary and author going to
 * code, active, name and address.
 */
package app.mapping4;

import app.booking3.Provider2;
import app.mapper3.Mapper;
import app.model.MedicalRecordDetail;

public class NoteMapper extends Mapper<MedicalRecordDetail, Provider2>
{
	private DateFormatMapper dateMapper = new DateFormatMapper();

    @Override
    public Provider2 map2(MedicalRecordDetail from) {
		// A null date gives an empty phone instead of the null that DateFormatMapper would return.
		String phone = from.getDate()!= null ? dateMapper.map2(from.getDate()) : "";
		return new Provider2.ProviderBuilder()
				.setCode(from.getId())
		        .setActive(from.isFlagged())
				.setName(from.getSummary())
                .setPhone(phone)
		        .setAddress(from.getAuthor())
				.build();
	}

	@Override
    public MedicalRecordDetail reverse(Provider2 to) {
		return null;
	}
}
