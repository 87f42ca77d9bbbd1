/*
 * Binds a BookingMessage and a title string onto a card showing location details, hours, an
 * address and several labelled containers. setContent and setTitle each set their own dirty bit,
 * notify the property and request a rebind. executeBindings then reads the content's strings,
 * turns each into VISIBLE or GONE, and applies those values along with two texts. Content and
 * title are rebound independently, so changing only the title leaves every visibility alone. Views
 * the base class does not expose are cast from the mapped slots into private fields.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.articles.StringUtils;
import app.booking.messages.BookingMessage;
import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.patient.rennevo.R;

public class LocationDetailsBinding2 extends ContentDetailBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 13 to 20 are reached by view id; slots 0 to 12 are views that mapBindings finds by
        // their binding tags.
        sViewsWithIds.put(R.id.tv_location_open_hours_title, 13);
        sViewsWithIds.put(R.id.fl_location_hours_parent, 14);
        sViewsWithIds.put(R.id.tv_location_open_hours, 15);
        sViewsWithIds.put(R.id.img_open_hours, 16);
        sViewsWithIds.put(R.id.tv_location_address, 17);
        sViewsWithIds.put(R.id.img_direction, 18);
        sViewsWithIds.put(R.id.img_phone, 19);
        sViewsWithIds.put(R.id.txt_linkage_title, 20);
    }

    /**
     * 0x1 is content, 0x2 is title and 0x4 is set by invalidateAll; starting at -1 sets every bit,
     * so the first pass does all the work.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views outside the base class's fields, taken from slots 0, 1, 2 and 5, because
     * executeBindings changes them.
     */
    private final CardView mCard;
    private final TextView mTitle2;
    private final TextView mAddressText;
    private final TextView mHoursLabel;

    public LocationDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(String title) {
        // The title has its own bit, so a title change only rebinds mSeventhLabel through mask
        // 0x6.
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 1<<1;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setContent(app.booking.messages.BookingMessage content) {
        // Bit 0 is tested by mask 0x5, so a new content recomputes every visibility.
        this.mContent = content;
        synchronized (this) {
            mDirtyFlags |= 1<<0;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingMessage content = mContent;
        String title = mTitle;
        String contentTitle = null;
        int subtitleVisibility = 0;
        int titleVisibility = 0;
        int actionLabelVisibility = 0;
        int dismissLabelVisibility = 0;
        int primaryButtonVisibility = 0;
        int noteVisibility = 0;

        // 0x5 matches after setContent (0x1) or invalidateAll (0x4); after a title-only change,
        // 0x2 & 0x5 = 0, so no content is read.
        if ((dirtyFlags & 0x5L) != 0) {
            String contentSubtitle = null;
            String contentActionLabel = null;
            String contentDismissLabel = null;
            String contentPrimaryButton = null;
            String contentNote = null;
            // With null content every string stays null, so TextUtils.isEmpty hides the subtitle,
            // title and primary button views.
            if (content != null) {
                // read content.subtitle
                contentSubtitle = content.getSubtitle();
                // read content.title
                contentTitle = content.getTitle();
                // read content.actionLabel
                contentActionLabel = content.getActionLabel();
                // read content.dismissLabel
                contentDismissLabel = content.getDismissLabel();
                // read content.primaryButton
                contentPrimaryButton = content.getPrimaryButton();
                // read content.note
                contentNote = content.getNote();
            }
            // Two helpers are mixed: the *Empty values come from TextUtils.isEmpty, which treats
            // null and "" as empty, and the has* values from StringUtils.isNotEmpty, so their
            // ternaries below are inverted.
            boolean subtitleEmpty = TextUtils.isEmpty(contentSubtitle);
            boolean titleEmpty = TextUtils.isEmpty(contentTitle);
            boolean hasActionLabel = StringUtils.isNotEmpty(contentActionLabel);
            boolean hasDismissLabel = StringUtils.isNotEmpty(contentDismissLabel);
            boolean primaryButtonEmpty = TextUtils.isEmpty(contentPrimaryButton);
            boolean hasNote = StringUtils.isNotEmpty(contentNote);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (subtitleEmpty) ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (titleEmpty) ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (hasActionLabel) ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (hasDismissLabel) ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (primaryButtonEmpty) ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (hasNote) ? 0x40L : 0x20L;
            }
            // Example: title "A" and subtitle "" give titleVisibility VISIBLE and
            // subtitleVisibility GONE, so mTitle2 and mAddressText show while mThirdContainer and
            // mHoursLabel hide.
            subtitleVisibility = (subtitleEmpty) ? View.GONE : View.VISIBLE;
            titleVisibility = (titleEmpty) ? View.GONE : View.VISIBLE;
            actionLabelVisibility = (hasActionLabel) ? View.VISIBLE : View.GONE;
            dismissLabelVisibility = (hasDismissLabel) ? View.VISIBLE : View.GONE;
            primaryButtonVisibility = (primaryButtonEmpty) ? View.GONE : View.VISIBLE;
            noteVisibility = (hasNote) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Several values drive two views each: primary button for mFirstContainer and
            // mThirdLabel, subtitle for mThirdContainer and mHoursLabel, action label for
            // mFirstLabel and mNinthLabel, note for mEighthLabel and mEleventhLabel.
            this.mFirstContainer.setVisibility(primaryButtonVisibility);
            this.mThirdContainer.setVisibility(subtitleVisibility);
            this.mTitle2.setVisibility(titleVisibility);
            // mAddressText shows the content title and shares titleVisibility, so it hides
            // whenever that title is empty.
            TextViewBindingAdapter.setText(this.mAddressText, contentTitle);
            this.mAddressText.setVisibility(titleVisibility);
            this.mHoursLabel.setVisibility(subtitleVisibility);
            this.mFirstLabel.setVisibility(actionLabelVisibility);
            this.mSecondLabel.setVisibility(dismissLabelVisibility);
            this.mThirdLabel.setVisibility(primaryButtonVisibility);
            this.mEighthLabel.setVisibility(noteVisibility);
            this.mNinthLabel.setVisibility(actionLabelVisibility);
            this.mEleventhLabel.setVisibility(noteVisibility);
        }
        // 0x6 matches after setTitle (0x2) or invalidateAll (0x4); a null title is set as is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mSeventhLabel, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 40 and 156 are the ids setTitle and setContent notify; a value of the wrong type makes
        // the cast throw ClassCastException.
        if (40 == variableId) {
            setTitle((String) variable);
        }
        else if (156 == variableId) {
            setContent((app.booking.messages.BookingMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both masks, 0x5 and 0x6, so every view is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private LocationDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are listed in the base constructor's parameter order, not slot order; keep the two
        // aligned when the layout changes.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[14]
                , (FrameLayout) bindings[6]
                , (AppCompatImageView) bindings[18]
                , (AppCompatImageView) bindings[16]
                , (AppCompatImageView) bindings[19]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[20]
                , (TextView) bindings[8]
        );
        this.mFirstContainer.setTag(null);
        this.mThirdContainer.setTag(null);
        this.mCard = (CardView) bindings[0];
        this.mCard.setTag(null);
        this.mTitle2 = (TextView) bindings[1];
        this.mTitle2.setTag(null);
        this.mAddressText = (TextView) bindings[2];
        this.mAddressText.setTag(null);
        this.mHoursLabel = (TextView) bindings[5];
        this.mHoursLabel.setTag(null);
        this.mFirstLabel.setTag(null);
        this.mSecondLabel.setTag(null);
        this.mThirdLabel.setTag(null);
        this.mSeventhLabel.setTag(null);
        this.mEighthLabel.setTag(null);
        this.mNinthLabel.setTag(null);
        this.mEleventhLabel.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
