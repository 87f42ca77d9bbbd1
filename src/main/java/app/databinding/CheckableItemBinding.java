/*
 * Abstract base for a checkable prescription item row. It holds final references to the row's
 * views, each assigned once in the constructor. It also holds three protected bound values, for
 * the enabled state, the selected state and the PrescriptionItem, which subclasses handle through
 * the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import messages.model.PrescriptionItem;

public abstract class CheckableItemBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;

    public final LinearLayout container;

    public final TextView dateText;

    public final TextView detailText;

    public final TextPairBinding2 headerView;

    public final AppCompatImageView iconView;

    /**
     * Starts null; the setters are abstract, so each subclass decides how these values reach the
     * views.
     */
    protected Boolean mEnabledFlag;

    protected PrescriptionItem mItem;

    protected Boolean mSelectedFlag;

    public final TextView noteText;

    public final TextView priceText;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Assigns each final view field exactly once. footerText is declared at the bottom of the
     * class, but Java still requires this constructor to set it because it is final.
     */
    protected CheckableItemBinding(Object component, View root, int localFieldCount, AppCompatCheckBox checkBox, AppCompatImageView iconView, LinearLayout container, TextPairBinding2 headerView, TextView titleText, TextView subtitleText, TextView detailText, TextView statusText, TextView priceText, TextView dateText, TextView noteText, TextView footerText) {
        super(component, root, localFieldCount);
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.container = container;
        this.headerView = headerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    public abstract void setEnabledFlag(Boolean enabledFlag);

    public abstract void setSelectedFlag(Boolean selectedFlag);

    public abstract void setItem(PrescriptionItem item);

    public final TextView footerText;
}
