/*
 * Holds a report's title, subtitle, footer and partial date, which the Builder fixes at build
 * time, plus a name and a verified flag that are set only after building, through setters.
 */
package app.model;

public class ClinicalReport {

  private String title;
  private PartialDate date;
  private String subtitle;
  private String footer;
  private String name;
  private boolean verified;

  /**
   * Only the four builder fields are copied; name stays null and verified stays false until
   * setName and setVerified are called.
   */
  private ClinicalReport(Builder builder) {
    title = builder.title;
    date = builder.date;
    subtitle = builder.subtitle;
    footer = builder.footer;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getFooter() {
    return footer;
  }

  public String getTitle() {
    return title;
  }

  public String getName() {
    return name;
  }

  public PartialDate getDate() {
    return date;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public boolean isVerified() {
    return verified;
  }

  public void setVerified(boolean verified) {
    this.verified = verified;
  }

  public void setName(String name) {
    this.name = name;
  }

  public static final class Builder {
    private String title;
    private PartialDate date;
    private String subtitle;
    private String footer;

    private Builder() {
    }

    /**
     * Each call produces a new report from the builder's current values, so one builder can yield
     * several reports.
     */
    public ClinicalReport build() {
      return new ClinicalReport(this);
    }

    public Builder setFooter(String footer) {
      this.footer = footer;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setDate(PartialDate date) {
      this.date = date;
      return this;
    }

    public Builder setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      return this;
    }
  }
}
