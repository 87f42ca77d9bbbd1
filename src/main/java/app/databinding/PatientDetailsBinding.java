/*
 * Abstract binding for a patient details screen. It holds a save button, two dividers, an avatar,
 * four LinearLayout sections, a NestedScrollView, label and value TextView pairs for name, date of
 * birth, NHS number, address, phone, email, gender and ethnicity, and a status text. Its single
 * variable is a nullable patient name string, which a concrete subclass stores through the
 * abstract setPatientName. All view references are public and final, so screens read them
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class PatientDetailsBinding extends ViewDataBinding {
    @NonNull
    public final View headerDivider;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final LinearLayout addressContainer;
    @NonNull
    public final LinearLayout phoneContainer;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final LinearLayout emailContainer;
    /**
     * The notes section has a container but no label and value pair among these fields.
     */
    @NonNull
    public final LinearLayout notesContainer;
    @NonNull
    public final NestedScrollView contentScroll;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView nameValue;
    @NonNull
    public final TextView dobLabel;
    @NonNull
    public final TextView dobValue;
    @NonNull
    public final TextView nhsLabel;
    @NonNull
    public final TextView nhsValue;
    @NonNull
    public final TextView addressLabel;
    @NonNull
    public final TextView addressValue;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView phoneValue;
    /**
     * Pairs with emailValue; note the name is emailLabelView, not emailLabel.
     */
    @NonNull
    public final TextView emailLabelView;
    @NonNull
    public final TextView emailValue;
    @NonNull
    public final TextView genderLabel;
    @NonNull
    public final TextView genderValue;
    @NonNull
    public final TextView ethnicityLabel;
    @NonNull
    public final TextView ethnicityValue;
    /**
     * The one TextView here that is not part of a label and value pair.
     */
    @NonNull
    public final TextView statusText;
    /**
     * Protected so the implementing subclass can read it while binding; null is allowed.
     */
    @Nullable
    protected String patientName;

    /**
     * Takes 26 view references after the three ViewDataBinding arguments. Seventeen of them are
     * TextViews, four are LinearLayouts and two are plain Views, so a swapped pair compiles
     * unnoticed; the order must follow the parameter list exactly.
     */
    protected PatientDetailsBinding(@Nullable final Object o, @NonNull final View view, final int n, @NonNull final View headerDivider, @NonNull final Button saveButton, @NonNull final LinearLayout addressContainer, @NonNull final LinearLayout phoneContainer, @NonNull final AppCompatImageView avatarImage, @NonNull final LinearLayout emailContainer, @NonNull final LinearLayout notesContainer, @NonNull final NestedScrollView contentScroll, @NonNull final View footerDivider, @NonNull final TextView nameLabel, @NonNull final TextView nameValue, @NonNull final TextView dobLabel, @NonNull final TextView dobValue, @NonNull final TextView nhsLabel, @NonNull final TextView nhsValue, @NonNull final TextView addressLabel, @NonNull final TextView addressValue, @NonNull final TextView phoneLabel, @NonNull final TextView phoneValue, @NonNull final TextView emailLabelView, @NonNull final TextView emailValue, @NonNull final TextView genderLabel, @NonNull final TextView genderValue, @NonNull final TextView ethnicityLabel, @NonNull final TextView ethnicityValue, @NonNull final TextView statusText) {
        // o is the binding component, passed on unchanged with the root view and the int argument.
        super(o, view, n);
        this.headerDivider = headerDivider;
        this.saveButton = saveButton;
        this.addressContainer = addressContainer;
        this.phoneContainer = phoneContainer;
        this.avatarImage = avatarImage;
        this.emailContainer = emailContainer;
        this.notesContainer = notesContainer;
        this.contentScroll = contentScroll;
        this.footerDivider = footerDivider;
        this.nameLabel = nameLabel;
        this.nameValue = nameValue;
        this.dobLabel = dobLabel;
        this.dobValue = dobValue;
        this.nhsLabel = nhsLabel;
        this.nhsValue = nhsValue;
        this.addressLabel = addressLabel;
        this.addressValue = addressValue;
        this.phoneLabel = phoneLabel;
        this.phoneValue = phoneValue;
        this.emailLabelView = emailLabelView;
        this.emailValue = emailValue;
        this.genderLabel = genderLabel;
        this.genderValue = genderValue;
        this.ethnicityLabel = ethnicityLabel;
        this.ethnicityValue = ethnicityValue;
        this.statusText = statusText;
    }

    /**
     * The only variable setter declared here; the concrete subclass owns its implementation and
     * its handling of null.
     */
    public abstract void setPatientName(@Nullable final String patientName);
}
