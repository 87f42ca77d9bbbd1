package healthrecord;

/**
 * Only the belvelix list has a getter. The date fields stay as strings.
 */
public class BelvelixRecord {
    @cc.c_2("fromDate") private String fromDate;
    @cc.c_2("toDate") private String toDate;
    @cc.c_2("immunisations") private BelvelixList immunisations;

    public BelvelixList getImmunisations() {
        return immunisations;
    }
}
