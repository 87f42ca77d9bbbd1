/*
 * Holds a title, subtitle and creation date, set only through the constructor since there are no
 * setters.
 */
package model2;

import java.util.Date;

public class DatedText {
    private String title, subtitle;
    private Date createdAt;

    public DatedText(String title, String subtitle, Date createdAt) {
        this.title = title;
        this.subtitle = subtitle;
        this.createdAt = createdAt;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getTitle() {
        return title;
    }
}
