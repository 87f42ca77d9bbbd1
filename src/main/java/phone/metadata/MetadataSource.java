/*
 * Supplies a consumer already filled with the entries of the named file.
 */
package phone.metadata;

public interface MetadataSource<T extends MetadataConsumer> {

    T load(String fileName);
}
