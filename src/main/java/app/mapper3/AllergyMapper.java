/*
 * Copies a form resource link's identifier, type, name, description, link and CE-marked flag into
 * a triage resource entity; reverse mapping returns null.
 */
package app.mapper3;

import triage.TriageResourceEntity;
import app.forms.model.ResourceLink;

public final class AllergyMapper extends Mapper<ResourceLink, TriageResourceEntity>
{

    @Override
    public TriageResourceEntity map(ResourceLink resourceLink) {



        // A null link still yields an entity, with each of the six arguments passed as null
        // instead of throwing.
        return new TriageResourceEntity(resourceLink != null ?  resourceLink.getIdentifier() : null,
                                        resourceLink != null ?  resourceLink.getType() : null,
                                        resourceLink != null ?  resourceLink.getName() : null,
                                        resourceLink != null ?  resourceLink.getDescription() : null,
                                        resourceLink != null ?  resourceLink.getLink() : null,
                                        resourceLink != null ?  resourceLink.isCeMarked() : null);
    }

    @Override
    public ResourceLink reverseMap(TriageResourceEntity _triageResourceEntity) {
        return null;
    }
}
