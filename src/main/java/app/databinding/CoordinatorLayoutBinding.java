/*
 * Abstract binding that exposes thirteen views of one layout as final fields, one of them the
 * binding of an included layout rather than a view. The constructor only stores what it is given;
 * finding and casting the views is left to a concrete subclass, which must pass them in the
 * declared parameter order. No variables, dirty flags or rebind logic live here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.Button btnDeleteAccount;
    @NonNull
    public final android.widget.LinearLayout btnLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgClose;
    @NonNull
    public final android.widget.RelativeLayout layoutDeleteScreenWarningContainer;
    /**
     * Holds the included layout's binding object, not a view; that layout's own views are reached
     * through it.
     */
    @NonNull
    public final FragmentAccountDeletionConfirmPwdBinding confirmPwd;
    @NonNull
    public final androidx.core.widget.NestedScrollView svContentLayoutScrollContainer;
    @NonNull
    public final android.widget.TextView tvMessage1;
    @NonNull
    public final android.widget.TextView tvMessage2;
    @NonNull
    public final android.widget.TextView tvMessage3;
    @NonNull
    public final android.widget.TextView tvMessage4;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Arguments are positional: swapping two of tvMessage1 to tvMessage4 still compiles, because
     * all four share one type, but puts the fields on the wrong views.
     */
    protected CoordinatorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomDivider
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.Button btnDeleteAccount
        , android.widget.LinearLayout btnLayout
        , androidx.appcompat.widget.AppCompatImageView imgClose
        , android.widget.RelativeLayout layoutDeleteScreenWarningContainer
        , FragmentAccountDeletionConfirmPwdBinding confirmPwd
        , androidx.core.widget.NestedScrollView svContentLayoutScrollContainer
        , android.widget.TextView tvMessage1
        , android.widget.TextView tvMessage2
        , android.widget.TextView tvMessage3
        , android.widget.TextView tvMessage4
        , android.widget.TextView tvTitle
        ) {
        // @NonNull is not checked at runtime, so a null argument is stored as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.coordinatorLayout = coordinatorLayout;
        this.btnDeleteAccount = btnDeleteAccount;
        this.btnLayout = btnLayout;
        this.imgClose = imgClose;
        this.layoutDeleteScreenWarningContainer = layoutDeleteScreenWarningContainer;
        this.confirmPwd = confirmPwd;
        this.svContentLayoutScrollContainer = svContentLayoutScrollContainer;
        this.tvMessage1 = tvMessage1;
        this.tvMessage2 = tvMessage2;
        this.tvMessage3 = tvMessage3;
        this.tvMessage4 = tvMessage4;
        this.tvTitle = tvTitle;
    }
}
