/*
 * Converts a chart PointData into a Chart.Point2 that carries the same label, x and y.
 */
package app.mapper3;

import app.chart.PointData;
import app.model.Chart;

public class ResultMapper extends Mapper<PointData, Chart.Point2> {

    @Override
    public Chart.Point2 map2(PointData pointData) {
        return new app.model.Chart.Point2(pointData.getLabel(), pointData.getX(), pointData.getY());
    }

    @Override
    public PointData reverse(Chart.Point2 point) {
        return null;
    }
}
