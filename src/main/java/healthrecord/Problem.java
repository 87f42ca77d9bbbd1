package healthrecord;

import java.util.List;

/**
 * Getters return the stored objects, so changes a caller makes to the list are seen here.
 */
public class Problem {
    @cc.c_2("description") private String description;
    @cc.c_2("date") private AttributeRow date;
    @cc.c_2("associatedText") private List<AssociatedText> associatedText;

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
