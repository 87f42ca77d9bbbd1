/*
 * Builds a messages3 Recipient from a MapMarker's guid, name and recipient type; reverse returns
 * null instead of mapping back.
 */
package app.mapper;

import app.mapper3.Mapper;
import app.messages2.MapMarker;
import app.messages3.Recipient;

public class PracticeSummaryMapper extends Mapper<MapMarker, Recipient> {
    @Override
    public Recipient map(MapMarker object) {
        return new Recipient(object.getGuid(),
                object.getName(),
                object.getRecipientType());
    }

    @Override
    public MapMarker reverse(Recipient object) {
        return null;
    }
}
