package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MedicalRecordOptionModel extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout medicalRecordContainer;
    @NonNull
    public final android.widget.TextView label;

    @Bindable
    protected app.booking3.ScheduledSlot reminder;

    protected MedicalRecordOptionModel(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout medicalRecordContainer
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.medicalRecordContainer = medicalRecordContainer;
        this.label = label;
    }

    public abstract void setReminder(@Nullable app.booking3.ScheduledSlot Reminder);
}
