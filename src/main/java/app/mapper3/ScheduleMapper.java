package app.mapper3;

import app.model.Chart;
import app.model.ChartSeries;
import java.util.List;
import healthrecord.TestResults;

/**
 * A mapper that transforms a TestResults object into a Chart object.
 * The reverse transformation is not implemented.
 */
public class ScheduleMapper extends Mapper<TestResults, Chart> {
    private ResultMapper codeMapper;
    private OrderMapper2 orderMapper;

    public ScheduleMapper() {
        this.codeMapper = new ResultMapper();
        this.orderMapper = new OrderMapper2();
    }

    /**
     * source must not be null. The chart type is used as an index into ChartType.values(), so a
     * value outside its range throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Chart map(TestResults source) {
        // Map the orders from the source to ChartSeries
        List<ChartSeries> series = orderMapper.mapAll(source.getOrders());

        // Set the label for each ChartSeries
        for (ChartSeries chartSeries : series) {
            // Every series receives the same label, taken from the test results.
            chartSeries.setLabel(source.getLabel());
        }

        // Build and return the Chart object
        return Chart.newBuilder()
                .setTitle(source.getTitle())
                .setType(Chart.ChartType.values()[source.getChartType()])
                .setPoints(codeMapper.mapAll(source.getResults()))
                .setSeries(series)
                .build();
    }

    @Override
    public TestResults reverse(Chart target) {
        // Not implemented
        return null;
    }
}
