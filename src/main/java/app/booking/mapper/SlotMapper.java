/*
 * Maps an Item to a StringPair. first is the item's date, formatted by a DateStringMapper with its
 * YEAR_MONTH_DAY pattern; second is the item's title, a space, then the string given at
 * construction. reverse returns null.
 */
package app.booking.mapper;

import app.mapper3.Mapper;
import app.message.model.StringPair;
import com.rennevo.base.mapper.DateStringMapper;
import model2.Item;

public class SlotMapper extends Mapper<Item, StringPair> {
    private DateStringMapper dateFormatMapper;
    private String timeZone;

    public SlotMapper(String timeZone) {
        super();
        // Appended verbatim after a space; a null value ends the text with "null", because Java
        // string concatenation turns null into that word.
        this.timeZone = timeZone;
        this.dateFormatMapper = new DateStringMapper(DateStringMapper.DatePattern.YEAR_MONTH_DAY);
    }

    @Override
    public StringPair map2(Item from) {
        return new StringPair.StringPairBuilder()
                .setSecond(from.getTitle() + " " + this.timeZone)
                .setFirst(dateFormatMapper.format(from.getDate()))
                .build();
    }

    @Override
    public Item reverse(StringPair to) {
        return null;
    }
}
