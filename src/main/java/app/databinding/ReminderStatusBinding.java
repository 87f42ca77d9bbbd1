/*
 * Binds a medication reminder status card to one nullable Boolean. When it is on, the card shows
 * the reminder-on icon and text; otherwise, including null, it shows the off versions.
 * setMedicationReminder stores the value, sets dirty bit 1, notifies property 54 and requests a
 * rebind; invalidateAll sets bit 2. executeBindings reads and clears the flags under the lock,
 * then updates the icon and subtitle if either bit was set. The card itself is the root in slot 0,
 * so no separate root field is kept.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReminderStatusBinding extends ItemViewMedicationReminderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 3 and 4 are found by view id; slots 0 to 2 are the card, an ImageView and a
     * TextView cast in the private constructor. The array size of 5 passed to mapBindings covers
     * slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 4);
    }

    private long dirtyFlags = -1L;

    public ReminderStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setMedicationReminder(@Nullable Boolean reminderOn) {
        this.mMedicationReminder = reminderOn;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean reminderOn = this.mMedicationReminder;
        Drawable draw1 = null;
        String statusDescription = null;
        boolean bReminderOn = false;
        long orLong = dirtyFlags & 3L;
        // Example: true selects ic_status_reminder_on and text_reminder_on; false or null selects
        // the off drawable and text, since safeUnbox turns null into false.
        if (orLong != 0L) {
            bReminderOn = safeUnbox(reminderOn);
            if (orLong != 0L) {
                if (bReminderOn) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }
            draw1 = AppCompatResources.getDrawable(this.ivArrow.getContext(), (bReminderOn) ? R.drawable.ic_status_reminder_on : R.drawable.ic_status_reminder_off);
            statusDescription = ((bReminderOn) ? this.tvSubtitle.getResources().getString(R.string.text_reminder_on) : this.tvSubtitle.getResources().getString(R.string.text_reminder_off));
        }
        if ((dirtyFlags & 3L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivArrow, draw1);
            TextViewBindingAdapter.setText(this.tvSubtitle, statusDescription);
        }
    }

    /**
     * Returns false for every id, so a caller using a variable id cannot set the reminder value;
     * setMedicationReminder is the way in.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's variables are set through the typed setters; no BR ids exist.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private ReminderStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1], (CardView) bindings[0], (TextView) bindings[4], (TextView) bindings[2]);
        this.ivArrow.setTag(null);
        this.cardReminder.setTag(null);
        this.tvSubtitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }
}
