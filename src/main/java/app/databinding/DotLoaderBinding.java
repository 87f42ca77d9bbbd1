/*
 * Holds fixed references to a loading layout with two icons, a DotLoaderView and a message text,
 * with no bindable variables, so callers drive every view directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.DotLoaderView;

@SuppressWarnings("all")
public abstract class DotLoaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final DotLoaderView loaderView;

    @NonNull
    public final TextView messageView;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores each
     * view as given.
     */
    protected DotLoaderBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull DotLoaderView loaderView, @NonNull TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.loaderView = loaderView;
        this.messageView = messageView;
    }
}
