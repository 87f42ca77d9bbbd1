/*
 * Holds references to the views of a password-confirmation screen: a divider, a delete button and
 * its layout, a close button, a validated password field, two constraint layouts and three text
 * views. A subclass passes each view into the constructor, which stores it in a final field so
 * callers reach the views directly. Only the binding component, root and field count go on to the
 * superclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedToolbarBinding extends FragmentAccountDeletionConfirmPwdBinding {
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final android.widget.Button btnDeleteAccount;
    @NonNull
    public final android.widget.LinearLayout btnLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    /**
     * The password input. Any validation behaviour belongs to ValidatedEditTextView, not to this
     * class.
     */
    @NonNull
    public final com.rennevo.validation.widget.ValidatedEditTextView etConfirmByPassword;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout pwdContentContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final android.widget.TextView tvPasswordLabel;
    @NonNull
    public final android.widget.TextView tvPasswordMsg;
    @NonNull
    public final android.widget.TextView tvPasswordScreenTitle;

    /**
     * Subclasses must pass the views in exactly this order, because each parameter is stored in
     * the field of the same name.
     */
    protected IncludedToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomDivider
        , android.widget.Button btnDeleteAccount
        , android.widget.LinearLayout btnLayout
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , com.rennevo.validation.widget.ValidatedEditTextView etConfirmByPassword
        , androidx.constraintlayout.widget.ConstraintLayout pwdContentContainer
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.TextView tvPasswordLabel
        , android.widget.TextView tvPasswordMsg
        , android.widget.TextView tvPasswordScreenTitle
        ) {
        // This call must come first, because Java runs the superclass constructor before any field
        // assignment. Each final field is then set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.btnDeleteAccount = btnDeleteAccount;
        this.btnLayout = btnLayout;
        this.closeButton = closeButton;
        this.etConfirmByPassword = etConfirmByPassword;
        this.pwdContentContainer = pwdContentContainer;
        this.footerLayout = footerLayout;
        this.tvPasswordLabel = tvPasswordLabel;
        this.tvPasswordMsg = tvPasswordMsg;
        this.tvPasswordScreenTitle = tvPasswordScreenTitle;
    }
}
