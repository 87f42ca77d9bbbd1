package app.config;

/**
 * An entry of the account that names something by id, display name and value.
 */
public interface Reference {

    String getId();

    String getName();

    String getValue();
}
