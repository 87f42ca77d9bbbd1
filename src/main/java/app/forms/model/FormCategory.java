package app.forms.model;

import cc.c_2;

/**
 * Getters only; the identifier is an Integer and may be null.
 */
public final class FormCategory {
    @c_2("description")
    private String description;
    @c_2("id")
    private Integer identifier;
    @c_2("name")
    private String name;

    public final Integer getIdentifier() {
        return this.identifier;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }
}
