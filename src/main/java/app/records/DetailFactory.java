package app.records;

import hd.BaseFactory;

import uc.DetailItem;

public class DetailFactory extends BaseFactory {
    /**
     * Returns a new DetailItem on every call; nothing is reused or cached.
     */
    @Override
    public DetailItem create() {
        return new DetailItem();
    }
}
