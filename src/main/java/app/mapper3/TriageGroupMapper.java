package app.mapper3;

import app.forms.model.ResourceGroup;
import app.triage.TriageGroupEntity;

public final class TriageGroupMapper extends Mapper<ResourceGroup, TriageGroupEntity>
{

    @Override
    public TriageGroupEntity map(ResourceGroup resourceGroup) {

        // A null group gives id, name and description all null.
        return new TriageGroupEntity(resourceGroup != null ? resourceGroup.getId() : null,
                                     resourceGroup != null ? resourceGroup.getName() : null,
                                     resourceGroup != null ? resourceGroup.getDescription() : null);
    }

    @Override
    public ResourceGroup reverseMap(TriageGroupEntity _triageGroupEntity) {
        return null;
    }
}
