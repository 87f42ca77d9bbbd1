package app.mappers;

import app.appointment.ItemCollection;
import app.config2.ItemGroupConfig;
import app.mapper3.Mapper;

/**
 * Mapper mapping an [ItemGroupConfig] to an [ItemCollection].
 */
public final class AddressMapper extends Mapper<ItemGroupConfig, ItemCollection> {
    @Override
    public ItemCollection map(ItemGroupConfig itemGroupConfig) {
        return new ItemCollection(itemGroupConfig != null ? itemGroupConfig.getId() : null, itemGroupConfig != null ? itemGroupConfig.getName() : null, itemGroupConfig != null ? itemGroupConfig.getValue() : null, itemGroupConfig != null ? itemGroupConfig.getType() : null);
    }

    @Override
    public ItemGroupConfig reverse(ItemCollection itemCollection) {
        return null;
    }
}
