package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TriageHomeBase extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvHomeTriageNoResult;
    @NonNull
    public final android.widget.TextView tvHomeTriageViewTopics;

    protected TriageHomeBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvHomeTriageNoResult
        , android.widget.TextView tvHomeTriageViewTopics
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHomeTriageNoResult = tvHomeTriageNoResult;
        this.tvHomeTriageViewTopics = tvHomeTriageViewTopics;
    }
}
