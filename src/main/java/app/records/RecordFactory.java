package app.records;

import com.microsoft.appcenter.ingestion.models.json.AbstractLogFactory;

import com.microsoft.appcenter.analytics.ingestion.models.PageLog;

public class RecordFactory extends AbstractLogFactory {
    /**
     * Returns a new PageLog on every call; nothing is reused or cached.
     */
    @Override
    public PageLog create() {
        return new PageLog();
    }
}
