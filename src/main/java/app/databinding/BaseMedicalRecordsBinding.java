package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseMedicalRecordsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout historyContainer;
    @NonNull
    public final android.widget.LinearLayout sharedRecordHistoryContainer;
    @NonNull
    public final android.widget.TextView footerView;

    @Bindable
    protected app.booking3.ClinicProfile item;

    protected BaseMedicalRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout historyContainer
        , android.widget.LinearLayout sharedRecordHistoryContainer
        , android.widget.TextView footerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyContainer = historyContainer;
        this.sharedRecordHistoryContainer = sharedRecordHistoryContainer;
        this.footerView = footerView;
    }

    public abstract void setRecords(@Nullable app.booking3.ClinicProfile records);
}
