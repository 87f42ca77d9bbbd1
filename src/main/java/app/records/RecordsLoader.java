package app.records;

import hd.BaseFactory;

import gd.Node;

import id.Entry;
import id.EntryBinder;
import id.EntryUtils;

import uc.RecordData;

import wc.RecordEntry;

import java.util.Collection;
import java.util.LinkedList;

public class RecordsLoader extends BaseFactory {
    // Builds one entry for each name of the node, bound to the node's descriptor and owner.
    @Override
    public Collection<Entry> load(Node entry) {
        final Collection<Entry> entries = new LinkedList<>();
        for (final String name : entry.getNames()) {
            final RecordEntry binded = new RecordEntry();
            // Every node passed in must be a RecordData, or the cast throws ClassCastException. A
            // node with no names gives an empty collection.
            final RecordData folder = (RecordData) entry;

            EntryUtils.attachDescriptor(binded, folder.getDescriptor());

            EntryUtils.link(entry, binded, name);
            EntryBinder.bind(folder.getOwner(), binded);

            entries.add(binded);
            binded.setKey(entry.getKey());
        }
        return entries;
    }

    @Override
    public RecordData create() {
        return new RecordData();
    }
}
