/*
 * Builds a consent update request from a type list, adding one ConsentItem per type, in list
 * order, with its name and selected state.
 */
package app.mapper4;

import java.util.ArrayList;
import java.util.List;

import app.mapper3.Mapper;

import app.consent.model.ConsentItem;
import app.consent.request.ConsentUpdateRequest;
import app.contact.TypeInfo;
import app.contact.TypeList;

public final class ItemListMapper extends Mapper<TypeList, ConsentUpdateRequest> {

    @Override
    public ConsentUpdateRequest map2(TypeList entity) {
        final List<ConsentItem> types = new ArrayList<>();

        // A null list or null types gives a request with an empty item list rather than null; a
        // list of two types gives two items.
        if ((entity != null ? entity.getTypes() : null) != null) {
            for (TypeInfo item : entity.getTypes()) {
                types.add(new ConsentItem(
                        item.getTypeName(),
                        item.getSelected()
                ));
            }
        }

        return new ConsentUpdateRequest(types);
    }

    @Override
    public TypeList reverse(ConsentUpdateRequest response) {
        // Returns null for any request.
        return null;
    }
}
