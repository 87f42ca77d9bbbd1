/*
 * Gson model of a form category; the SerializedName keys map the JSON "id", "name" and
 * "description" onto private fields that only the getters expose.
 */
package app.forms.model;

import com.google.gson.annotations.SerializedName;

public final class FormCategory {
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private Integer identifier;
    @SerializedName("name")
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
