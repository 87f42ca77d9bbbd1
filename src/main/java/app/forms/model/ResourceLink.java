/*
 * Gson model of a resource link with its id, name, description, type and URL string, each read
 * through a getter.
 */
package app.forms.model;

import com.google.gson.annotations.SerializedName;

public final class ResourceLink {
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private Integer identifier;
    @SerializedName("link")
    private String link;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    /**
     * A primitive boolean, so a response without the "ceMarked" key leaves it false rather than
     * null.
     */
    @SerializedName("ceMarked")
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
