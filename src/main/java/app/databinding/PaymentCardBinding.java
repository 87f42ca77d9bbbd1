/*
 * Exposes the views of a payment card screen together with one layout variable, enabled. The views
 * are a multi-line card-entry widget, a submit button, a progress bar, a toggle switch, two
 * RelativeLayouts, an image, a divider and a title. The views are fixed in final fields by the
 * protected constructor. The variable is set only through the abstract setEnabled, which a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.view.CardMultilineWidget;

public abstract class PaymentCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardMultilineWidget cardWidget;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    // variables
    protected Boolean enabled;

    protected PaymentCardBinding(Object bindingComponent, View root, int localFieldCount
            , CardMultilineWidget cardWidget
            , Button submitButton
            , ProgressBar progressBar
            , SwitchCompat toggle
            , RelativeLayout layout
            , RelativeLayout contentLayout
            , AppCompatImageView imageView
            , View divider
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardWidget = cardWidget;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.toggle = toggle;
        this.layout = layout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.divider = divider;
        this.titleText = titleText;
    }

    /**
     * The abstract declaration lets code holding this base type set the variable without knowing
     * the concrete subclass.
     */
    public abstract void setEnabled(Boolean enabled);

}
