// Stand-in for MPAndroidChart's CandleData (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The candle data sets of a CandleStickChart.
 */
public class CandleData extends BarLineScatterCandleBubbleData<CandleDataSet> {

    public CandleData(CandleDataSet... dataSets) {
        super(dataSets);
    }

    public CandleData(List<CandleDataSet> dataSets) {
        super(dataSets);
    }
}
