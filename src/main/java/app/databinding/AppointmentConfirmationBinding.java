/*
 * Binds three Boolean variables, held in inherited fields, to the visibility of three views on an
 * appointment confirmation layout. Each typed setter stores its value, sets its own bit in
 * dirtyFlags under the object lock, notifies a property id and requests a rebind. setVariable
 * routes ids 48, 49 and 77 to those setters. executeBindings later takes and clears the bits in
 * one locked step, then updates only the views whose mask matches. The private constructor maps
 * the inflated view tree into an array, passes most views to AppointmentDateBinding and ends with
 * invalidateAll, so the first pass sets every visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.rennevo.appointments.widget.AppointmentWithClinicianTextView;
import com.rennevo.appointments.widget.DateView;

/**
 * Besides rootLayout and dirtyFlags, every field used here is inherited: the three variable fields
 * and the titleLabel, helpIcon and notesLabel views that executeBindings writes.
 */
public class AppointmentConfirmationBinding extends AppointmentDateBinding {

    /**
     * null means the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includes =
            null;
    /**
     * Maps each view id to its slot in the bindings array, here slots 4 to 27; slots 0 to 3 have
     * no entry.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(uk.co.patient.rennevo.R.id.scroll_view, 4);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.icon_success, 5);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_title, 6);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.dateView, 7);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_appointment_time, 8);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_appointment_with_clinitian, 9);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.mode_description, 10);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_session_name, 11);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.address_container, 12);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.ic_location_arrow, 13);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.address_text_container, 14);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_practice_location, 15);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.practice_location_layout, 16);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.ic_location, 17);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_address, 18);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.divider_buttons_container, 19);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.vg_button_container, 20);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.iv_add_calendar, 21);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_add_calendar, 22);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_appointment_reason_title, 23);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.tv_appointment_reason, 24);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.layout_footer, 25);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.divider_join_video_call, 26);
        viewsWithIds.put(uk.co.patient.rennevo.R.id.btn_booking_done, 27);
    }

    /**
     * The root ConstraintLayout from slot 0, kept here rather than passed to the superclass
     * constructor.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 is isVisible, 0x2 isExpanded, 0x4 isLoading and 0x8 is set by invalidateAll(); -1L marks
     * everything dirty before the first pass.
     */
    private long dirtyFlags = -1L;

    public AppointmentConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        // The highest slot in viewsWithIds is 27, so the array needs 28 entries, for slots 0
        // through 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass receives a local field count of 0, so no observable fields are
        // registered; returning false requests no rebind.
        return false;
    }

    @Override
    public void setTimeSlotsVisible(Boolean Visible) {
        // The field is written before its bit is set, so an executeBindings() that sees the bit also sees the new
        // value.
        this.timeSlotsVisible = Visible;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Id 48 is the same id that setVariable maps to this setter, so listeners see the change
        // under the id a caller sets it by; requestRebind then schedules executeBindings.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        // The lock keeps this read-modify-write of dirtyFlags from racing with the
        // snapshot-and-clear in executeBindings or the assignment in invalidateAll.
        synchronized (this) {
            // setLoading owns bit 0x4 and setExpanded bit 0x2, the reverse of their order in
            // this file; the masks in executeBindings() rely on exactly these bits.
            dirtyFlags |= 1 << 2;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setExpanded(Boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            // Bit 0x2 belongs only to mask 0xa in executeBindings, which drives notesLabel alone.
            dirtyFlags |= 1 << 1;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the shared bits in one locked step, so a setter that runs after this
        // point sets its bit again and gets a later pass instead of having its bit wiped by this
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null in any of these reaches safeUnbox below, which turns it into false.
        Boolean Visible = this.timeSlotsVisible;
        Boolean Expanded = this.expanded;
        Boolean loading = this.loading;
        // These defaults never reach a view: each value is computed under the same mask that later
        // guards its setVisibility call.
        boolean halfGroup2 = false;
        boolean halfGroup3 = false;
        int safeUnboxBooleanViewTitleLabel = 0;
        int safeUnboxBooleanViewHelpIco = 0;
        int safeUnboxBooleanViewNotesLab = 0;

        // 0x9 is isVisible (0x1) or invalidateAll() (0x8); likewise 0xa and 0xc, so invalidateAll() refreshes all three
        // views while one setter refreshes only its own view.
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: setTimeSlotsVisible(true) leaves dirtyFlags at 0x1; 0x1 & 0x9 is nonzero,
            // so group1 is true and titleLabel becomes GONE, while masks 0xa and 0xc give 0 and
            // the other two views stay as they are.
            boolean group1 = ViewDataBinding.safeUnbox(Visible);
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= group1 ? 0x20L : 0x10L;
            }
            // titleLabel is hidden when isVisible is true.
            safeUnboxBooleanViewTitleLabel = group1 ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Example: setExpanded(true) sets 0x2; 0x2 & 0xa is nonzero, so notesLabel becomes
            // VISIBLE; false or null makes it GONE.
            halfGroup2 = ViewDataBinding.safeUnbox(Expanded);
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= halfGroup2 ? 0x200L : 0x100L;
            }
            safeUnboxBooleanViewNotesLab = halfGroup2 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // This is the reverse sense from notesLabel: loading true hides helpIcon, and false or
            // null shows it. setLoading(true) sets 0x4, which matches 0xc but neither 0x9 nor 0xa.
            halfGroup3 = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= halfGroup3 ? 0x80L : 0x40L;
            }
            safeUnboxBooleanViewHelpIco = halfGroup3 ? View.GONE : View.VISIBLE;
        }

        // Views are written only after all values are computed, and each write uses the same mask
        // as its value, so a pass started by one setter touches one view and a pass started by
        // invalidateAll touches all three.
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleLabel.setVisibility(safeUnboxBooleanViewTitleLabel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.helpIcon.setVisibility(safeUnboxBooleanViewHelpIco);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.notesLabel.setVisibility(safeUnboxBooleanViewNotesLab);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each branch casts to Boolean, so a value of another type throws ClassCastException; null
        // passes the cast and is later unboxed to false.
        if (48 == variableId) {
            setTimeSlotsVisible((Boolean) variable);
        }
        else if (49 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (77 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock, so it sees the latest setter or executeBindings update; it is
            // true from construction until the first pass clears the bits.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, which drops any setter bits already pending; no view
            // is missed, because 0x8 lies in all three masks.
            dirtyFlags = 1 << 3;
        }
        requestRebind();
    }

    private AppointmentConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count for observable fields. The array slots are cast and
        // passed in the superclass constructor's parameter order, and a slot holding another view
        // type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[14]
                , (TextView) bindings[2]
                , (Button) bindings[27]
                , (DateView) bindings[7]
                , (View) bindings[19]
                , (View) bindings[26]
                , (ImageView) bindings[17]
                , (ImageView) bindings[13]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[25]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[16]
                , (ScrollView) bindings[4]
                , (TextView) bindings[22]
                , (TextView) bindings[18]
                , (TextView) bindings[24]
                , (TextView) bindings[23]
                , (TextView) bindings[8]
                , (AppointmentWithClinicianTextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[20]
        );
        // Runs after super returns; titleLabel, helpIcon and notesLabel are inherited fields, not
        // declared in this class.
        this.titleLabel.setTag(null);
        this.helpIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notesLabel.setTag(null);
        // Ties the root view to this binding before invalidateAll requests the first pass.
        setRootTag(root);
        // invalidateAll() sets only 0x8, which every group mask contains, so the first pass sets all three
        // visibilities.
        invalidateAll();
    }
}
