/*
 * Builds an Item from a TestResultItem. The date comes from the effective date, converted through
 * DateMapper, and the title comes from the display value.
 */
package app.mapper3;

import app.model8.TestResultItem;
import model2.Item;

public class HealthRecordMapper extends Mapper<TestResultItem, Item> {

    /**
     * One DateMapper per mapper instance, reused on every map2 call.
     */
    private DateMapper converter = new DateMapper();

    @Override
    public Item map2(TestResultItem testResultItem) {
        return new Item.Builder()
                .setDate(converter.map2(testResultItem.getEffectiveDate()))
                .setTitle(testResultItem.getDisplayValue())
                .build();
    }

    @Override
    public TestResultItem reverse(Item item) {
        throw new UnsupportedOperationException("No mapper inverse for HealthRecordEntity");

    }
}
