/*
 * Connects a location-change screen's views to a BookingMessage view model and pushes that model
 * into the ProfileLocationView. The constructor locates sixteen views and then calls invalidateAll
 * to schedule a first pass. setViewModel and setVariable store the model, mark bit 0x1 and request
 * a rebind. executeBindings then reads and clears the bits under the object lock and calls
 * ProfileLocationView.bindLocation when bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.booking.messages.BookingMessage;
import com.rennevo.profile.widget.ProfileLocationView;
import uk.co.patient.rennevo.R;

public class ChangeGpBindingImpl extends ProfileLocationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 2 to 15 of the bindings array; slots 0 and 1, the root layout and the
   * location view, are not listed and have their tags cleared in the constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pb_practice, 2);
    sViewsWithIds.put(R.id.sv_location_change_gp_container, 3);
    sViewsWithIds.put(R.id.fl_gp_practice_container, 4);
    sViewsWithIds.put(R.id.layout_location_change_gp_parent, 5);
    sViewsWithIds.put(R.id.cv_change_gp, 6);
    sViewsWithIds.put(R.id.txt_change_gp_message, 7);
    sViewsWithIds.put(R.id.txt_change_gp, 8);
    sViewsWithIds.put(R.id.tv_no_practice, 9);
    sViewsWithIds.put(R.id.fl_gp_service_container, 10);
    sViewsWithIds.put(R.id.layout_service_container, 11);
    sViewsWithIds.put(R.id.tv_practice_service_title, 12);
    sViewsWithIds.put(R.id.rv_services, 13);
    sViewsWithIds.put(R.id.pb_services, 14);
    sViewsWithIds.put(R.id.txt_no_service, 15);
  }

  // views
  private final LinearLayout rootLayout;

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 0x2;
   * bit 0x1 means the view model changed, 0x2 means a full rebind.
   */
  private long dirtyFlags = -1;

  public ChangeGpBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ChangeGpBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[6]
      , (android.widget.FrameLayout) bindings[4]
      , (android.widget.FrameLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[11]
      , (com.rennevo.profile.widget.ProfileLocationView) bindings[1]
      , (android.widget.ProgressBar) bindings[2]
      , (android.widget.ProgressBar) bindings[14]
      , (androidx.recyclerview.widget.RecyclerView) bindings[13]
      , (android.view.View) bindings[3]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[15]
    );
    // initialize view
    this.profileLocationView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // initialize
    invalidateAll();
  }

  @Override
  public void setViewModel(final BookingMessage viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // 156 is the same id that setVariable matches, so the two must stay equal.
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
        // Copying and zeroing the flags inside the lock means a setter running during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    final BookingMessage viewModel = mViewModel;

    // Example: after the first pass the flags are 0; setViewModel sets 0x1, so 0x1 & 0x3 is
    // nonzero and bindLocation runs with the new model, which may be null.
    if ((dirtyFlags & 0x3L) != 0) {
      ProfileLocationView.bindLocation(profileLocationView, viewModel);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id makes the method return false, telling the caller this layout has no such
    // variable.
    if (156 == variableId) {
      setViewModel((BookingMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

}
