package healthrecord;

import app.sharedrecord.api.SharedRecordEntry;

import java.util.List;

/**
 * Who accessed the GP record: the number of accesses, the accesses (only the latest few with
 * onlySummary) and a title, the link that explains the shared record.
 */
public class GpWelteTorHistory {
    @com.google.gson.annotations.SerializedName("count") private int count;
    @com.google.gson.annotations.SerializedName("entries") private List<SharedRecordEntry> entries;
    @com.google.gson.annotations.SerializedName("title") private String title;

    public int getCount() {
        return count;
    }

    public List<SharedRecordEntry> getEntries() {
        return entries;
    }

    public String getTitle() {
        return title;
    }
}
