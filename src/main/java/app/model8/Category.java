package app.model8;

import com.google.gson.annotations.SerializedName;

/**
 * One category of personal health records (for example blood pressure): its name, its code and
 * the date of its latest reading (yyyy-MM-ddTHH:mm:ss, or none).
 */
public class Category {

    @SerializedName("name")
    private String title;

    @SerializedName("code")
    private String subtitle;

    @SerializedName("date")
    private String date;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDate() {
        return date;
    }
}
