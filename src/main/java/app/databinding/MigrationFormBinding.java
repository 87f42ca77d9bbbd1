/*
 * Keeps typed references to a form screen's views, among them a validated date picker, a validated
 * text field and a message view. It also carries one nullable Boolean variable,
 * mShowMigrationMessage. The views are fixed at construction, and the variable is changed through
 * the abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MigrationFormBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final android.widget.Button btnContinue;
    @androidx.annotation.NonNull
    public final android.widget.ScrollView scrollView;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvHeader;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDescription;
    @androidx.annotation.NonNull
    public final com.rennevo.validation.widget.ValidatedDatePickerView dpDateOfBirth;
    @androidx.annotation.NonNull
    public final com.rennevo.validation.widget.ValidatedEditTextView etValidatedField;
    @androidx.annotation.NonNull
    public final com.rennevo.profile.widget.MigrationMessageView migrationMessage;
    /**
     * Boxed so it can stay null until the setter runs.
     */
    protected java.lang.Boolean mShowMigrationMessage;

    /**
     * tvHeader and tvDescription are adjacent parameters of the same type, so swapping them in a
     * subclass call compiles without complaint.
     */
    protected MigrationFormBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View root, int localFieldCount
        , @androidx.annotation.NonNull android.view.View divider
        , @androidx.annotation.NonNull android.widget.Button btnContinue
        , @androidx.annotation.NonNull android.widget.ScrollView scrollView
        , @androidx.annotation.NonNull android.widget.TextView tvHeader
        , @androidx.annotation.NonNull android.widget.TextView tvDescription
        , @androidx.annotation.NonNull com.rennevo.validation.widget.ValidatedDatePickerView dpDateOfBirth
        , @androidx.annotation.NonNull com.rennevo.validation.widget.ValidatedEditTextView etValidatedField
        , @androidx.annotation.NonNull com.rennevo.profile.widget.MigrationMessageView migrationMessage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.btnContinue = btnContinue;
        this.scrollView = scrollView;
        this.tvHeader = tvHeader;
        this.tvDescription = tvDescription;
        this.dpDateOfBirth = dpDateOfBirth;
        this.etValidatedField = etValidatedField;
        this.migrationMessage = migrationMessage;
    }
    /**
     * Declared abstract, so the behaviour on null or on a repeated value lives entirely in the
     * subclass.
     */
    public abstract void setShowMigrationMessage(@androidx.annotation.Nullable java.lang.Boolean ShowMigrationMessage);
}
