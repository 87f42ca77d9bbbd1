package phone.metadata;

public interface RegionCodeSource {

    /**
     * Returns the metadata entry stored for the given region code.
     */
    ic.g_2 findByRegionCode(String regionCode);
}
