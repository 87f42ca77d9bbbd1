/*
 * Binds the triage-unavailable form screen to three variables, inputText, errorText and enabled.
 * Together they decide the visibility of its done button, status text, input field and a message
 * text, and the text of the button in slot 6. Each setter stores its value, sets one dirty bit,
 * notifies the matching id and requests a rebind; executeBindings then tests masks of those bits
 * and recomputes only the affected views. An included related-resource layout is held as a
 * contained binding, observed as local field 0 and run at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.articles.StringUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.rennevo.validation.widget.ValidatedEditTextView;

public class TriageUnavailableBinding extends ValidatedFormBinding7 {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView4;
    private final Button mboundView6;
    /**
     * Bit layout: 1 means the include changed, 2 inputText, 4 errorText, 8 enabled and 16 a full
     * refresh; the higher bits only record which branch a pass took.
     */
    private long mDirtyFlags = -1L;

    static {
        // Fifteen slots: the include sits under the LinearLayout in slot 1 and its binding fills
        // slot 7, slots 8 to 14 are found by id, and slots 0 to 6 by binding tag.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(1, new String[]{
                        "triage_item_related_resource"}, new int[]{7},
                new int[]{uk.co.patient.rennevo.R.layout.triage_item_related_resource});

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.start_page_container_triage_unavailable, 8);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.focus_view, 9);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_triage_form_unavailable_description, 10);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_triage_urgent_emergency_enquiry, 11);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_triage_unavailable_call, 12);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_triage_unavailable_enquiry, 13);
        VIEW_IDS.put(uk.co.patient.rennevo.R.id.tv_triage_unavailable_alternate_msg, 14);
    }

    public TriageUnavailableBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    private TriageUnavailableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observed field 0 for the included binding, which
        // onFieldChange routes to onChangeFormFieldBinding.
        super(bindingComponent,
                root,
                1,
                (Button) bindings[6],
                (ValidatedEditTextView) bindings[5],
                (View) bindings[9],
                (RecyclerCardBinding2) bindings[7],
                (LinearLayout) bindings[0],
                (NestedScrollView) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[10],
                (TextView) bindings[14],
                (TextView) bindings[12],
                (AppCompatTextView) bindings[3],
                (TextView) bindings[13],
                (TextView) bindings[11]);
        doneButton.setTag(null);
        inputField.setTag(null);
        setContainedBinding(formFieldBinding);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView6 = (Button) bindings[6];
        mboundView6.setTag(null);
        statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 sits inside every mask executeBindings tests (0x12, 0x18 and 0x1c), so the next
            // pass recomputes every visibility and the button text.
            mDirtyFlags = 16L;
        }
        formFieldBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (formFieldBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeFormFieldBinding(RecyclerCardBinding2 FormFieldBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // Bit 1 lies outside all three masks, so a change in the include reruns only the include's
        // bindings at the end of executeBindings.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 23, 31 and 200 are the same ids the setters pass to notifyPropertyChanged; a value
        // of the wrong type throws ClassCastException from the cast, and any other id returns
        // false.
        if (23 == variableId) {
            setInputText((String) variable);
        } else if (31 == variableId) {
            setErrorText((String) variable);
        } else if (200 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFormFieldBinding((RecyclerCardBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setInputText(@Nullable String InputText) {
        this.inputText = InputText;
        synchronized (this) {
            // Bit 2 feeds the 0x12 mask, which alone drives the slot-6 button's text and
            // visibility.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setErrorText(@Nullable String ErrorText) {
        this.errorText = ErrorText;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            // Bit 8 falls in both 0x18 and 0x1c, so a change to enabled updates the done button,
            // status text, input field and slot-4 text.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String inputText = this.inputText;
        String errorText = this.errorText;
        Boolean enabled = this.enabled;
        int inputTextVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        int enabledVisibility = 0;
        boolean errorTextPresent = false;
        int fieldVisibility = 0;

        if ((dirtyFlags & 0x12L) != 0) {
            // Example: with only bit 2 dirty and an inputText for which StringUtils.hasText is
            // false, the slot-6 button gets GONE while the other views keep their state.
            boolean inputTextHasText = StringUtils.hasText(inputText);
            if ((dirtyFlags & 0x12L) != 0) {
                if (inputTextHasText) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }

            if (inputTextHasText) {
                inputTextVisibility = View.VISIBLE;
            } else {
                inputTextVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // safeUnbox maps a null enabled to false, so an unset flag hides the done button and
            // status text and, through the forced false below, the input field as well.
            androidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x1cL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                    dirtyFlags |= 0x100;
                } else {
                    dirtyFlags |= 0x80;
                }
            }

            // 0x18 excludes bit 4, so a pass with only bit 4 set skips enabledVisibility and never
            // touches the done button or the status text.
            if ((dirtyFlags & 0x18L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                    enabledVisibility = View.VISIBLE;
                } else {
                    enabledVisibility = View.GONE;
                }
            }
        }

        // Only evaluated while enabled
        if ((dirtyFlags & 0x100L) != 0) {
            errorTextPresent = StringUtils.hasValue(errorText);
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // Forces the field hidden whenever enabled is false, whatever errorText holds; for
            // example, enabled true with a message for which hasValue is true gives VISIBLE, and
            // enabled false gives GONE.
            if (!androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                errorTextPresent = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (errorTextPresent) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }

            if (errorTextPresent) {
                fieldVisibility = View.VISIBLE;
            } else {
                fieldVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.doneButton.setVisibility(enabledVisibility);
            this.statusText.setVisibility(enabledVisibility);
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            this.inputField.setVisibility(fieldVisibility);
            this.mboundView4.setVisibility(fieldVisibility);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, inputText);
            this.mboundView6.setVisibility(inputTextVisibility);
        }

        // Runs the include's pending bindings inside this pass; as a contained binding it relies
        // on this binding to run them.
        ViewDataBinding.executeBindingsOn(formFieldBinding);
    }
}
