/*
 * Turns a chart series into a Treatment. Its name is the unit text, or the value when there is no
 * unit, followed by the label. Its category is a range text built from the marker's id and caption
 * and is also followed by the label.
 */
package app.mapping4;

import app.articles.StringUtils;
import app.booking3.Treatment;
import app.mapper3.Mapper;
import app.model.ChartSeries;

public class ReferenceRangeMapper extends Mapper<ChartSeries, Treatment>
{
	private DateFormatMapper dateMapper = new DateFormatMapper();

	/**
	 * Adds a space and the label when a label is present; with label "mg", "5" becomes "5 mg".
	 */
	private String appendUnit(String value, ChartSeries from)
	{
		String graded = StringUtils.isEmpty(from.getLabel()) ? value : value + " " + from.getLabel();
		return graded;
	}

	@Override
    public Treatment map2(ChartSeries from)
	{
		String unitValue = StringUtils.isEmpty(from.getUnit()) ? String.valueOf(from.getValue()) : from.getUnit();

		String category = null;
		ChartSeries.Marker marker = from.getMarker();
		if (marker != null) {
            String min = marker.getId();
            String max = marker.getCaption();

			// Builds " < max", " > min" or " min - max" depending on which bounds are present
			if (!StringUtils.isEmpty(min) || !StringUtils.isEmpty(max)) {
				// With id "3" and caption "7" this gives " 3 - 7"; with only caption "7" it gives
				// " < 7"; with neither, category stays null.
				if (StringUtils.isEmpty(min))
					category = " < " + max;
				else if (StringUtils.isEmpty(max))
					category = " > " + min;
				else
					category = " " + min + " - " + max;
			}

            if (category != null) {
				category = appendUnit(category, from);
            }
		}

		Treatment to = new Treatment.TreatmentBuilder()
				.setDescription(dateMapper.map2(from.getDate()))
				.setUrgent(from.isHighlighted())
		        .setActive(from.isEstimated())
                .setName(appendUnit(unitValue, from))
				.setCategory(category)
				.build();
		return to;
	}

	@Override
    public ChartSeries reverse(Treatment to) {
		return null;
	}
}
