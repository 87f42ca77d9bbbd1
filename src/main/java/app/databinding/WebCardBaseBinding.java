/*
 * Base binding that holds a card, a WebView, a title, a progress bar, a content layout and a
 * footer text of one layout, each given once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class WebCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;


    @NonNull
    public final WebView webView;


    @NonNull
    public final TextView titleText;


    @NonNull
    public final ProgressBar progressBar;


    @NonNull
    public final LinearLayout contentLayout;


    @NonNull
    public final TextView footerText;

    protected WebCardBaseBinding(Object bindingComponent, View view, int fieldCount, CardView cv, WebView wv, TextView titleTV,
            ProgressBar progressBar, LinearLayout contentLayout, TextView copyrightTV) {
        super (bindingComponent, view, fieldCount);

        this.cardView = cv;

        this.webView = wv;

        this.titleText = titleTV;

        this.progressBar = progressBar;

        this.contentLayout = contentLayout;

        this.footerText = copyrightTV;

    }
}
