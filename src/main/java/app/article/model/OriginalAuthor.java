/*
 * Gson model wrapping only an original author's name, null when absent.
 */
package app.article.model;

import com.google.gson.annotations.SerializedName;

public final class OriginalAuthor {
    @SerializedName("name")
    private String name;

    public final String getName() {
        return name;
    }
}
