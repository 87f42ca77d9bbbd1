package app.mapper3;

import app.model.FilterOption;
import healthrecord.ContentItem;

/**
 * LabelMapper is a concrete implementation of Mapper<ContentItem, FilterOption>.
 * It maps a ContentItem object to a FilterOption object.
 */
public class LabelMapper extends Mapper<ContentItem, FilterOption> {

    @Override
    public FilterOption map(ContentItem source) {
        // Map the ContentItem object to a FilterOption object
        return new FilterOption(source.getLabel(), source.getMinValue(), source.getMaxValue());
    }

    /**
     * Reverse mapping is not supported in this class.
     *
     * @param target The FilterOption object to be mapped back to a ContentItem object.
     * @return Throws IllegalArgumentException as the mapping is not supported.
     */
    @Override
    public ContentItem reverse(FilterOption target) {
        // Throw an exception as the mapping is not supported
        throw new IllegalArgumentException("This mapping is NOT supported");
    }
}
