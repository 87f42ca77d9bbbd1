/*
 * Models one value of a chart series, with its date, unit, label, marker and highlighted or
 * estimated flags. Values are gathered on the fluent Builder and copied into a new instance by
 * build; afterwards only the label can be changed, through setLabel.
 */
package app.model;

public class ChartSeries {

  private String identifier;
  private String label;
  private float value;
  private PartialDate date;
  private String unit;
  private Marker marker;
  private boolean highlighted;
  private boolean estimated;

  /**
   * Copies every builder field; value defaults to 0 and both flags to false when their setters
   * were not called.
   */
  private ChartSeries(Builder builder) {
    identifier = builder.identifier;
    date = builder.date;
    value = builder.value;
    unit = builder.unit;
    label = builder.label;
    marker = builder.marker;
    highlighted = builder.highlighted;
    estimated = builder.estimated;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getLabel() {
    return label;
  }

  public float getValue() {
    return value;
  }

  public PartialDate getDate() {
    return date;
  }

  public Marker getMarker() {
    return marker;
  }

  public String getUnit() {
    return unit;
  }

  public boolean isHighlighted() {
    return highlighted;
  }

  public boolean isEstimated() {
    return estimated;
  }

  /**
   * The builder has no label setter, so its label field stays null and this method is the only way
   * a series gets a label.
   */
  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * Marker attached to a series value; size and weight are stored alongside the id and caption
   * that the getters expose.
   */
  public static class Marker {
    private String id;
    private float size;
    private String caption;
    private float weight;

    public Marker(String id, float size, String caption, float weight) {
      this.id = id;
      this.size = size;
      this.caption = caption;
      this.weight = weight;
    }

    public String getCaption() {
      return caption;
    }

    public String getId() {
      return id;
    }
  }

  public static final class Builder {
    private String identifier;
    private PartialDate date;
    private float value;
    private String unit;
    private String label;
    private Marker marker;
    private boolean highlighted;
    private boolean estimated;

    private Builder() {
    }

    /**
     * Each call returns a new, separate ChartSeries, so one builder can produce several series
     * that differ only in the fields changed between calls.
     */
    public ChartSeries build() {
      return new ChartSeries(this);
    }

    public Builder setIdentifier(String identifier) {
      this.identifier = identifier;
      return this;
    }

    public Builder setHighlighted(boolean highlighted) {
      this.highlighted = highlighted;
      return this;
    }

    public Builder setEstimated(boolean estimated) {
      this.estimated = estimated;
      return this;
    }

    public Builder setValue(float value) {
      this.value = value;
      return this;
    }

    public Builder setDate(PartialDate date) {
      this.date = date;
      return this;
    }

    public Builder setMarker(Marker marker) {
      this.marker = marker;
      return this;
    }

    public Builder setUnit(String unit) {
      this.unit = unit;
      return this;
    }
  }
}
