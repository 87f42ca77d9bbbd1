/*
 * Builds a ClinicProfile from a document record. The note is decoded as a Base64 image for the
 * photo, and the date, formatted with day, month, year and time, becomes the title. Each record
 * item becomes a Question through the inner TimeSlotMapper, and the other text and flags are
 * copied into builder fields.
 */
package app.mapping4;

import app.booking3.ClinicProfile;
import app.booking3.Question;
import app.mapper3.Mapper;
import app.model.DocumentRecord;
import app.model.RecordItem;
import com.rennevo.base.mapper.DateStringMapper;

import java.util.List;

public class ExaminationMapper extends Mapper<DocumentRecord, ClinicProfile>
{
    private Base64BitmapMapper bitmapMapper = new Base64BitmapMapper();

    private TimeSlotMapper itemMapper = new TimeSlotMapper();

    private DateStringMapper dateTimeMapper = new DateStringMapper(DateStringMapper.DatePattern.DAY_MONTH_YEAR_TIME);

    @Override
    public ClinicProfile map2(DocumentRecord from)
	{
        // Left null rather than empty when the record has no item list, so the profile's questions
        // can be null.
        List<Question> questions = null;
        if (from.getItems() != null) {
            questions = itemMapper.mapAll(from.getItems());
        }

		ClinicProfile to = new ClinicProfile.ClinicProfileBuilder()
				.setName(from.getTitle())
		        .setSubtitle(from.getSubtitle())
                .setBiography(from.getSource())
                .setAcceptingPatients(from.isArchived())
                .setFeatured(from.isFlagged())
                .setSpecialty(from.getId())
                .setPhoto(bitmapMapper.map2(from.getNote()))
                .setTitle(dateTimeMapper.map2(from.getDate()))
				.setQuestions(questions)
				.build();
		return to;
	}

	@Override
    public DocumentRecord reverse(ClinicProfile to) {
        return null;
    }

    /**
     * This is an inner, non-static class, so it exists only inside an ExaminationMapper. It splits
     * one item date into a separate date string and time string.
     */
    private class TimeSlotMapper extends Mapper<RecordItem, Question>
    {
        private DateStringMapper timeMapper = new DateStringMapper(DateStringMapper.DatePattern.TIME);

        private DateStringMapper dateMapper = new DateStringMapper(DateStringMapper.DatePattern.YEAR_MONTH_DAY);

        @Override
        public Question map2(RecordItem from) {
            String date = dateMapper.map2(from.getDate());
            String time = timeMapper.map2(from.getDate());
            Question to = new Question(date, time, from.getValue());
            return to;
        }

        @Override
        public RecordItem reverse(Question to) {
            return null;
        }
    }
}
