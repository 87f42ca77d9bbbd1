/*
 * Binds a BookingMessage and a separate title string to a location details card. setContent sets
 * bit 0x1, setTitle sets bit 0x2 and invalidateAll sets bit 0x4, and each then requests a rebind.
 * executeBindings swaps the flags out under the lock. It recomputes every content-driven
 * visibility when 0x1 or 0x4 is set, and rewrites the seventh label's text when 0x2 or 0x4 is set.
 * Each of the message's six strings controls the visibility of two views: a null or empty string
 * hides them with GONE, and any other value shows them. The message title is also written as the
 * text of the address view.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.booking.messages.BookingMessage;

import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.patient.rennevo.R;

public class LocationDetailsBinding extends ContentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of seven views that have no binding tag to slots 14 through 20.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * These views are kept in this class rather than passed to the superclass: the card in slot 0
     * and the name, address and phone texts in slots 1, 2 and 5.
     */
    @NonNull
    private final TextView addressText;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView phoneText;

    /**
     * Bit 0x1 marks new content, bit 0x2 a new title and bit 0x4 a full refresh.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_location_open_hours_title, 14);
        sViewsWithIds.put(R.id.fl_location_hours_parent, 15);
        sViewsWithIds.put(R.id.tv_location_open_hours, 16);
        sViewsWithIds.put(R.id.img_open_hours, 17);
        sViewsWithIds.put(R.id.tv_location_address, 18);
        sViewsWithIds.put(R.id.img_direction, 19);
        sViewsWithIds.put(R.id.img_phone, 20);
    }

    public LocationDetailsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Twenty-one slots, 0 to 20: slots 0 to 13 are found by binding tag and slots 14 to 20 by
        // the ids mapped above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 21, includes, sViewsWithIds));
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The field is assigned before the flag, so a pass that sees bit 0x2 reads this title.
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 40 is the id that setVariable routes to setTitle.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable BookingMessage content) {
        // A null message is accepted; on the next pass it hides every content-driven view.
        this.mContent = content;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 156 is the id that setVariable routes to setContent.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Initialised to null because it is only filled inside the 0x5 block. The address text is
        // written only under the same mask, so it never reads a stale value.
        String contentTitle = null;
        int subtitleVisibility;
        int titleVisibility;
        int actionLabelVisibility;
        int dismissLabelVisibility;
        int primaryButtonVisibility;
        int noteVisibility;
        // Copying and clearing under the setters' lock means a change that arrives after this
        // point sets its bit again and is applied on the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BookingMessage content = this.mContent;
        String title = this.mTitle;

        // 0x5 covers a new message (0x1) or a full refresh (0x4). A change to the title alone
        // skips this whole block.
        if ((dirtyFlags & 0x5L) != 0L) {
            String subtitle;
            String actionLabel;
            String dismissLabel;
            String primaryButton;
            String note;
            // With a null message every string stays null, so every emptiness check below reports
            // true and all of these views are hidden.
            if (content != null) {
                // read content.subtitle
                subtitle = content.getSubtitle();
                // read content.title
                contentTitle = content.getTitle();
                // read content.actionLabel
                actionLabel = content.getActionLabel();
                // read content.dismissLabel
                dismissLabel = content.getDismissLabel();
                // read content.primaryButton
                primaryButton = content.getPrimaryButton();
                // read content.note
                note = content.getNote();
            } else {
                note = null;
                subtitle = null;
                actionLabel = null;
                dismissLabel = null;
                primaryButton = null;
            }
            // read TextUtils.isEmpty(content.subtitle)
            boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
            // read TextUtils.isEmpty(content.title)
            boolean titleEmpty = TextUtils.isEmpty(contentTitle);
            // read TextUtils.isEmpty(content.actionLabel)
            boolean actionLabelEmpty = TextUtils.isEmpty(actionLabel);
            // read TextUtils.isEmpty(content.dismissLabel)
            boolean dismissLabelEmpty = TextUtils.isEmpty(dismissLabel);
            // read TextUtils.isEmpty(content.primaryButton)
            boolean primaryButtonEmpty = TextUtils.isEmpty(primaryButton);
            // read TextUtils.isEmpty(content.note)
            boolean noteEmpty = TextUtils.isEmpty(note);

            if ((dirtyFlags & 0x5L) != 0L) {
                if (subtitleEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (titleEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (actionLabelEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (dismissLabelEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (primaryButtonEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (noteEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // read TextUtils.isEmpty(content.subtitle) ? 8 : 0
            subtitleVisibility = (subtitleEmpty) ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(content.title) ? 8 : 0
            titleVisibility = (titleEmpty) ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(content.actionLabel) ? 8 : 0
            actionLabelVisibility = (actionLabelEmpty) ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(content.dismissLabel) ? 8 : 0
            dismissLabelVisibility = (dismissLabelEmpty) ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(content.primaryButton) ? 8 : 0
            primaryButtonVisibility = (primaryButtonEmpty) ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(content.note) ? 8 : 0
            noteVisibility = (noteEmpty) ? View.GONE : View.VISIBLE;
        } else {
            // These zeros equal View.VISIBLE but are never applied, because the view updates use
            // the same 0x5 test. They exist only so the locals are definitely assigned.
            subtitleVisibility = 0;
            titleVisibility = 0;
            actionLabelVisibility = 0;
            dismissLabelVisibility = 0;
            primaryButtonVisibility = 0;
            noteVisibility = 0;
        }

        // Each visibility drives two views. primaryButton controls the first container and the
        // third label, subtitle the third container and the phone text, title the name and address
        // texts, actionLabel the first and ninth labels, dismissLabel the second and tenth, and
        // note the eighth and eleventh.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.mFirstContainer.setVisibility(primaryButtonVisibility);
            this.mThirdContainer.setVisibility(subtitleVisibility);
            this.nameText.setVisibility(titleVisibility);
            // The address view shows the message's title string; this is the only view here whose
            // text comes from the message.
            TextViewBindingAdapter.setText(this.addressText, contentTitle);
            this.addressText.setVisibility(titleVisibility);
            this.phoneText.setVisibility(subtitleVisibility);
            this.mFirstLabel.setVisibility(actionLabelVisibility);
            this.mSecondLabel.setVisibility(dismissLabelVisibility);
            this.mThirdLabel.setVisibility(primaryButtonVisibility);
            this.mEighthLabel.setVisibility(noteVisibility);
            this.mNinthLabel.setVisibility(actionLabelVisibility);
            this.mTenthLabel.setVisibility(dismissLabelVisibility);
            this.mEleventhLabel.setVisibility(noteVisibility);
        }
        // 0x6 covers setTitle (0x2) or a full refresh (0x4), so this label updates independently
        // of the message, and a null title is passed through unchanged.
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.mSeventhLabel, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value of the wrong type for id 40 or 156 throws
        // ClassCastException.
        boolean variableSet = true;
        if (40 == variableId) {
            setTitle((String) variable);
        }
        else if (156 == variableId) {
            setContent((BookingMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, or from any setter or invalidateAll, until the next pass
            // clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4 alone. Both the 0x5 and 0x6 masks include that bit, so
            // the next pass refreshes every bound view.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private LocationDetailsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The views are passed by position, so this order must match the superclass constructor's
        // parameters exactly. If the layout changes, the slot index of each view may change too.
        super(component, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // The fourteen views whose tags are cleared here match the fourteen tag-located slots 0 to
        // 13; the seven views found by id keep their tags.
        this.mFirstContainer.setTag(null);
        this.mThirdContainer.setTag(null);
        // The card, name, address and phone views are taken from slots 0, 1, 2 and 5, each cast to
        // its declared type.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[2];
        this.addressText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[5];
        this.phoneText.setTag(null);
        this.mFirstLabel.setTag(null);
        this.mSecondLabel.setTag(null);
        this.mThirdLabel.setTag(null);
        this.mSeventhLabel.setTag(null);
        this.mEighthLabel.setTag(null);
        this.mNinthLabel.setTag(null);
        this.mTenthLabel.setTag(null);
        this.mEleventhLabel.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first pass; it sets bit 0x4 and
        // schedules the initial binding.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed for field changes, so only the setters and invalidateAll
        // trigger rebinds.
        return false;
    }
}
