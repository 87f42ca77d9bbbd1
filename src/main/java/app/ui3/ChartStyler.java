/*
 * Styles an MPAndroidChart line or candle chart for result data. bindChart is the entry point: it
 * hides value labels, applies the shared chart settings, chooses animation and data-set styling by
 * chart type, and then styles the Y and X axes. Only the data set at index 0 is styled. The two
 * nested formatters turn axis values into short decimals and date labels.
 */
package app.ui3;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.github.mikephil.charting.data.LineDataSet;

import app.booking3.SearchCriteria;

import app.model.Chart;

import uk.co.patient.rennevo.R;

public final class ChartStyler {
    /**
     * Settings shared by both chart kinds: extra offsets, no borders, grid background or legend,
     * no pinch zoom, and no highlighting on tap or drag. At most 8 x units are visible at once, so
     * longer series scroll horizontally.
     */
    private static void styleChart(com.github.mikephil.charting.charts.BarLineChartBase chart) {
        chart.setExtraRightOffset(8f);
        chart.setExtraBottomOffset(8f);
        chart.setExtraTopOffset(30f);
        chart.setDrawBorders(false);
        chart.setDrawGridBackground(false);
        chart.getLegend().setEnabled(false);

        // An empty description text keeps the chart from drawing a description label.
        com.github.mikephil.charting.components.Description desc = new com.github.mikephil.charting.components.Description();
        desc.setText("");
        chart.setDescription(desc);

        chart.setScaleEnabled(false);
        chart.setVisibleXRangeMaximum(8);
        chart.setHorizontalScrollBarEnabled(true);
        chart.setDragDecelerationEnabled(true);
        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(false);
    }

    /**
     * Rising candles use the first gradient color and falling candles the second. Shadows take the
     * candle's color, and 0.45 of each slot is left as space between bars.
     */
    private static void styleGradientDataSet(Context context, com.github.mikephil.charting.data.CandleDataSet dataSet) {
        int startGradientColor = ContextCompat.getColor(context, R.color.test_results_charts_first_gradient_color);
        int endGradientColor = ContextCompat.getColor(context, R.color.test_results_charts_second_gradient_color);

        dataSet.setGradientEnabled(true);
        dataSet.setIncreasingColor(startGradientColor);
        dataSet.setDecreasingColor(endGradientColor);
        dataSet.setShadowColorSameAsCandle(true);
        dataSet.setBarSpace(0.45f);
    }

    /**
     * Precondition: data set 0 must be a LineDataSet when the order is LINEAR and a CandleDataSet
     * otherwise, or the cast throws ClassCastException. The chart must already hold its data,
     * because styleYAxes reads chart.getData() rather than searchCriteria.
     */
    public static void bindChart(Context context, com.github.mikephil.charting.charts.BarLineChartBase chart, SearchCriteria searchCriteria) {

        final com.github.mikephil.charting.data.ChartData barData = searchCriteria.getFilter();
        // On ChartData this switch covers every data set it holds, not only the first.
        barData.setDrawValues(false);

        styleChart(chart);

        // One second, 1000 ms, used for both axes of the animation.
        final int CHART_ANIMATION_DURATION = (int) TimeUnit.SECONDS.toMillis(1);
        final com.github.mikephil.charting.interfaces.datasets.IDataSet iBarDataSet = barData.getDataSetByIndex(0);
        // A line chart animates along x only, while a candle chart animates along both x and y.
        if (searchCriteria.getOrder() == Chart.ChartType.LINEAR) {
            chart.animateX(CHART_ANIMATION_DURATION);
            styleLineDataSet(context, chart.getXAxis(), (LineDataSet) iBarDataSet);
        } else {
            chart.animateXY(CHART_ANIMATION_DURATION, CHART_ANIMATION_DURATION);
            styleGradientDataSet(context, (com.github.mikephil.charting.data.CandleDataSet) iBarDataSet);
        }

        // The axes are styled after the data set. styleXAxis leaves alone the spaceMin and axis
        // maximum that styleLineDataSet set, so those settings survive.
        styleYAxes(context, chart);
        styleXAxis(context, searchCriteria, chart, iBarDataSet);
    }

    /**
     * The gradient runs the other way from the candle colors: it starts at the second gradient
     * color and ends at the first.
     */
    private static void styleLineDataSet(Context context, com.github.mikephil.charting.components.XAxis xAxis, LineDataSet lineDataSet) {

        int leftGradientColor = ContextCompat.getColor(context, R.color.test_results_charts_second_gradient_color);
        int rightGradientColor = ContextCompat.getColor(context, R.color.test_results_charts_first_gradient_color);

        lineDataSet.setGradientEnabled(true);
        lineDataSet.setGradientStartColor(leftGradientColor);
        lineDataSet.setGradientEndColor(rightGradientColor);
        lineDataSet.setDrawValues(false);
        lineDataSet.setLineWidth(4f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);

        // A single entry draws no line segment, so the point is shown as a circle. Its hole has
        // the same color as the circle, so it looks solid.
        if (lineDataSet.getEntryCount() == 1) {
            lineDataSet.setDrawCircles(true);
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setCircleColor(leftGradientColor);
            lineDataSet.setCircleHoleColor(leftGradientColor);
        } else {
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawCircleHole(false);
        }

        xAxis.setSpaceMin(0f);
        // The x axis ends at the entry count; for example, 5 entries give an axis maximum of 5.0.
        xAxis.setAxisMaximum(lineDataSet.getEntryCount());
    }

