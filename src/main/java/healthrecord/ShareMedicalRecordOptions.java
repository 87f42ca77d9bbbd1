package healthrecord;

import java.util.List;

/**
 * The sections that can be shared.
 */
public class ShareMedicalRecordOptions {
    @com.google.gson.annotations.SerializedName("items") private List<ContentItem> items;

    public List<ContentItem> getItems() {
        return items;
    }
}
