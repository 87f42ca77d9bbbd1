/*
 * Converts a Category into a DatedText. The title and subtitle are copied, and the date is passed
 * through a DateMapper.
 */
package app.mapper3;

import app.model8.Category;
import model2.DatedText;

public class DateRecordMapper extends Mapper<Category, DatedText> {

    @Override
    public DatedText map2(Category datedRecord) {
        DateMapper utc = new DateMapper();
        return new DatedText(datedRecord.getTitle(), datedRecord.getSubtitle(), utc.map2(datedRecord.getDate()));
    }

    @Override
    public Category reverse(DatedText dateText) {
        return null;
    }
}