    /**
     * Labels come from the map of float x values to dates in searchCriteria. When isAvailable is
     * true, labels are month-only and may clip at the edges. When it is false, labels are two
     * lines and the first and last are kept inside the chart.
     */
    private static void styleXAxis(Context context, SearchCriteria searchCriteria, com.github.mikephil.charting.charts.BarLineChartBase chart, com.github.mikephil.charting.interfaces.datasets.IDataSet iBarDataSet) {
        final com.github.mikephil.charting.components.XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new ChartStyler.DateAxisValueFormatter(searchCriteria.getDateByValue(), searchCriteria.isAvailable()));
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(!searchCriteria.isAvailable());

        xAxis.setTextColor(ContextCompat.getColor(context, R.color.primary));
        xAxis.setTextSize(10f);

        // getLimit sets the smallest step between two x labels.
        xAxis.setGranularity(searchCriteria.getLimit());
        // Passing true forces exactly one label per entry, spaced evenly, instead of letting the
        // chart choose a count.
        xAxis.setLabelCount(iBarDataSet.getEntryCount(), true);
    }

    /**
     * The right axis is fully hidden. The left axis draws its labels outside the chart in the
     * primary color, using DecimalValueFormatter, with no axis line or zero line.
     */
    private static void styleYAxes(Context context, com.github.mikephil.charting.charts.BarLineChartBase chart) {
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setDrawLabels(false);

        chart.getAxisLeft().setDrawZeroLine(false);
        chart.getAxisRight().setDrawTopYLabelEntry(false);

        chart.getAxisLeft().setInverted(false);
        chart.getAxisLeft().setYOffset(10f);
        chart.getAxisLeft().setXOffset(40f);

        chart.getAxisLeft().setTextColor(ContextCompat.getColor(context, R.color.primary));
        chart.getAxisLeft().setTextSize(10f);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        chart.getAxisLeft().setValueFormatter(new ChartStyler.DecimalValueFormatter());
        // This is the chart's own data, not the ChartData taken from searchCriteria in bindChart.
        final com.github.mikephil.charting.interfaces.datasets.IDataSet iBarDataSet = chart.getData().getDataSetByIndex(0);
        // A single non-zero point gets some room below it on the left axis.
        if (iBarDataSet.getEntryCount() == 1) {
            // With one entry YMax is that entry's y. So y = 5 gives an axis from 3 to 5, and y = 0
            // gives 0 to 0.
            final float min = iBarDataSet.getEntryForIndex(0).getY() == 0 ? 0f : iBarDataSet.getYMax() - 2;
            chart.getAxisLeft().setAxisMinimum(min);
        }
        // The top is always the highest point, with no headroom. With more than one entry the
        // minimum is left to the chart.
        chart.getAxisLeft().setAxisMaximum(iBarDataSet.getYMax());
    }

    /**
     * Formats y values by the digits after the point in the float's string form. 3.0 gives "3",
     * 3.5 gives "3.5", and 3.257 gives "3.26", because two or more fraction digits switch to two
     * decimals.
     */
    public static class DecimalValueFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
            final String val = String.valueOf(value);
            final String[] split = val.split("\\.");
            final String decimal = split[1];
            if (decimal.length() > 1) {
                return String.format("%.2f", value);
            }
            final int decimalVal = Integer.valueOf(decimal);
            if (decimalVal == 0) {
                return split[0];
            }
            return String.format("%.1f", value);
        }
    }

    /**
     * Labels an x value with the date stored under exactly that float key. Any value between keys
     * gets an empty label.
     */
    public static class DateAxisValueFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {
        private HashMap<Float, Date> dates;
        private SimpleDateFormat dateFormat;

        public DateAxisValueFormatter(HashMap<Float, Date> dates, boolean isDashboard) {
            super();
            this.dates = dates;

            // The full pattern puts the abbreviated month and the year on two lines. Locale.UK
            // keeps month names in English whatever the device locale.
            final String pattern = "MMM \n yyyy";
            if (isDashboard)
                dateFormat = new SimpleDateFormat("MMM", Locale.UK);
            else {
                dateFormat = new SimpleDateFormat(pattern, Locale.UK);
            }

        }

        @Override
        public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {

            // -0.0f and 0.0f are different map keys, so negative zero is folded into zero.
            if (value == -0.0)
                value = 0;
            // The lookup uses exact float equality, so the keys must equal the axis values
            // exactly.
            if (dates.containsKey(value))
                return dateFormat.format(dates.get(value));
            else
                return "";
        }
    }

}
