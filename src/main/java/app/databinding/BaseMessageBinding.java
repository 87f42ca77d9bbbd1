/*
 * Abstract holder for a message layout's views. The constructor stores nine view references given
 * by a subclass in public final fields, so callers reach the views directly once the binding
 * exists. Each subclass must implement setLoading.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseMessageBinding extends ViewDataBinding {

    public final SummaryHeaderView includedItem;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final LinearLayout bottomContainer;
    public final RecyclerView recyclerView;
    public final View divider;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    /**
     * Subclasses read this when binding. It stays null until setLoading is called.
     */
    protected Boolean visible;

    protected BaseMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SummaryHeaderView includedItem, androidx.appcompat.widget.AppCompatImageView icon
            , LinearLayout container, ProgressBar progressBar
            , LinearLayout bottomContainer, RecyclerView recyclerView
            , View divider, androidx.appcompat.widget.AppCompatTextView titleView
            , androidx.appcompat.widget.AppCompatTextView subtitleView
    ) {
        // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.includedItem = includedItem;
        this.icon = icon;
        this.container = container;
        this.progressBar = progressBar;
        this.bottomContainer = bottomContainer;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }


    /**
     * Each subclass decides how the value is stored and bound. The parameter is a boxed Boolean,
     * so null can be passed.
     */
    public abstract void setLoading(Boolean visible);

}
