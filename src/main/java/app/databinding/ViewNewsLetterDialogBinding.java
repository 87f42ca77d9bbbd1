/*
 * Holds direct references to the views of the newsletter dialog layout, so callers reach them
 * without repeated lookups. inflate builds the layout and hands its root to bind. bind looks up
 * each child by id, fails if any one is missing, and wraps the views in the binding. getRoot
 * returns the ConstraintLayout root, which callers use as the dialog's content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennevo.validation.widget.ValidatedEditTextView;

import uk.co.patient.rennevo.R;

/**
 * View binding of view_news_letter_dialog: the close icon, the title (hint label), the description
 * (error label), the e-mail field and the submit button.
 */
public final class ViewNewsLetterDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final TextView hintLabel;
    @NonNull
    public final TextView errorLabel;
    @NonNull
    public final ValidatedEditTextView editTextEmail;
    @NonNull
    public final Button submitButton;

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     */
    private ViewNewsLetterDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView clearIcon,
                                        @NonNull TextView hintLabel, @NonNull TextView errorLabel,
                                        @NonNull ValidatedEditTextView editTextEmail, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.clearIcon = clearIcon;
        this.hintLabel = hintLabel;
        this.errorLabel = errorLabel;
        this.editTextEmail = editTextEmail;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNewsLetterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing the parent with attachToRoot false still lets it supply layout params for the
        // root. Attaching, when asked, happens on the next line, so a non-null parent is needed
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_news_letter_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNewsLetterDialogBinding bind(@NonNull View rootView) {
        // Each lookup searches the root's descendants and returns null when no view carries that
        // id, so the check below catches a layout that lacks one.
        AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, R.id.img_close);
        TextView hintLabel = ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
        TextView errorLabel = ViewBindings.findChildViewById(rootView, R.id.textViewDescription);
        ValidatedEditTextView editTextEmail = ViewBindings.findChildViewById(rootView, R.id.editTextEmail);
        Button submitButton = ViewBindings.findChildViewById(rootView, R.id.button);
        if (clearIcon == null || hintLabel == null || errorLabel == null || editTextEmail == null || submitButton == null) {
            throw new NullPointerException("Missing required view in view_news_letter_dialog");
        }
        // The cast assumes the view passed in is the layout's ConstraintLayout root; any other
        // root type fails here with a ClassCastException.
        return new ViewNewsLetterDialogBinding((ConstraintLayout) rootView, clearIcon, hintLabel, errorLabel,
                editTextEmail, submitButton);
    }
}
