/*
 * Converts a selection option into a SelectableItem without failing on null input: a null option
 * gives an unselected item with empty id and name.
 */
package app.mapper4;

import app.mapper3.Mapper;

import app.contact.SelectableItem;
import app.selection.Option;

public final class ConsentMapper
        extends Mapper<Option, SelectableItem> {

    @Override
    public SelectableItem map2(Option option) {
        // A null id or name also becomes an empty string, and the fourth argument is always false
        // whatever the option holds.
        return new SelectableItem(
                option != null ? option.getSelected() : false,
                option != null ? (option.getId() != null ? option.getId() : "") : "",
                option != null ? (option.getName() != null ? option.getName() : "") : "", false);
    }

    @Override
    public Option reverse(SelectableItem selectableItem) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
