/*
 * Describes a chart as a type plus labelled points or a list of series. Values are gathered on a
 * fluent Builder, and build copies the four builder fields into a new Chart.
 */
package app.model;

import java.util.List;

public class Chart {

  private ChartType type;
  private String title;
  private List<Point2> points;
  private List<ChartSeries> series;

  /**
   * Copies references only, so the point and series lists are shared with whoever passed them to
   * the builder, and later changes to those lists show in the chart.
   */
  private Chart(Builder builder) {
    title = builder.title;
    type = builder.type;
    points = builder.points;
    series = builder.series;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public ChartType getType() {
    return type;
  }

  public List<Point2> getPoints() {
    return points;
  }

  public List<ChartSeries> getSeries() {
    return series;
  }

  public enum ChartType {
    LINEAR,
    CANDLE_STICK
  }

  /**
   * One plotted point with float coordinates and a text label, all fixed at construction.
   */
  public static class Point2 {
    private float x;
    private float y;
    private String label;

    public Point2(String label, float x, float y) {
      this.label = label;
      this.x = x;
      this.y = y;
    }

    public String getLabel() {
      return label;
    }

    public float getX() {
      return x;
    }

    public float getY() {
      return y;
    }
  }

  public static final class Builder {
    private String title;
    private ChartType type;
    private List<Point2> points;
    private List<ChartSeries> series;

    private Builder() {
    }

    /**
     * Each call makes a new Chart from the builder's current values; any field whose setter was
     * never called stays null.
     */
    public Chart build() {
      return new Chart(this);
    }

    public Builder setPoints(List<Point2> points) {
      this.points = points;
      return this;
    }

    public Builder setType(ChartType type) {
      this.type = type;
      return this;
    }

    public Builder setSeries(List<ChartSeries> series) {
      this.series = series;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }
  }
}
