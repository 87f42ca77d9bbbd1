/*
 * Builds an ItemCollection from a ProfileConfig by copying its genders, titles, ethnicity and
 * radius in that constructor order. A null config yields a collection whose four values are all
 * null, not a null result.
 */
package app.mappers;

import app.appointment.ItemCollection;
import app.config2.ProfileConfig;
import app.mapper3.Mapper;

/**
 * Mapper mapping an [ProfileConfig] to an [ItemCollection].
 */
public final class AddressMapper extends Mapper<ProfileConfig, ItemCollection> {
    @Override
    public ItemCollection map(ProfileConfig itemGroupConfig) {
        return new ItemCollection(itemGroupConfig != null ? itemGroupConfig.getGenders() : null, itemGroupConfig != null ? itemGroupConfig.getTitles() : null, itemGroupConfig != null ? itemGroupConfig.getEthnicity() : null, itemGroupConfig != null ? itemGroupConfig.getRadius() : null);
    }

    @Override
    public ProfileConfig reverse(ItemCollection itemCollection) {
        return null;
    }
}
