package app.records;

import hd.BaseFactory;

import uc.RecordItem;

public class RecordFactory extends BaseFactory {
    /**
     * Returns a new RecordItem on every call; nothing is reused or cached.
     */
    @Override
    public RecordItem create() {
        return new RecordItem();
    }
}
