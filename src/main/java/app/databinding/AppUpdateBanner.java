/*
 * Binds an UpdateStep view model to the in-app update banner. The button, title and subtitle each
 * get one of two string resources, chosen by whether the step is UPDATE_AVAILABLE. setViewModel
 * stores the value, marks bit 1 dirty and schedules a rebind. executeBindings later takes and
 * clears the flags, then writes the three texts. invalidateAll marks bit 2, so the texts are
 * written even when no view model has been set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rennevo.util.ui.LatoBlackTextView;

import app.arrival.UpdateStep;
import uk.co.patient.rennevo.R;

public class AppUpdateBanner extends ArrivalHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  private final ConstraintLayout rootLayout;
  /**
   * Bit 1 means the view model changed and bit 2 means a full invalidation. Starting at -1 keeps
   * every bit set until the constructor's invalidateAll replaces it with 2.
   */
  private long dirtyFlags = -1L;

  static {
    // The close image is found by id into slot 4. Slots 0 to 3 are the root and the three views
    // whose tags the constructor clears.
    viewIdMap.put(R.id.iv_app_update_close, 4);
  }

  public AppUpdateBanner(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  private AppUpdateBanner(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[3], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[2], (LatoBlackTextView) bindings[1]);
    this.actionButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long l;
    // Copying and clearing the flags under the lock means a setter running during this pass sets a
    // bit again and triggers another pass, so its change is not lost.
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    UpdateStep updateStep = this.viewModel;
    String buttonText = null;
    String titleText = null;
    String subTitleText = null;
    boolean isUpdateAvailable = false;

    if ((l & 0x3L) != 0L) {
      // A null view model is not UPDATE_AVAILABLE, so it falls through to the install texts.
      isUpdateAvailable = (updateStep == UpdateStep.UPDATE_AVAILABLE);

      if ((l & 0x3L) != 0L) {
        if (isUpdateAvailable) {
          l |= 8L | 0x20L;
          l |= 128L;
        } else {
          l |= 4L | 0x10L;
          l |= 64L;
        }
      }

      // For example, UPDATE_AVAILABLE gives btn_in_app_download, text_update_available and
      // text_title_update_download; any other step gives btn_in_app_install,
      // text_update_downloaded and text_title_update_install.
      buttonText = this.actionButton.getResources().getString(isUpdateAvailable ? R.string.btn_in_app_download : R.string.btn_in_app_install);
      titleText = this.titleText.getResources().getString(isUpdateAvailable ? R.string.text_update_available : R.string.text_update_downloaded);
      subTitleText = isUpdateAvailable ? this.subtitleText.getResources().getString(R.string.text_title_update_download) : this.subtitleText.getResources().getString(R.string.text_title_update_install);
    }

    // Views are written only after a view model change or an invalidation; with neither bit set
    // they keep their current text.
    if ((l & 3) != 0L) {
      TextViewBindingAdapter.setText(this.actionButton, buttonText);
      TextViewBindingAdapter.setText(this.titleText, titleText);
      TextViewBindingAdapter.setText(this.subtitleText, subTitleText);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 3 is the view model variable; any other id returns false, so the caller knows the value
    // was not applied.
    if (3 == variableId) {
      setViewModel((UpdateStep) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(UpdateStep viewModel) {
    // The field is written before the dirty bit is set, so the rebind this schedules reads the new
    // value.
    this.viewModel = viewModel;

    synchronized (this) {
      this.dirtyFlags |= 1L;
    }

    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
