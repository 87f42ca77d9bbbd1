/*
 * One chart point that Gson fills from the keys label, x and y; a missing key leaves label null or
 * a coordinate 0.
 */
package app.chart;

/**
 * One point of a result chart.
 */
public class PointData {
    @com.google.gson.annotations.SerializedName("label") private String label;
    @com.google.gson.annotations.SerializedName("x") private float x;
    @com.google.gson.annotations.SerializedName("y") private float y;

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
