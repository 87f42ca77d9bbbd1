package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a screen with a header, a list, a loading bar, texts and a button row. headerView is
 * the binding of an included layout, not a View.
 */
public abstract class ContentScreenBinding extends ViewDataBinding {

    public final android.widget.Button primaryButton;

    /** The same view as primaryButton, under the name its screen uses. */
    public final android.widget.Button exportButton;

    public final android.widget.LinearLayout buttonContainer;

    /** The same view as buttonContainer, under the name its screen uses. */
    public final android.widget.LinearLayout exportLayout;

    public final CardBinding2 headerView;

    /** The same view as headerView, under the name its screen uses. */
    public final CardBinding2 picker;

    /** The same view as headerView, under the name its screen uses. */
    public final CardBinding2 notificationLayout;

    public final android.widget.ProgressBar loadingBar;

    /** The same view as loadingBar, under the name its screen uses. */
    public final android.widget.ProgressBar progressBar;

    public final android.widget.RelativeLayout contentLayout;

    public final androidx.recyclerview.widget.RecyclerView itemList;

    /** The same view as itemList, under the name its screen uses. */
    public final androidx.recyclerview.widget.RecyclerView sectionsList;

    public final android.widget.TextView label;

    /** The same view as label, under the name its screen uses. */
    public final android.widget.TextView emptyView;

    public final android.widget.TextView message;

    public final android.view.View divider;

    public final android.widget.TextView footerText;

    /** The same view as footerText, under the name its screen uses. */
    public final android.widget.TextView exportInfoText;

    /**
     * Each subclass must pass its views in this parameter order. Every field is final, so a view
     * handed in here cannot be replaced later.
     */
    protected ContentScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button primaryButton
        , android.widget.LinearLayout buttonContainer
        , CardBinding2 headerView
        , android.widget.ProgressBar loadingBar
        , android.widget.RelativeLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.TextView label
        , android.widget.TextView message
        , android.view.View divider
        , android.widget.TextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.exportButton = primaryButton;
        this.buttonContainer = buttonContainer;
        this.exportLayout = buttonContainer;
        this.headerView = headerView;
        this.picker = headerView;
        this.notificationLayout = headerView;
        this.loadingBar = loadingBar;
        this.progressBar = loadingBar;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.sectionsList = itemList;
        this.label = label;
        this.emptyView = label;
        this.message = message;
        this.divider = divider;
        this.footerText = footerText;
        this.exportInfoText = footerText;
    }

    //variables
    protected java.lang.String titleText;

    protected java.lang.String subtitleText;
}
