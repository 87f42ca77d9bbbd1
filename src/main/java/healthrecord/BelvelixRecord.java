package healthrecord;

/**
 * Only the belvelix list has a getter. The date fields stay as strings.
 */
public class BelvelixRecord {
    @com.google.gson.annotations.SerializedName("fromDate") private String fromDate;
    @com.google.gson.annotations.SerializedName("toDate") private String toDate;
    @com.google.gson.annotations.SerializedName("immunisations") private BelvelixList immunisations;

    public BelvelixList getImmunisations() {
        return immunisations;
    }
}
