/*
 * Holds the views of the articles section layout. bind looks up seven required children by id
 * under the given root, and the first lookup that returns null stops the rest and throws, naming
 * that id. Once all are found, the root is cast to ConstraintLayout and stored with the children
 * in final fields, so a binding never holds a null view.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import uk.co.patient.rennevo.R;

/**
 * view binding for the articles section
 */
public final class ArticlesSectionBinding implements ViewBinding {

    // root view
    @NonNull
    private final ConstraintLayout rootView;
    // views
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final TextView description;
    @NonNull
    public final RecyclerView articles;
    @NonNull
    public final MaterialCardView topicsContainer;
    @NonNull
    public final WebView webView;

    /**
     * Assign binding views/fields
     *
     * @param rootView the root view.
     * @param bottomDivider the bottom divider.
     * @param confirmButton confirm interest button.
     * @param buttonContainer the button container.
     * @param description the articles section description.
     * @param articles the articles section RecyclerView.
     * @param topicsContainer the topics container card.
     * @param webView the web view.
     */
    private ArticlesSectionBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider, @NonNull Button confirmButton
            , @NonNull LinearLayout buttonContainer, @NonNull TextView description, @NonNull RecyclerView articles
            , @NonNull MaterialCardView topicsContainer, @NonNull WebView webView) {
        // Only stores the references; all lookups and checks happen in bind.
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.confirmButton = confirmButton;
        this.buttonContainer = buttonContainer;
        this.description = description;
        this.articles = articles;
        this.topicsContainer = topicsContainer;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received, cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ArticlesSectionBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // The labeled block lets each failed lookup jump past the return straight to the throw
        // below.
        missingId:
        {
            id = R.id.bottom_divider;
            // Each lookup searches the root's descendants by id. Later lookups do not run once one
            // fails.
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.btn_confirm_interest;
            Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.button_container;
            LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            // The id is used exactly as the layout resources declare it; renaming either side
            // alone makes this lookup fail.
            id = R.id.descritption;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.rv_articles;
            RecyclerView articles = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (articles == null) {
                break missingId;
            }

            id = R.id.topics_container;
            MaterialCardView topicsContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (topicsContainer == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException
            // instead of the missing-view error.
            return new ArticlesSectionBinding((ConstraintLayout) rootView, bottomDivider, confirmButton, buttonContainer, description, articles
                    , topicsContainer, webView);
        }
        // Reached only via a break. getResourceName returns the full resource name, for example
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing, never by returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
