/*
 * Maps AccessStatus to FilterOption through FilterOption's builder; reverse always throws
 * IllegalArgumentException.
 */
package app.mapper.article;

import app.model2.AccessStatus;

import app.search.filter.FilterOption;

import app.mapper3.Mapper;

public class ArticleMapper extends Mapper<AccessStatus, FilterOption> {

    @Override
    public FilterOption toViewModel(AccessStatus domain) {
        // Each source field feeds one builder setter: code becomes the count, message the
        // subtitle, codes the indices, severity the filter type, state the filter value and
        // enabled the selected flag.
        return new FilterOption.Builder()
                .setCount(domain.getCode())
                .setTitle(domain.getTitle())
                .setSubtitle(domain.getMessage())
                .setIndices(domain.getCodes())
                .setFilterType(domain.getSeverity())
                .setFilterValue(domain.getState())
                .setSelected(domain.isEnabled())
                .build();
    }

    @Override
    public AccessStatus reverse(FilterOption vm) {
        throw new IllegalArgumentException("Not implemented");
    }
}
