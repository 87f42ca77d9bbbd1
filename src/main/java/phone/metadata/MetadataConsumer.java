package phone.metadata;

interface MetadataConsumer {

    /**
     * Called once for each parsed entry of every file the loader reads.
     */
    void add(ic.g_2 entry);
}
