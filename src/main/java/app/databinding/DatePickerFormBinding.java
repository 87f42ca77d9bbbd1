/*
 * Holds the views of a date picker form in typed public final fields, so screens reach them
 * directly instead of looking them up by id. A subclass finds each view and hands it to the
 * protected constructor, which stores it once; nothing here reads or changes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DatePickerFormBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;

    /**
     * The binding component, root and local field count go straight to ViewDataBinding, which
     * sizes its observer slots from the count; the views are stored unchanged.
     */
    protected DatePickerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, AppCompatImageView iconImage, ConstraintLayout contentLayout,
            DatePicker datePicker, ProgressBar progressBar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.datePicker = datePicker;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }
}
