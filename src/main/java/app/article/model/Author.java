/*
 * Gson-read author entry holding an image string and a name, each null when its key is missing.
 */
package app.article.model;

import com.google.gson.annotations.SerializedName;

public final class Author {
    @SerializedName("image")
    private String image;
    @SerializedName("name")
    private String name;

    public final String getImage() {
        return image;
    }

    public final String getName() {
        return name;
    }
}
