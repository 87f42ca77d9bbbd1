package healthrecord;

/**
 * Here availableContent is an array, while ExportRecord holds a List. The getter returns the array
 * itself.
 */
public class ContentIndex {
    @cc.c_2("firstContent") private int firstContent;
    @cc.c_2("availableContent") private ContentItem[] availableContent;
    @cc.c_2("isAvailable") private boolean available;
    @cc.c_2("isCoreSummaryCareRecord") private boolean coreSummaryCareRecord;

    public ContentItem[] getAvailableContent() {
        return availableContent;
    }

    public boolean isCoreSummaryCareRecord() {
        return coreSummaryCareRecord;
    }
}
