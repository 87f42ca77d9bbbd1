package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The GP shared-record history screen (fragment_gp_shared_records_history) under the names its
 * fragment uses: the description link, the list, the list's container, the no-records container
 * and the progress bar. They are the same views as the id-named fields.
 */
public abstract class FragmentGpWelteTorHistoryBinding extends RecyclerListBinding5 {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;

    protected FragmentGpWelteTorHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnGpSharedRecordDescriptionLink
        , LinearLayout containerNoRecords
        , ProgressBar pbRecordsHistory
        , LinearLayout recordsContainer
        , RecyclerView rvSharedRecordsHistory
        , TextView tvSharedRecordsTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount, btnGpSharedRecordDescriptionLink, containerNoRecords,
                pbRecordsHistory, recordsContainer, rvSharedRecordsHistory, tvSharedRecordsTitle);
        this.titleText = btnGpSharedRecordDescriptionLink;
        this.itemsList = rvSharedRecordsHistory;
        this.footerLayout = recordsContainer;
        this.contentLayout = containerNoRecords;
        this.progressBar = pbRecordsHistory;
    }
}
