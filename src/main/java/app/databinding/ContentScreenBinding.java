package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a screen with a header, a list, a loading bar, texts and a button row. headerView is
 * the binding of an included layout, not a View.
 */
public abstract class ContentScreenBinding extends ViewDataBinding {

    public final android.widget.Button primaryButton;

    public final android.widget.LinearLayout buttonContainer;

    public final CardBinding2 headerView;

    public final android.widget.ProgressBar loadingBar;

    public final android.widget.RelativeLayout contentLayout;

    public final androidx.recyclerview.widget.RecyclerView itemList;

    public final android.widget.TextView label;

    public final android.widget.TextView message;

    public final android.view.View divider;

    public final android.widget.TextView footerText;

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
        this.buttonContainer = buttonContainer;
        this.headerView = headerView;
        this.loadingBar = loadingBar;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.label = label;
        this.message = message;
        this.divider = divider;
        this.footerText = footerText;
    }

    //variables
    protected java.lang.String titleText;

    protected java.lang.String subtitleText;
}
