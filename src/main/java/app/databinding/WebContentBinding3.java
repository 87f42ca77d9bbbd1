/*
 * Holds the views of a web content screen: an icon, a progress bar, a spacer, a linear layout,
 * title and subtitle text views and a WebView. Every reference is final and set once in the
 * constructor. No bindable variables are declared, so the class only exposes these views.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class WebContentBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Space spacer;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final WebView webView;

    /**
     * Arguments are stored in declaration order. Callers must pass them in exactly this order,
     * since the two TextView parameters would be accepted swapped without a compile error.
     */
    protected WebContentBinding3(Object component, View root, int fieldId, AppCompatImageView iconImage, ProgressBar progressBar, Space spacer, LinearLayout contentLayout, TextView titleText, TextView subtitleText, WebView webView) {
        super(component, root, fieldId);
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.spacer = spacer;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }
}
