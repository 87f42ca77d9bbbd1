/*
 * Holds a coded entry with a description, status and partial date, filled through a Builder that
 * writes into one instance and returns it from build.
 */
package app.model;

public class StatusEntry {

  private String description;
  private String code;
  private RecordStatus status;
  private PartialDate date;

  public String getDescription() {
    return description;
  }

  public String getCode() {
    return code;
  }

  public PartialDate getDate() {
    return date;
  }

  public RecordStatus getStatus() {
    return status;
  }

  public static final class Builder {
    private StatusEntry statusEntry;

    public Builder() {
      statusEntry = new StatusEntry();
    }

    public Builder setDescription(String description) {
      statusEntry.description = description;
      return this;
    }

    /**
     * Returns the same instance every time; fields whose setters were not called stay null.
     */
    public StatusEntry build() {
      return statusEntry;
    }

    public Builder setDate(PartialDate date) {
      statusEntry.date = date;
      return this;
    }

    public Builder setCode(String code) {
      statusEntry.code = code;
      return this;
    }

    public Builder setStatus(RecordStatus status) {
      statusEntry.status = status;
      return this;
    }
  }
}
