package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LogoDescriptionBase extends ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLogo;
    @NonNull
    public final android.widget.TextView tvDescription;

    @Bindable
    protected Boolean mFlag;

    protected LogoDescriptionBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , androidx.appcompat.widget.AppCompatImageView ivLogo
        , android.widget.TextView tvDescription
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.ivLogo = ivLogo;
        this.tvDescription = tvDescription;
    }

    public abstract void setFlag(@Nullable Boolean flag);
}
