package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTestResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout testResultContainer;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView tvShowComment;
    @NonNull
    public final android.widget.TextView noteView;

    @Bindable
    protected String text;

    @Bindable
    protected app.booking3.PatientInfo item;

    protected BaseTestResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout testResultContainer
        , android.widget.TextView titleView
        , android.widget.TextView tvShowComment
        , android.widget.TextView noteView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.testResultContainer = testResultContainer;
        this.titleView = titleView;
        this.tvShowComment = tvShowComment;
        this.noteView = noteView;
    }

    public abstract void setText(@Nullable String text);

    public abstract void setItem(@Nullable app.booking3.PatientInfo item);
}
