/*
 * Concrete binding that fills a medical records card from a ClinicProfile. The biography goes into
 * the history text, the title into the inherited footer view, and the number of questions on the
 * profile into a formatted string. setRecords and setVariable store the profile in the inherited
 * item field, raise bit 0x1 and request a rebind. executeBindings snapshots and clears the dirty
 * bits under the lock, then writes all three texts whenever bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.booking3.ClinicProfile;
import app.booking3.Question;
import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.patient.rennevo.R;

public class MedicalRecordsBinding3 extends ListSectionBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.shared_record_history_container, 4);
    viewIdMap.put(R.id.history_container, 5);
  }

  /**
   * Bound views that the superclass does not expose are kept privately here.
   */
  private final CardView recordCard;

  private final TextView historyText;

  private final TextView sharedCountText;

  private long dirtyFlags = -1;

  public MedicalRecordsBinding3(DataBindingComponent bindingComponent, View root) {
    // Six slots: indexes 4 and 5 come from the id map above, and 0 to 3 are the views whose tags
    // the constructor clears.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  private MedicalRecordsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[5], (LinearLayout) bindings[4], (TextView) bindings[3]);
    this.recordCard = (CardView) bindings[0];
    this.recordCard.setTag(null);
    this.historyText = (TextView) bindings[1];
    this.historyText.setTag(null);
    this.sharedCountText = (TextView) bindings[2];
    this.sharedCountText.setTag(null);
    this.footerView.setTag(null);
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
    final ClinicProfile records = this.item;
    long recordsFlags = dirtyFlags & 0x3L;
    List<Question> questions = null;
    String recordsGetBiography = null;
    String recordsGetTitle;
    String viewsText;

    if (recordsFlags != 0) {
        if (records != null) {
            questions = records.getQuestions();
            recordsGetBiography = records.getBiography();
            recordsGetTitle = records.getTitle();
        } else {
            recordsGetBiography = null;
            recordsGetTitle = null;
        }
        // A null profile or a null question list counts as zero, so the string still formats. For
        // example, three questions format the resource with 3.
        int questionCount = questions != null ? questions.size() : 0;
        viewsText = this.sharedCountText.getResources().getString(R.string.text_medical_records_views, Integer.valueOf(questionCount));
    } else {
        // With no relevant dirty bit these stay null, but they are never applied, because the
        // writes below use the same test.
        viewsText = null;
        recordsGetTitle = null;
    }
    if (recordsFlags != 0) {
        TextViewBindingAdapter.setText(this.historyText, recordsGetBiography);
        TextViewBindingAdapter.setText(this.sharedCountText, viewsText);
        TextViewBindingAdapter.setText(this.footerView, recordsGetTitle);
    }
  }

  public void setRecords(ClinicProfile records) {
    this.item = records;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // 194 is the variable id that setVariable also matches.
    notifyPropertyChanged(194);
    super.requestRebind();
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field change can reach this method.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object object) {
    boolean variableSet = true;
    if (194 == variableId) {
      setRecords((ClinicProfile) object);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
