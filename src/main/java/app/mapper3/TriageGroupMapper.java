/*
 * Copies a form category's identifier, name and description into a triage topic entity, passing
 * null for each when the category is null; reverse mapping returns null.
 */
package app.mapper3;

import app.forms.model.FormCategory;
import triage.TriageTopicEntity;

public final class TriageGroupMapper extends Mapper<FormCategory, TriageTopicEntity>
{

    @Override
    public TriageTopicEntity map(FormCategory resourceGroup) {

        return new TriageTopicEntity(resourceGroup != null ? resourceGroup.getIdentifier() : null,
                                     resourceGroup != null ? resourceGroup.getName() : null,
                                     resourceGroup != null ? resourceGroup.getDescription() : null);
    }

    @Override
    public FormCategory reverseMap(TriageTopicEntity _triageGroupEntity) {
        return null;
    }
}
