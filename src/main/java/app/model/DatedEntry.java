/*
 * Pairs a date with a name and a code, built through a fluent Builder that copies its values into
 * a new entry.
 */
package app.model;

import java.util.Date;

public class DatedEntry {

  private Date date;
  private String code;
  private String name;

  /**
   * The code field receives the builder's name and the name field its code, and the getters swap
   * them back: setName("A").setCode("B") gives getName() "A" and getCode() "B".
   */
  private DatedEntry(Builder builder) {
    date = builder.date;
    code = builder.name;
    name = builder.code;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public Date getDate() {
    return date;
  }

  public String getName() {
    return code;
  }

  public String getCode() {
    return name;
  }

  public static final class Builder {
    private Date date;
    private String name;
    private String code;

    public DatedEntry build() {
      return new DatedEntry(this);
    }

    public Builder setDate(Date date) {
      this.date = date;
      return this;
    }

    public Builder setCode(String code) {
      this.code = code;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }
  }
}
