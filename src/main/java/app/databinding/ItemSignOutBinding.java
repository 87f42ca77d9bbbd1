/*
 * Keeps typed references to a sign-out item's button, icon, progress bar and label, set once by a
 * subclass through the protected constructor, and declares no bound variables of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSignOutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.Button btnSignOut;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar pbLoading;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvLabel;

    /**
     * root and localFieldCount go to the base class. The four views have distinct types, so most
     * mix-ups fail to compile, though a Button is also a TextView and would be accepted as
     * tvLabel.
     */
    protected ItemSignOutBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View root, int localFieldCount
        , @androidx.annotation.NonNull android.widget.Button btnSignOut
        , @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivIcon
        , @androidx.annotation.NonNull android.widget.ProgressBar pbLoading
        , @androidx.annotation.NonNull android.widget.TextView tvLabel
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSignOut = btnSignOut;
        this.ivIcon = ivIcon;
        this.pbLoading = pbLoading;
        this.tvLabel = tvLabel;
    }
}
