package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseResourceBinding extends ViewDataBinding {
    @Nullable
    public final ResourcesEmptyBinding emptyResourceContainer;
    @Nullable
    public final ResourceFooterBinding errorResourceContainer;
    @NonNull
    public final android.widget.ProgressBar pbResources;
    @Nullable
    public final RecyclerListBinding resourceContainer;
    @NonNull
    public final android.widget.LinearLayout resourceTitleContainer;
    @NonNull
    public final android.view.View titleDivider;
    @NonNull
    public final android.widget.TextView tvTriageTopicDescription;
    @NonNull
    public final android.widget.TextView tvTriageTopicName;

    protected BaseResourceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ResourcesEmptyBinding emptyResourceContainer
        , ResourceFooterBinding errorResourceContainer
        , android.widget.ProgressBar pbResources
        , RecyclerListBinding resourceContainer
        , android.widget.LinearLayout resourceTitleContainer
        , android.view.View titleDivider
        , android.widget.TextView tvTriageTopicDescription
        , android.widget.TextView tvTriageTopicName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyResourceContainer = emptyResourceContainer;
        this.errorResourceContainer = errorResourceContainer;
        this.pbResources = pbResources;
        this.resourceContainer = resourceContainer;
        this.resourceTitleContainer = resourceTitleContainer;
        this.titleDivider = titleDivider;
        this.tvTriageTopicDescription = tvTriageTopicDescription;
        this.tvTriageTopicName = tvTriageTopicName;
    }
}
