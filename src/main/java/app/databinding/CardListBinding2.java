/*
 * Holds fixed references to the views of a card with an icon, several text views, a divider, a
 * list and a scroll container, plus a bindable VaccinationRecord model that a concrete subclass
 * pushes onto those views through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.booking3.VaccinationRecord;

@SuppressWarnings("all")
public abstract class CardListBinding2 extends ViewDataBinding {

    /**
     * Every view reference is final and assigned once in the constructor, so it points at the same
     * view for the life of the binding.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CardView cardView;

    @Bindable
    protected VaccinationRecord model;

    /**
     * Passes the binding component, root view and observed-field count to ViewDataBinding, then
     * stores each view exactly as given, with no checks.
     */
    protected CardListBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull ImageView iconView, @NonNull TextView titleView,
            @NonNull View divider, @NonNull TextView subtitleView, @NonNull TextView dateView,
            @NonNull TextView statusView, @NonNull RecyclerView listView,
            @NonNull NestedScrollView scrollView, @NonNull CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.listView = listView;
        this.scrollView = scrollView;
        this.cardView = cardView;
    }

    /**
     * Left abstract, so the subclass decides how the record reaches the views.
     */
    public abstract void setModel(@Nullable VaccinationRecord value);

    /**
     * Returns the field as it stands, so it is null until a record has been assigned.
     */
    @Nullable
    public VaccinationRecord getModel() {
        return model;
    }

}
