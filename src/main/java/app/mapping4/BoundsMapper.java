/*
 * Turns a filter option into a NamedOption that carries its minimum value, label and selected
 * flag. The input must be non-null, and the reverse mapping throws.
 */
package app.mapping4;

import app.booking3.NamedOption;
import app.mapper3.Mapper;
import app.model.FilterOption;

public class BoundsMapper extends Mapper<FilterOption, NamedOption>
{
	@Override
    public NamedOption map2(FilterOption from) {
		NamedOption to = new NamedOption(from.getMinValue(), from.getLabel(), from.isSelected());
		return to;
	}

	@Override
    public FilterOption reverse(NamedOption to) {
		throw new IllegalArgumentException("This mapping is NOT supported");
	}
}
