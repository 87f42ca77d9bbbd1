/*
 * Gson model for a JSON object whose "items" array becomes a list of ReminderItem.
 */
package app.medication.schedule;

import java.util.List;

public final class RemindersList {
    @com.google.gson.annotations.SerializedName("items")
    private List<ReminderItem> items;

    public final List<ReminderItem> getItems() {
        return this.items;
    }
}
