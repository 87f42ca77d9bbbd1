package app.records;

import com.microsoft.appcenter.ingestion.models.json.AbstractLogFactory;

import com.microsoft.appcenter.analytics.ingestion.models.StartSessionLog;

public class DetailFactory extends AbstractLogFactory {
    /**
     * Returns a new StartSessionLog on every call; nothing is reused or cached.
     */
    @Override
    public StartSessionLog create() {
        return new StartSessionLog();
    }
}
