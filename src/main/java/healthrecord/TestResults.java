/*
 * Holds a test-results response as Gson reads it; one class covers both the list shape and the
 * single-result chart shape, so only the fields whose keys a response carries are set.
 */
package healthrecord;

import app.chart.PointData;
import app.response.ShareEntry;
import java.util.List;
import medicalrecord.ReportRecord;

/**
 * Test results: the list (payload) or, for one result, its chart (orders, results).
 */
public class TestResults {
    /**
     * Null unless the response has a payload key.
     */
    @com.google.gson.annotations.SerializedName("payload") private Payload payload;
    @com.google.gson.annotations.SerializedName("orders") private List<ReportRecord> orders;
    @com.google.gson.annotations.SerializedName("label") private String label;
    @com.google.gson.annotations.SerializedName("title") private String title;
    /**
     * Read as an int; 0 when the key is absent.
     */
    @com.google.gson.annotations.SerializedName("chartType") private int chartType;
    @com.google.gson.annotations.SerializedName("results") private List<PointData> results;

    public Payload getPayload() {
        return payload;
    }

    public List<ReportRecord> getOrders() {
        return orders;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public int getChartType() {
        return chartType;
    }

    public List<PointData> getResults() {
        return results;
    }

    public static class Payload {
        /**
         * The list rows, as ShareEntry items under the key items.
         */
        @com.google.gson.annotations.SerializedName("items") private List<ShareEntry> items;

        public List<ShareEntry> getItems() {
            return items;
        }
    }
}
