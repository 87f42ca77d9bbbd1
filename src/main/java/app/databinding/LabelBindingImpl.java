/*
 * Sets the weight of a label's text from a LabelModel's access mode: PROXY gives "normal", any
 * other mode or no model gives "bold", which is passed to TextViewBindings.setBoldStyle. setLabel,
 * or setVariable with id 169, stores the model, marks bit 0x1 and asks for a rebind. The
 * constructor's invalidateAll marks 0x2, so the first pass runs even before a model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.AccessMode;
import app.labels.LabelModel;
import ui.adapters.TextViewBindings;
import uk.co.patient.rennevo.R;

public class LabelBindingImpl extends IconTextItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the arrow image is found by id, at slot 2; slot 0 is the container and slot 1 the text
    // view.
    sViewsWithIds.put(R.id.img_arrow, 2);
  }

  // views
  private final android.widget.LinearLayout containerLayout;

  private long dirtyFlags = -1;

  public LabelBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LabelBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (android.widget.TextView) bindings[1]
    );
    // initialize view
    this.containerLayout = (android.widget.LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    // Clearing the tag on the text view frees it for normal use once mapping has located it.
    this.mText.setTag(null);
    setRootTag(root);
    // initialize
    invalidateAll();
  }

  public void setLabel(final LabelModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // 169 must match the id tested in setVariable.
    notifyPropertyChanged(169);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    String mTextUiAdaptersTextViewBindingsBoldStyleViewModelBool = null;
    // Stays null when no model is set, and the PROXY comparison below then comes out false.
    AccessMode viewModelBool = null;
    final LabelModel viewModel = mViewModel;
    boolean viewModelBool1 = false;


    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.accessMode
        viewModelBool = viewModel.getAccessMode();
      }


      // read viewModel.accessMode == PROXY
      viewModelBool1 = (viewModelBool) == (AccessMode.PROXY);
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelBool1) {
            dirtyFlags |= 0x8L;
        } else {
            dirtyFlags |= 0x4L;
        }
      }
      // read viewModel.accessMode == PROXY ? "normal" : "bold"
      mTextUiAdaptersTextViewBindingsBoldStyleViewModelBool = viewModelBool1 ? "normal" : "bold";
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: a model whose access mode is PROXY makes the comparison true, so "normal" is
      // passed; a null model leaves the mode null, the comparison false, and "bold" is passed.
      TextViewBindings.setBoldStyle(this.mText, mTextUiAdaptersTextViewBindingsBoldStyleViewModelBool);
    }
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (169 == variableId) {
      setLabel((LabelModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

}
