/*
 * Converts alert settings into an array of AccessStatus entries, one for each non-empty alert
 * list, in the order patient-enabled, practice-disabled, practice-enabled. buildEntry does the
 * work for each list, collecting the function types of its definitions and tagging them with the
 * access state. Reverse mapping throws.
 */
package app.mapper3;

import java.util.ArrayList;
import java.util.List;
import alerts.model.AlertDefinition;
import alerts.model.AlertSettings;
import app.model2.AccessStatus;
import app.articles.CollectionUtils;

public class AlertMapper2 extends Mapper<AlertSettings, AccessStatus[]>
{

    /**
     * Copies each definition's function type into an array of the same length and order, so
     * codes[i] comes from definitions.get(i); code is fixed at -1, severity INFO and enabled true.
     */
    private AccessStatus buildEntry(List<AlertDefinition> definitions, AccessStatus.AccessState access)
    {

        final int size = definitions.size();

        final int[] functions = new int[size];

        for(int index = 0; index < size; index++)
        {
            functions[index] = definitions.get(index).getFunctionType();

        }

        return new AccessStatus.Builder()
                .withCode(-1)
                .withCodes(functions)
                .withSeverity(AccessStatus.Severity.INFO)
                .withState(access)
                .withEnabled(true)
                .build();

    }

    @Override
    public AccessStatus[] map(AlertSettings toMap)
    {

        final List <AccessStatus> list = new ArrayList<>();

        if(!CollectionUtils.isEmpty(toMap.getPatientEnabledAlerts()))
            list.add(buildEntry(toMap.getPatientEnabledAlerts(), AccessStatus.AccessState.PATIENT_ENABLED))
        ;

        if(!CollectionUtils.isEmpty(toMap.getPracticeDisabledAlerts()))
            list.add(buildEntry(toMap.getPracticeDisabledAlerts(), AccessStatus.AccessState.PRACTICE_DISABLED))
        ;

        if(!CollectionUtils.isEmpty(toMap.getPracticeEnabledAlerts()))
            list.add(buildEntry(toMap.getPracticeEnabledAlerts(), AccessStatus.AccessState.PRACTICE_ENABLED))
        ;

        // The array length equals the number of non-empty lists, from 0 to 3; with all three
        // empty, an empty array is returned.
        return list.toArray(new AccessStatus[list.size()]);

    }

    @Override
    public AlertSettings reverseMap(AccessStatus[] _toMap)
    {
        throw new IllegalArgumentException("Not implemented");

    }
}
