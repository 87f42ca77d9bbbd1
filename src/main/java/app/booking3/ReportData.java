package app.booking3;

import java.util.Date;

/**
 * Whose record an export holds: the account's identifier (description, may be null), its name
 * and the date it was registered.
 */
public class ReportData {

    private final String description;
    private final String name;
    private final Date date;

    public ReportData(String description, String name, Date date) {
        this.description = description;
        this.name = name;
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public Date getDate() {
        return date;
    }
}
