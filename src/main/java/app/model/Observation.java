/*
 * Holds one observation: id, name, value as text, unit, partial date, timestamp and a critical
 * flag. The Builder writes into a single instance made in its constructor; once built, only the
 * value can still change, through setValue.
 */
package app.model;

public class Observation {
  private String id;
  private String name;
  private String value;
  private String unit;
  private PartialDate date;
  /**
   * Stored separately from the partial date; it stays 0 when setTimestamp is not called.
   */
  private long timestamp;
  private boolean critical;

  public String getUnit() {
    return unit;
  }

  public PartialDate getDate() {
    return date;
  }

  public String getValue() {
    return value;
  }

  public String getName() {
    return name;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getId() {
    return id;
  }

  public boolean isCritical() {
    return critical;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public static final class Builder {
    private Observation observation;

    public Builder() {
      observation = new Observation();
    }

    public Builder setUnit(String unit) {
      observation.unit = unit;
      return this;
    }

    /**
     * Returns the same instance on each call rather than a copy, so setter calls on the builder
     * after build affect the returned observation.
     */
    public Observation build() {
      return observation;
    }

    public Builder setDate(PartialDate date) {
      observation.date = date;
      return this;
    }

    public Builder setCritical(boolean critical) {
      observation.critical = critical;
      return this;
    }

    public Builder setValue(String value) {
      observation.value = value;
      return this;
    }

    public Builder setName(String name) {
      observation.name = name;
      return this;
    }

    public Builder setTimestamp(long timestamp) {
      observation.timestamp = timestamp;
      return this;
    }

    public Builder setId(String id) {
      observation.id = id;
      return this;
    }
  }
}
