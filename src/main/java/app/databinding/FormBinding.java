/*
 * Holds four form views that a subclass passes in: a confirm button, a validated text input, a
 * progress bar and a validated date picker. The constructor forwards the component, root and
 * observed field count to ViewDataBinding, then stores each view once in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rennevo.validation.widget.ValidatedDatePickerView;
import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class FormBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ValidatedEditTextView inputField;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ValidatedDatePickerView datePicker;

    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button confirmButton, ValidatedEditTextView inputField, ProgressBar progressBar, ValidatedDatePickerView datePicker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.datePicker = datePicker;
    }

}
