package app.mapper3;

import app.model.ChartSeries;
import medicalrecord.MarkerData;

/**
 * DosageMapper is a concrete implementation of Mapper<MarkerData, Marker>.
 * It maps a MarkerData object to a Marker object.
 */
public class DosageMapper extends Mapper<MarkerData, ChartSeries.Marker> {

    @Override
    public ChartSeries.Marker map(MarkerData source) {
        // A null marker maps to null rather than an empty Marker, which lets OrderMapper2 pass a
        // missing marker through.
        if (source == null) {
            return null;
        }
        return new ChartSeries.Marker(source.getId(), source.getSize(), source.getCaption(), source.getWeight());
    }

    @Override
    public MarkerData reverse(ChartSeries.Marker target) {
        // Reverse mapping is not supported
        return null;
    }
}
