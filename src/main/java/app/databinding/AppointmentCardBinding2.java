/*
 * Binds a card that embeds two included layouts, an appointment card and a no-value section, and
 * also maps fixed views for the title, a button, a progress bar, a no-data state and an error
 * state. The constructor maps the inflated hierarchy into a ten-slot array, hands the typed views
 * to the superclass, registers both included bindings as contained, and calls invalidateAll so the
 * first frame gets bound. Change notifications from either included binding set a dirty bit
 * through onFieldChange. executeBindings clears the bits and forwards the rebind to both included
 * bindings, which make every view update; the card has no settable variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AppointmentCardBinding2 extends CardItemBinding2 {
  /**
   * Records which parent slots host included layouts; filled once in the static block and shared
   * by every instance.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final LinearLayout mRootLayout;
  @NonNull
  private final FrameLayout mNoDataFrame;
  @NonNull
  private final FrameLayout mErrorFrame;

  // bit 0: appointment card changed, bit 1: no-value section changed, bit 2: full rebind requested
  private long mDirtyFlags = -1L;

  static {
    // The size of 10 matches the array length given to mapBindings. Each setIncludes call names
    // the hosting view's slot (1 or 2), the include name, the slot the included binding lands in
    // (4 or 3) and its layout resource.
    ViewDataBinding.IncludedLayouts _sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes = _sIncludes;
    _sIncludes.setIncludes(
            1
        , new String[] {"card_appointment"}
        , new int[] {4}
        , new int[] {uk.co.patient.rennevo.R.layout.card_appointment});
    _sIncludes.setIncludes(
            2
        , new String[] {"home_section_no_value"}
        , new int[] {3}
        , new int[] {uk.co.patient.rennevo.R.layout.home_section_no_value});
    // Id-only views get fixed slots 5 to 9, so the constructor can cast bindings[5] through
    // bindings[9] straight to their view types.
    SparseIntArray _sViewsWithIds = new SparseIntArray();
    _sViewsWithIds.put(com.dorsalin.sdk.R.id.title, 5);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.requestPrescriptionButton, 6);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.pb_appointment, 7);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.home_section_no_data_state, 8);
    _sViewsWithIds.put(uk.co.patient.rennevo.R.id.section_error_state, 9);
    sViewsWithIds = _sViewsWithIds;
  }

  public AppointmentCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root_) {
    // mapBindings walks the root once and fills 10 slots: 0 is the root layout, 1 and 2 the frames
    // hosting includes, 3 and 4 the included bindings, 5 to 9 the id views.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 10, sIncludes, sViewsWithIds));
  }

  private AppointmentCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root_,
      @NonNull Object[] bindings) {
    // A local field count of 2 reserves observer slots 0 and 1, which onFieldChange treats as the
    // appointment card and the no-value section. The arguments follow the superclass parameter
    // order, not slot order.
    super(bindingComponent, root_, 2
        , (CardView) bindings[8]
        , (ProgressBar) bindings[7]
        , (ImageView) bindings[6]
        , (AppointmentCardBinding) bindings[4]
        , (NoValueSectionModel) bindings[3]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[5]
        );
    // Clears the tags that mapBindings read to locate these views.
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mNoDataFrame = (FrameLayout) bindings[1];
    this.mNoDataFrame.setTag(null);
    this.mErrorFrame = (FrameLayout) bindings[2];
    this.mErrorFrame.setTag(null);
    // Makes this binding the container of both included bindings; executeBindings,
    // hasPendingBindings and invalidateAll also reach into them directly.
    setContainedBinding(this.appointmentCard);
    setContainedBinding(this.contentBinding);
    setRootTag(root_);
    // Must run last, after appointmentCard and contentBinding are assigned, because invalidateAll
    // calls into both.
    invalidateAll();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onAppointmentCardChanged((AppointmentCardBinding) variable, fieldId);
      case 1 :
        return onNoValueSectionChanged((NoValueSectionModel) variable, fieldId);
        }
    return false;
  }
  /**
   * Only field id 0 sets bit 0 and returns true; any other id returns false, so no rebind is
   * scheduled for it.
   */
  private boolean onAppointmentCardChanged(AppointmentCardBinding appointmentCard, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
      }
      return false;
  }
  /**
   * Same rule as the appointment card, but field id 0 sets bit 1 instead.
   */
  private boolean onNoValueSectionChanged(NoValueSectionModel noValueSection, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
        }
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    // Clears every bit without reading it. The included bindings track their own dirtiness, so
    // forwarding to them covers a change flagged by either bit.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.contentBinding);
    ViewDataBinding.executeBindingsOn(this.appointmentCard);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = false;
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    if (appointmentCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    contentBinding.invalidateAll();
    appointmentCard.invalidateAll();
    requestRebind();
  }
}
