package app.forms.model;

import cc.c_2;

/**
 * ceMarked is primitive and never null; the identifier is an Integer and may be null.
 */
public final class ResourceLink {
    @c_2("description")
    private String description;
    @c_2("id")
    private Integer identifier;
    @c_2("link")
    private String link;
    @c_2("name")
    private String name;
    @c_2("type")
    private String type;
    @c_2("ceMarked")
    private boolean ceMarked;

    public final boolean isCeMarked() {
        return this.ceMarked;
    }

    public final String getType() {
        return this.type;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getIdentifier() {
        return this.identifier;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getDescription() {
        return this.description;
    }
}
