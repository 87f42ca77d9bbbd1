/*
 * Concrete binding for a test result card with two independent variables: a text string shown in
 * the title view, and a PatientInfo whose last name is shown in the note view. Each setter stores
 * its value in the inherited field, raises its own dirty bit, notifies its property id and
 * requests a rebind. executeBindings masks the snapshot separately for each view, so changing one
 * variable rewrites only that view, while a full rebind rewrites both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.booking3.PatientInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.patient.rennevo.R;

public class TestResultItemBinding extends SectionTextBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.test_result_container, 3);
    viewIdMap.put(R.id.tv_show_comment, 4);
  }

  private final CardView resultCard;

  private long dirtyFlags = -1;

  public TestResultItemBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the card at 0, the two bound texts at 1 and 2, and the id-mapped views at 3 and
    // 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  private TestResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
    this.resultCard = (CardView) bindings[0];
    this.resultCard.setTag(null);
    this.titleView.setTag(null);
    this.noteView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    final String text = this.text;
    final PatientInfo patientInfo = this.item;

    // 0x1: text changed, 0x2: item changed, 0x4: full rebind
    long textFlags = 0x5L & dirtyFlags;
    // Example: after invalidateAll the snapshot is 0x4, which passes both 0x5 and 0x6, so both
    // views are written. After only setText it is 0x1, which passes 0x5 but not 0x6, so the note
    // view keeps its current text.
    long itemFlags = dirtyFlags & 0x6L;
    // The last name is read only when the item bit is set; a null item writes null to the note
    // view.
    String patientInfoGetLastName = itemFlags != 0 && patientInfo != null ? patientInfo.getLastName() : null;
    if (textFlags != 0) {
        TextViewBindingAdapter.setText(this.titleView, text);
    }
    if (itemFlags != 0) {
        TextViewBindingAdapter.setText(this.noteView, patientInfoGetLastName);
    }
  }

  @Override
  public void setText(String text) {
    this.text = text;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setItem(PatientInfo item) {
    this.item = item;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(213);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 23 selects the text and 213 selects the item. A value of the wrong type fails the cast with
    // a ClassCastException.
    if (23 == variableId) {
      setText((String) variable);
    }
    else if (213 == variableId) {
      setItem((PatientInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
