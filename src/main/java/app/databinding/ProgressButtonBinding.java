/*
 * Abstract binding that holds typed references to nine views of one layout: a button, a linear
 * layout, three image views, a progress bar and three text views. Subclasses locate the views and
 * pass them up, and the constructor only stores each one in its public final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressButtonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnRemindLater;
    @NonNull
    public final android.widget.LinearLayout buttonCta;
    @NonNull
    public final android.widget.ImageView icNhsProvidingServices;
    @NonNull
    public final android.widget.ImageView ivFingerprint;
    @NonNull
    public final android.widget.ImageView ivPaIcon;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUsername;

    protected ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnRemindLater
        , android.widget.LinearLayout buttonCta
        , android.widget.ImageView icNhsProvidingServices
        , android.widget.ImageView ivFingerprint
        , android.widget.ImageView ivPaIcon
        , android.widget.ProgressBar progressBar
        , android.widget.TextView tvDescription
        , android.widget.TextView tvTitle
        , android.widget.TextView tvUsername
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRemindLater = btnRemindLater;
        this.buttonCta = buttonCta;
        this.icNhsProvidingServices = icNhsProvidingServices;
        this.ivFingerprint = ivFingerprint;
        this.ivPaIcon = ivPaIcon;
        this.progressBar = progressBar;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvUsername = tvUsername;
    }
}
