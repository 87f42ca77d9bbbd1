/*
 * Gson model of one problem entry: its description, its date as an AttributeRow and its associated
 * text, each with a getter.
 */
package healthrecord;

import java.util.List;

public class Problem {
    @com.google.gson.annotations.SerializedName("description") private String description;
    @com.google.gson.annotations.SerializedName("date") private AttributeRow date;
    @com.google.gson.annotations.SerializedName("associatedText") private List<AssociatedText> associatedText;

    public List<AssociatedText> getAssociatedText() {
        return associatedText;
    }

    public AttributeRow getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }
}
