/*
 * Declares the views of a triage-topic search screen, including three included-layout bindings for
 * the topic list, empty state and error state, plus one bindable Boolean, editable. The static
 * inflate methods inflate R.layout.fragment_triage_topics through the data-binding library, which
 * builds the concrete binding for that layout and returns it typed as this class.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class TopicSearchBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnSearch;
    /**
     * emptyTopicsContainer, errorTopicsContainer and topicsContainer are bindings of included
     * layouts, so their own views are reached through them rather than directly from this class.
     */
    @NonNull
    public final TopicsEmptyBinding emptyTopicsContainer;
    @NonNull
    public final ErrorViewBinding errorTopicsContainer;
    @NonNull
    public final android.widget.EditText etTopicSearch;
    @NonNull
    public final android.widget.LinearLayout linearTopicSearch;
    @NonNull
    public final android.widget.ProgressBar pbTopics;
    @NonNull
    public final android.view.View titleDivider;
    @NonNull
    public final android.widget.LinearLayout topicTitleContainer;
    @NonNull
    public final TriageTopicsBinding topicsContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView tvTriageTitle;

    /**
     * This is a nullable boxed Boolean, and setEditable is abstract, so how it affects the search
     * field is defined by the concrete binding.
     */
    @Bindable
    protected Boolean editable;

    protected TopicSearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton btnSearch
        , TopicsEmptyBinding emptyTopicsContainer
        , ErrorViewBinding errorTopicsContainer
        , android.widget.EditText etTopicSearch
        , android.widget.LinearLayout linearTopicSearch
        , android.widget.ProgressBar pbTopics
        , android.view.View titleDivider
        , android.widget.LinearLayout topicTitleContainer
        , TriageTopicsBinding topicsContainer
        , android.widget.TextView titleText
        , android.widget.TextView tvTriageTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.emptyTopicsContainer = emptyTopicsContainer;
        this.errorTopicsContainer = errorTopicsContainer;
        this.etTopicSearch = etTopicSearch;
        this.linearTopicSearch = linearTopicSearch;
        this.pbTopics = pbTopics;
        this.titleDivider = titleDivider;
        this.topicTitleContainer = topicTitleContainer;
        this.topicsContainer = topicsContainer;
        this.titleText = titleText;
        this.tvTriageTitle = tvTriageTitle;
    }

    public abstract void setEditable(@Nullable Boolean editable);

    @NonNull
    public static TopicSearchBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil, which is null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopicSearchBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the library creates for it;
        // attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<TopicSearchBaseBinding>inflateInternal(inflater, R.layout.fragment_triage_topics, root, attachToRoot, component);
    }
}
