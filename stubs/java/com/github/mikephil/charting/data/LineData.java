// Stand-in for MPAndroidChart's LineData (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The line data sets of a LineChart.
 */
public class LineData extends BarLineScatterCandleBubbleData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }

    public LineData(List<LineDataSet> dataSets) {
        super(dataSets);
    }
}
