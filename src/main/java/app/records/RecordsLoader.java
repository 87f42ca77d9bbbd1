package app.records;

import com.microsoft.appcenter.ingestion.models.json.AbstractLogFactory;

import com.microsoft.appcenter.ingestion.models.Log;

import com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog;
import com.microsoft.appcenter.ingestion.models.one.CommonSchemaDataUtils;
import com.microsoft.appcenter.ingestion.models.one.PartAUtils;

import com.microsoft.appcenter.analytics.ingestion.models.EventLog;

import com.microsoft.appcenter.analytics.ingestion.models.one.CommonSchemaEventLog;

import java.util.Collection;
import java.util.LinkedList;

public class RecordsLoader extends AbstractLogFactory {
    // Builds one entry for each name of the node, bound to the node's descriptor and owner.
    @Override
    public Collection<CommonSchemaLog> toCommonSchemaLogs(Log entry) {
        final Collection<CommonSchemaLog> entries = new LinkedList<>();
        for (final String name : entry.getTransmissionTargetTokens()) {
            final CommonSchemaEventLog binded = new CommonSchemaEventLog();
            // Every node passed in must be a EventLog, or the cast throws ClassCastException. A
            // node with no names gives an empty collection.
            final EventLog folder = (EventLog) entry;

            PartAUtils.setName(binded, folder.getName());

            PartAUtils.addPartAFromLog(entry, binded, name);
            CommonSchemaDataUtils.addCommonSchemaData(folder.getTypedProperties(), binded);

            entries.add(binded);
            binded.setTag(entry.getTag());
        }
        return entries;
    }

    @Override
    public EventLog create() {
        return new EventLog();
    }
}
