/*
 * Holds final references to eight views of one layout plus two bindable inputs, a
 * PaymentAccountState and an editable flag, whose setters a concrete subclass must implement to
 * push them into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.contact.PaymentAccountState;

import com.rennevo.validation.widget.ValidatedEditTextView;

public abstract class BookingFormBinding extends ViewDataBinding {

    @NonNull
    public final Button saveButton;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ValidatedEditTextView emailField;

    @NonNull
    public final ValidatedEditTextView phoneField;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected PaymentAccountState viewModel;

    @Bindable
    protected boolean isEditable;

    /**
     * localFieldCount goes straight to ViewDataBinding and sizes the subclass's observed-field
     * slots, and the views are stored exactly as given.
     */
    protected BookingFormBinding(Object bindingComponent, View root, int localFieldCount, Button saveButton, CardView cardContainer, TextView headerText, ValidatedEditTextView emailField, ValidatedEditTextView phoneField, ProgressBar loadingIndicator, ScrollView scrollContainer, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.cardContainer = cardContainer;
        this.headerText = headerText;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.loadingIndicator = loadingIndicator;
        this.scrollContainer = scrollContainer;
        this.footerText = footerText;
    }

    /**
     * Nullable, so an implementation has to handle a missing state when deriving view values.
     */
    public abstract void setViewModel(@Nullable PaymentAccountState viewModel);

    /**
     * Takes a primitive, so unlike the state above it can never be null.
     */
    public abstract void setEditable(boolean editable);
}
