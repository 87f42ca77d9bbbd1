/*
 * Turns a model chart into SearchCriteria for an MPAndroidChart view. Its points become line or
 * candle entries placed one unit apart on the x axis, and a side map records the date each x
 * position stands for. Its series are mapped by ReferenceRangeMapper. The available flag is set
 * only when every point falls in the same year. Points are read twice, once to build entries and
 * once for the year check, and both passes turn labels into dates through the shared DateMapper.
 */
package app.mapping4;

import app.booking3.SearchCriteria;
import app.dates.DateUtils2;
import app.mapper3.DateMapper;
import app.mapper3.Mapper;
import app.model.Chart;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ChartMapper extends Mapper<Chart, SearchCriteria>
{
	private ReferenceRangeMapper referenceRangeMapper = new ReferenceRangeMapper();

	private DateMapper curveBuilder = new DateMapper();

	// Points are placed zoomFactor apart on the x axis; map keeps the date for each x position
	private List<? extends com.github.mikephil.charting.data.Entry> buildPoints(Chart.ChartType chartType, List<Chart.Point2> points, HashMap<Float, Date> map, int zoomFactor)
	{
		float x = 0;
		List<com.github.mikephil.charting.data.Entry> points2 = new ArrayList<com.github.mikephil.charting.data.Entry>(points.size());
		for (Chart.Point2 point : points) {
			Date date = curveBuilder.map2(point.getLabel());
			map.put(x, date);

			// LINEAR charts plot getX as the y value. Other types build a CandleEntry whose high
			// and open come from getY and whose low and close come from getX.
			com.github.mikephil.charting.data.Entry chartPoint = chartType == Chart.ChartType.LINEAR
					                      ? new com.github.mikephil.charting.data.Entry(x, point.getX())
					                      : new com.github.mikephil.charting.data.CandleEntry(x, point.getY(), point.getX(), point.getY(), point.getX());
			points2.add(chartPoint);

			// With zoomFactor 1, three points get x values 0, 1 and 2, and map holds the keys 0f,
			// 1f and 2f, each tied to its point's date.
			x += zoomFactor;
		}
		return points2;
	}

	/**
	 * Returns true only when each pair of neighbouring dates shares a year, so an empty or
	 * single-point list gives true.
	 */
	private boolean hasChronologicalDates(List<Chart.Point2> points)
	{
		Date previous = null;
		boolean fullYear = true;
		for (Chart.Point2 point : points) {
			Date date = curveBuilder.map2(point.getLabel());
			if (previous != null) {
				fullYear &= DateUtils2.isSameYear(previous, date);
			}
			previous = date;
		}
		return fullYear;
	}

	@Override
    public SearchCriteria map2(Chart from)
	{
        HashMap<Float, Date> map = new HashMap<Float, Date>();
		com.github.mikephil.charting.data.BarLineScatterCandleBubbleData filter = null;
		if (from.getType() == Chart.ChartType.LINEAR) {
			List points = buildPoints(from.getType(), from.getPoints(), map, 1);
            com.github.mikephil.charting.data.LineDataSet chartSeries = new com.github.mikephil.charting.data.LineDataSet(points, null);
            filter = new com.github.mikephil.charting.data.LineData(chartSeries);
		}
		else {
			List points = buildPoints(from.getType(), from.getPoints(), map, 1);
            com.github.mikephil.charting.data.CandleDataSet chartSeries = new com.github.mikephil.charting.data.CandleDataSet(points, null);
            filter = new com.github.mikephil.charting.data.CandleData(chartSeries);
		}

		SearchCriteria to = new SearchCriteria.SearchCriteriaBuilder<>()
				.setOrder(from.getType())
				.setFilter(filter)
		        .setServices(referenceRangeMapper.mapAll(from.getSeries()))
                .setDateByValue(map)
                .setLimit(1)
				.setAvailable(hasChronologicalDates(from.getPoints()))
		        .build();
		return to;
	}

	@Override
    public Chart reverse(SearchCriteria to) {
		return null;
	}
}
