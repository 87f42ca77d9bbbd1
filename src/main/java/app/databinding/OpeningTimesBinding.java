/*
 * Fills an opening-hours table from a list of up to seven SpannableString entries, one for each
 * list index from 0 to 6. For each index, executeBindings puts the entry's text in a value view
 * and shows either that value or a status view, depending on whether the entry is empty. It also
 * sets the matching row's content description from AccessibilityHelper.formatDayHours and bolds
 * the matching label when StringSubUtils.isDayOfWeek returns true for that index. setItems or
 * setVariable stores the list and sets dirty bit 0x1; invalidateAll sets 0x2. Text, visibility and
 * descriptions are redrawn when either bit is set, but labels are restyled only on 0x2, so they
 * reflect the day as of the last full invalidation.
 */
package app.databinding;

import android.os.Build;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dates.StringSubUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.adapters.TextViewBindings;
import uk.co.patient.rennevo.R;

public class OpeningTimesBinding extends ItemsBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to set up.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids fill slots 29 to 38 of the 39-slot array that mapBindings returns; slots 0 to 28
     * hold the root and the 28 row, label, value and status views that the constructor keeps and
     * clears tags on.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_top_close_btn, 29);
        sViewsWithIds.put(R.id.content_layout, 30);
        sViewsWithIds.put(R.id.top_divider, 31);
        sViewsWithIds.put(com.dorsalin.sdk.R.id.scrollView, 32);
        sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 33);
        sViewsWithIds.put(R.id.timeNotAvailable, 34);
        sViewsWithIds.put(R.id.openingTime, 35);
        sViewsWithIds.put(R.id.btn_layout, 36);
        sViewsWithIds.put(R.id.bottom_divider, 37);
        sViewsWithIds.put(R.id.bottom_close_btn, 38);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Each list index uses one row, one label, one value and one status field, and the field
     * numbers do not follow the index. executeBindings holds the mapping: Items[0] drives row5,
     * label5, value5 and status5, and Items[1] drives row1, label0, value6 and status6.
     */
    private final android.widget.TableRow row1;
    private final android.widget.TextView label1;
    private final android.widget.TextView value1;
    private final android.widget.TextView status1;
    private final android.widget.TableRow row2;
    private final android.widget.TextView label2;
    private final android.widget.TextView value2;
    private final android.widget.TextView status2;
    private final android.widget.TableRow row3;
    private final android.widget.TextView label3;
    private final android.widget.TextView value3;
    private final android.widget.TextView label0;
    private final android.widget.TextView status3;
    private final android.widget.TableRow row4;
    private final android.widget.TextView label4;
    private final android.widget.TextView value4;
    private final android.widget.TextView status4;
    private final android.widget.TableRow row5;
    private final android.widget.TextView label5;
    private final android.widget.TextView value5;
    private final android.widget.TextView status5;
    private final android.widget.TextView value6;
    private final android.widget.TextView status6;
    private final android.widget.TableRow row6;
    private final android.widget.TextView label7;
    private final android.widget.TextView value7;
    private final android.widget.TextView status7;
    private final android.widget.TableRow row7;

    public OpeningTimesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 39 is the array size: one slot for each view with a binding tag or a listed id.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));

    }
    /**
     * Casts each slot to its expected type; if the view at a slot has a different type, the cast
     * throws ClassCastException when the binding is built.
     */
    private OpeningTimesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[38]
                , (android.view.View) bindings[37]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (android.widget.TableLayout) bindings[35]
                , (androidx.core.widget.NestedScrollView) bindings[32]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[33]
                , (android.view.View) bindings[31]
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Each kept view's tag is cleared once the view has been found, leaving the tag free for
        // other code; setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        // Slots group by list index: Items[1] uses slots 1 to 4, Items[2] 5 to 8, Items[3] 9 to
        // 12, Items[4] 13 to 16, Items[5] 17 to 20, Items[6] 21 to 24, and Items[0] comes last at
        // 25 to 28.
        this.row1 = (android.widget.TableRow) bindings[1];
        this.row1.setTag(null);
        this.label1 = (android.widget.TextView) bindings[10];
        this.label1.setTag(null);
        this.value1 = (android.widget.TextView) bindings[11];
        this.value1.setTag(null);
        this.status1 = (android.widget.TextView) bindings[12];
        this.status1.setTag(null);
        this.row2 = (android.widget.TableRow) bindings[13];
        this.row2.setTag(null);
        this.label2 = (android.widget.TextView) bindings[14];
        this.label2.setTag(null);
        this.value2 = (android.widget.TextView) bindings[15];
        this.value2.setTag(null);
        this.status2 = (android.widget.TextView) bindings[16];
        this.status2.setTag(null);
        this.row3 = (android.widget.TableRow) bindings[17];
        this.row3.setTag(null);
        this.label3 = (android.widget.TextView) bindings[18];
        this.label3.setTag(null);
        this.value3 = (android.widget.TextView) bindings[19];
        this.value3.setTag(null);
        this.label0 = (android.widget.TextView) bindings[2];
        this.label0.setTag(null);
        this.status3 = (android.widget.TextView) bindings[20];
        this.status3.setTag(null);
        this.row4 = (android.widget.TableRow) bindings[21];
        this.row4.setTag(null);
        this.label4 = (android.widget.TextView) bindings[22];
        this.label4.setTag(null);
        this.value4 = (android.widget.TextView) bindings[23];
        this.value4.setTag(null);
        this.status4 = (android.widget.TextView) bindings[24];
        this.status4.setTag(null);
        this.row5 = (android.widget.TableRow) bindings[25];
        this.row5.setTag(null);
        this.label5 = (android.widget.TextView) bindings[26];
        this.label5.setTag(null);
        this.value5 = (android.widget.TextView) bindings[27];
        this.value5.setTag(null);
        this.status5 = (android.widget.TextView) bindings[28];
        this.status5.setTag(null);
        this.value6 = (android.widget.TextView) bindings[3];
        this.value6.setTag(null);
        this.status6 = (android.widget.TextView) bindings[4];
        this.status6.setTag(null);
        this.row6 = (android.widget.TableRow) bindings[5];
        this.row6.setTag(null);
        this.label7 = (android.widget.TextView) bindings[6];
        this.label7.setTag(null);
        this.value7 = (android.widget.TextView) bindings[7];
        this.value7.setTag(null);
        this.status7 = (android.widget.TextView) bindings[8];
        this.status7.setTag(null);
        this.row7 = (android.widget.TableRow) bindings[9];
        this.row7.setTag(null);
        setRootTag(root);
        // Queues the first full bind, including the bold labels that only bit 0x2 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it, which also drops a pending 0x1; no update is
                // lost, because the 0x3 mask used for the list views already includes 0x2.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 188 is handled, and a non-List value throws at the cast. The generic cast is
        // unchecked, so wrong element types are caught only when executeBindings assigns an
        // element to a SpannableString local, which throws ClassCastException.
        if (188 == variableId) {
            setItems((java.util.List<android.text.SpannableString>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 from setItems or 0x2 from invalidateAll, means executeBindings has
            // not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the list by reference and registers no listener, so a later change inside the same
     * list shows only after another setItems or invalidateAll.
     */
    @Override
    public void setItems(java.util.List<android.text.SpannableString> Items) {
        this.mItems = Items;
        synchronized(this) {
            // Marks only the list bit, so the next pass redraws text, visibility and descriptions
            // but leaves label styles as they were.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the superclass is given 0 local fields, so there is no observed field to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setItems call during this pass sets
        // 0x1 again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The list is read once into a local, so the whole pass uses one list even if setItems
        // replaces the field meanwhile.
        java.util.List<android.text.SpannableString> Items = mItems;
        android.text.SpannableString items0String1 = null;
        android.text.SpannableString Items1FormatDayHours1CharSequence = null;
        android.text.SpannableString items0String4 = null;
        android.text.SpannableString items2String2 = null;
        android.text.SpannableString Items2FormatDayHours2CharSequence = null;
        android.text.SpannableString items0String5 = null;
        android.text.SpannableString items3String3 = null;
        android.text.SpannableString Items4FormatDayHours4CharSequence = null;
        android.text.SpannableString items0String6 = null;
        android.text.SpannableString Items5FormatDayHours5CharSequence = null;
        android.text.SpannableString Items3FormatDayHours3CharSequence = null;
        android.text.SpannableString Items6FormatDayHours6CharSequence = null;
        android.text.SpannableString items1String4 = null;
        android.text.SpannableString Items0FormatDayHours0CharSequence = null;
        // The false and 0 defaults are never written to views, because the block that writes them
        // uses the same 0x3 test as the block that computes them.
        boolean boolItems0StringIsEmpty = false;
        boolean boolItems1StringIsEmpty = false;
        boolean boolItems2StringIsEmpty = false;
        boolean boolItems3StringIsEmpty = false;
        boolean boolItems4StringIsEmpty = false;
        boolean boolItems5StringIsEmpty = false;
        boolean boolItems6StringIsEmpty = false;
        // Each index gets a pair of opposite visibility values: the value view is GONE when the
        // entry is empty and VISIBLE otherwise, and its status view gets the reverse, so exactly
        // one of the two shows.
        int items0EmptyViewGONEViewVISIBLE = 0;
        int items0EmptyViewVISIBLEViewGONE = 0;
        int items1EmptyViewGONEViewVISIBLE = 0;
        int items1EmptyViewVISIBLEViewGONE = 0;
        int items2EmptyViewGONEViewVISIBLE = 0;
        int items2EmptyViewVISIBLEViewGONE = 0;
        int items3EmptyViewGONEViewVISIBLE = 0;
        int items3EmptyViewVISIBLEViewGONE = 0;
        int items4EmptyViewGONEViewVISIBLE = 0;
        int items4EmptyViewVISIBLEViewGONE = 0;
        int items5EmptyViewGONEViewVISIBLE = 0;
        int items5EmptyViewVISIBLEViewGONE = 0;
        int items6EmptyViewGONEViewVISIBLE = 0;
        int items6EmptyViewVISIBLEViewGONE = 0;

        // The isDayOfWeek checks here run only on full invalidation; setItems alone, bit 0x1,
        // skips them.
        if ((dirtyFlags & 0x2L) != 0) {
            if((dirtyFlags & 0x2L) != 0) {
                if(StringSubUtils.isDayOfWeek(1)) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x2L) != 0) {
                if(StringSubUtils.isDayOfWeek(0)) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x2L) != 0) {
                if(StringSubUtils.isDayOfWeek(4)) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x2L) != 0) {
                if(StringSubUtils.isDayOfWeek(5)) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0x2L) != 0) {
                if(StringSubUtils.isDayOfWeek(6)) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x2L) != 0) {
                if(StringSubUtils.isDayOfWeek(2)) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x2L) != 0) {
                if(StringSubUtils.isDayOfWeek(3)) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }

        // Mask 0x3 matches both setItems and invalidateAll; with a null list every entry stays
        // null, so every row counts as empty.
        if ((dirtyFlags & 0x3L) != 0) {
                // getFromList returns null for an index outside the list, and TextUtils.isEmpty is
                // true for null as well as for a zero-length entry. So with a list of three
                // entries, Items[3] to Items[6] are null and count as empty, and their groups show
                // the status view instead of the value.
                if (Items != null) {
                    // read Items[1]
                    items0String1 = ViewDataBinding.getFromList(Items, 1);
                    // read Items[4]
                    items0String4 = ViewDataBinding.getFromList(Items, 4);
                    // read Items[2]
                    items2String2 = ViewDataBinding.getFromList(Items, 2);
                    // read Items[5]
                    items0String5 = ViewDataBinding.getFromList(Items, 5);
                    // read Items[3]
                    items3String3 = ViewDataBinding.getFromList(Items, 3);
                    // read Items[6]
                    items0String6 = ViewDataBinding.getFromList(Items, 6);
                    // read Items[0]
                    items1String4 = ViewDataBinding.getFromList(Items, 0);
                }


                // read Items[1].empty
                boolItems1StringIsEmpty = android.text.TextUtils.isEmpty(items0String1);
                // read AccessibilityHelper.formatDayHours(Items[1], 1)
  Items1FormatDayHours1CharSequence = app.util.AccessibilityHelper.formatDayHours(items0String1, 1);
                // read Items[4].empty
                boolItems4StringIsEmpty = android.text.TextUtils.isEmpty(items0String4);
                // read AccessibilityHelper.formatDayHours(Items[4], 4)
  Items4FormatDayHours4CharSequence = app.util.AccessibilityHelper.formatDayHours(items0String4, 4);
                // read AccessibilityHelper.formatDayHours(Items[2], 2)
  Items2FormatDayHours2CharSequence = app.util.AccessibilityHelper.formatDayHours(items2String2, 2);
                // read Items[2].empty
                boolItems2StringIsEmpty = android.text.TextUtils.isEmpty(items2String2);
                // read AccessibilityHelper.formatDayHours(Items[5], 5)
  Items5FormatDayHours5CharSequence = app.util.AccessibilityHelper.formatDayHours(items0String5, 5);
                // read Items[5].empty
                boolItems5StringIsEmpty = android.text.TextUtils.isEmpty(items0String5);
                // read Items[3].empty
                boolItems3StringIsEmpty = android.text.TextUtils.isEmpty(items3String3);
                // read AccessibilityHelper.formatDayHours(Items[3], 3)
  Items3FormatDayHours3CharSequence = app.util.AccessibilityHelper.formatDayHours(items3String3, 3);
                // read Items[6].empty
                boolItems6StringIsEmpty = android.text.TextUtils.isEmpty(items0String6);
                // read AccessibilityHelper.formatDayHours(Items[6], 6)
  Items6FormatDayHours6CharSequence = app.util.AccessibilityHelper.formatDayHours(items0String6, 6);
                // read AccessibilityHelper.formatDayHours(Items[0], 0)
  Items0FormatDayHours0CharSequence = app.util.AccessibilityHelper.formatDayHours(items1String4, 0);
                // read Items[0].empty
                boolItems0StringIsEmpty = android.text.TextUtils.isEmpty(items1String4);
            if((dirtyFlags & 0x3L) != 0) {
                if(boolItems1StringIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(boolItems4StringIsEmpty) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(boolItems2StringIsEmpty) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(boolItems5StringIsEmpty) {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(boolItems3StringIsEmpty) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(boolItems6StringIsEmpty) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(boolItems0StringIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10000000L;
                }
            }


            // read Items[1].empty ? View.VISIBLE : View.GONE
            items1EmptyViewVISIBLEViewGONE = (boolItems1StringIsEmpty) ? View.VISIBLE : View.GONE;
            // read Items[1].empty ? View.GONE : View.VISIBLE
            items1EmptyViewGONEViewVISIBLE = (boolItems1StringIsEmpty) ? View.GONE : View.VISIBLE;
            // read Items[4].empty ? View.GONE : View.VISIBLE
            items4EmptyViewGONEViewVISIBLE = (boolItems4StringIsEmpty) ? View.GONE : View.VISIBLE;
            // read Items[4].empty ? View.VISIBLE : View.GONE
            items4EmptyViewVISIBLEViewGONE = (boolItems4StringIsEmpty) ? View.VISIBLE : View.GONE;
            // read Items[2].empty ? View.VISIBLE : View.GONE
            items2EmptyViewVISIBLEViewGONE = (boolItems2StringIsEmpty) ? View.VISIBLE : View.GONE;
            // read Items[2].empty ? View.GONE : View.VISIBLE
            items2EmptyViewGONEViewVISIBLE = (boolItems2StringIsEmpty) ? View.GONE : View.VISIBLE;
            // read Items[5].empty ? View.VISIBLE : View.GONE
            items5EmptyViewVISIBLEViewGONE = (boolItems5StringIsEmpty) ? View.VISIBLE : View.GONE;
            // read Items[5].empty ? View.GONE : View.VISIBLE
            items5EmptyViewGONEViewVISIBLE = (boolItems5StringIsEmpty) ? View.GONE : View.VISIBLE;
            // read Items[3].empty ? View.GONE : View.VISIBLE
            items3EmptyViewGONEViewVISIBLE = (boolItems3StringIsEmpty) ? View.GONE : View.VISIBLE;
            // read Items[3].empty ? View.VISIBLE : View.GONE
            items3EmptyViewVISIBLEViewGONE = (boolItems3StringIsEmpty) ? View.VISIBLE : View.GONE;
            // read Items[6].empty ? View.GONE : View.VISIBLE
            items6EmptyViewGONEViewVISIBLE = (boolItems6StringIsEmpty) ? View.GONE : View.VISIBLE;
            // read Items[6].empty ? View.VISIBLE : View.GONE
            items6EmptyViewVISIBLEViewGONE = (boolItems6StringIsEmpty) ? View.VISIBLE : View.GONE;
            // read Items[0].empty ? View.VISIBLE : View.GONE
            items0EmptyViewVISIBLEViewGONE = (boolItems0StringIsEmpty) ? View.VISIBLE : View.GONE;
            // read Items[0].empty ? View.GONE : View.VISIBLE
            items0EmptyViewGONEViewVISIBLE = (boolItems0StringIsEmpty) ? View.GONE : View.VISIBLE;
        }
        // Writes every list-driven view in one block. For each index i, the row's description, the
        // value text and the value/status pair come from Items[i]; for example, Items[3] sets
        // row7's description and value1's text, and makes either value1 or status1 visible.
        if ((dirtyFlags & 0x3L) != 0) {

                // Content descriptions are set only when getBuildSdkInt reports DONUT or later.
                if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.DONUT) {
                    // formatDayHours is called with each entry and its index even when the entry
                    // is null.
                    this.row1.setContentDescription(Items1FormatDayHours1CharSequence);
                    this.row2.setContentDescription(Items4FormatDayHours4CharSequence);
                    this.row3.setContentDescription(Items5FormatDayHours5CharSequence);
                    this.row4.setContentDescription(Items6FormatDayHours6CharSequence);
                    this.row5.setContentDescription(Items0FormatDayHours0CharSequence);
                    this.row6.setContentDescription(Items2FormatDayHours2CharSequence);
                    this.row7.setContentDescription(Items3FormatDayHours3CharSequence);
                }
                // TextViewBindingAdapter.setText skips the update when the text content is
                // unchanged, so rebinding an equal list leaves the value text alone.
                TextViewBindingAdapter.setText(this.value1, items3String3);
                // Visibility is set even for an empty entry, whose value view is then hidden by
                // GONE.
                this.value1.setVisibility(items3EmptyViewGONEViewVISIBLE);
                this.status1.setVisibility(items3EmptyViewVISIBLEViewGONE);
                // Items[4] drives value2 and status2, and Items[5] and Items[6] follow in value3
                // and value4.
                TextViewBindingAdapter.setText(this.value2, items0String4);
                this.value2.setVisibility(items4EmptyViewGONEViewVISIBLE);
                this.status2.setVisibility(items4EmptyViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.value3, items0String5);
                this.value3.setVisibility(items5EmptyViewGONEViewVISIBLE);
                this.status3.setVisibility(items5EmptyViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.value4, items0String6);
                this.value4.setVisibility(items6EmptyViewGONEViewVISIBLE);
                this.status4.setVisibility(items6EmptyViewVISIBLEViewGONE);
                // Items[0] goes to value5 and status5, the last group in slot order.
                TextViewBindingAdapter.setText(this.value5, items1String4);
                this.value5.setVisibility(items0EmptyViewGONEViewVISIBLE);
                this.status5.setVisibility(items0EmptyViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.value6, items0String1);
                // Items[1] and Items[2] land in value6 and value7.
                this.value6.setVisibility(items1EmptyViewGONEViewVISIBLE);
                this.status6.setVisibility(items1EmptyViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.value7, items2String2);
                this.value7.setVisibility(items2EmptyViewGONEViewVISIBLE);
                this.status7.setVisibility(items2EmptyViewVISIBLEViewGONE);
        }
        // Only bit 0x2 restyles labels. Each label gets "bold" when isDayOfWeek returns true for
        // its index and "normal" otherwise, so every label whose index passes is bold and the rest
        // are normal.
        if ((dirtyFlags & 0x2L) != 0) {

                // label1 pairs with index 3, the same index whose entry fills value1.
                TextViewBindings.setBoldStyle(this.label1, StringSubUtils.isDayOfWeek(3) ? "bold" : "normal");
                TextViewBindings.setBoldStyle(this.label2, StringSubUtils.isDayOfWeek(4) ? "bold" : "normal");
                TextViewBindings.setBoldStyle(this.label3, StringSubUtils.isDayOfWeek(5) ? "bold" : "normal");
                // label0 pairs with index 1 and label5 with index 0, following the same group
                // mapping as the value views.
                TextViewBindings.setBoldStyle(this.label0, StringSubUtils.isDayOfWeek(1) ? "bold" : "normal");
                TextViewBindings.setBoldStyle(this.label4, StringSubUtils.isDayOfWeek(6) ? "bold" : "normal");
                TextViewBindings.setBoldStyle(this.label5, StringSubUtils.isDayOfWeek(0) ? "bold" : "normal");
                // label7 pairs with index 2, matching value7 and row6.
                TextViewBindings.setBoldStyle(this.label7, StringSubUtils.isDayOfWeek(2) ? "bold" : "normal");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
