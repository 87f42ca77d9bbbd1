package app.labels;

import app.config.AccessMode;

/**
 * One person the user can act for, as the proxy list shows it: the patient id, a description
 * (reference and code), the access mode, the name (reference) and the code.
 */
public class LabelModel {

    private final String name;
    private final String description;
    private final AccessMode accessMode;
    private final String id;
    private final String code;

    public LabelModel(String id, String description, AccessMode accessMode, String name, String code) {
        this.name = name;
        this.description = description;
        this.accessMode = accessMode;
        this.id = id;
        this.code = code;
    }

    /**
     * The text shown for the person; empty for a person without a name.
     */
    public String getLabel() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public AccessMode getAccessMode() {
        return accessMode;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }
}
