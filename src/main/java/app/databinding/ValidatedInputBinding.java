/*
 * Holds four widget handles: a close icon, a delete button, a ValidatedEditTextView for the reason
 * text and a progress bar. Each is stored as a public final field, passed in by a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ValidatedInputBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.Button btnDeleteRequest;
    @NonNull
    public final com.rennevo.validation.widget.ValidatedEditTextView etCancelReason;
    @NonNull
    public final android.widget.ProgressBar pbCancelRequest;

    protected ValidatedInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , android.widget.Button btnDeleteRequest
        , com.rennevo.validation.widget.ValidatedEditTextView etCancelReason
        , android.widget.ProgressBar pbCancelRequest
        ) {
        // The base constructor runs first; the fields are then set once and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnDeleteRequest = btnDeleteRequest;
        this.etCancelReason = etCancelReason;
        this.pbCancelRequest = pbCancelRequest;
    }
}
