/*
 * Describes a query for one record type, with a label, a start and end year, and a limit.
 */
package app.model;

public class RecordTypeQuery {

  private RecordType type;
  private String label;
  private int startYear;
  private int limit;
  private int endYear;

  /**
   * In every constructor endYear comes before startYear; the shorter forms fill the missing
   * startYear and limit with -1, so (PROBLEMS, "x", 2020) gives startYear -1 and limit -1.
   */
  public RecordTypeQuery(RecordType type, String label, int endYear) {
    this(type, label, endYear, -1, -1);
  }

  public RecordTypeQuery(RecordType type, String label, int endYear, int startYear) {
    this(type, label, endYear, startYear, -1);
  }

  public RecordTypeQuery(RecordType type, String label, int endYear, int startYear, int limit) {
    this.type = type;
    this.label = label;
    this.startYear = startYear;
    this.limit = limit;
    this.endYear = endYear;
  }

  public RecordType getType() {
    return type;
  }

  public String getLabel() {
    return label;
  }

  public int getEndYear() {
    return endYear;
  }

  public int getStartYear() {
    return startYear;
  }
}
