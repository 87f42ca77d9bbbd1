/*
 * Abstract binding that holds six views of one layout: two text views, two linear layouts, a
 * progress bar and a recycler view. The constructor stores each reference passed by a subclass
 * that has located it, and does nothing else.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding5 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnGpSharedRecordDescriptionLink;
    @NonNull
    public final android.widget.LinearLayout containerNoRecords;
    @NonNull
    public final android.widget.ProgressBar pbRecordsHistory;
    @NonNull
    public final android.widget.LinearLayout recordsContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSharedRecordsHistory;
    @NonNull
    public final android.widget.TextView tvSharedRecordsTitle;

    protected RecyclerListBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnGpSharedRecordDescriptionLink
        , android.widget.LinearLayout containerNoRecords
        , android.widget.ProgressBar pbRecordsHistory
        , android.widget.LinearLayout recordsContainer
        , androidx.recyclerview.widget.RecyclerView rvSharedRecordsHistory
        , android.widget.TextView tvSharedRecordsTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGpSharedRecordDescriptionLink = btnGpSharedRecordDescriptionLink;
        this.containerNoRecords = containerNoRecords;
        this.pbRecordsHistory = pbRecordsHistory;
        this.recordsContainer = recordsContainer;
        this.rvSharedRecordsHistory = rvSharedRecordsHistory;
        this.tvSharedRecordsTitle = tvSharedRecordsTitle;
    }
}
