/*
 * Copies guid, name and recipient type between Recipient and MapMarker in both directions, so a
 * round trip keeps all three values.
 */
package app.mapper3;

import app.messages.Recipient;
import app.messages2.MapMarker;

public class DtoMapper extends Mapper<Recipient, MapMarker> {

    @Override
    public MapMarker map(Recipient recipient) {
        return new MapMarker(recipient.getGuid(), recipient.getName(), recipient.getRecipientType());
    }

    @Override
    public Recipient reverse(MapMarker mapMarker) {
        return new Recipient(mapMarker.getGuid(), mapMarker.getName(), mapMarker.getRecipientType());
    }
}
