/*
 * Fills a list row from a ClinicProfile: the title goes to the title view, the biography to
 * typeText, and the number of questions is formatted into countText through a string resource.
 * setMedicalRecords, or setVariable with id 36, stores the model and marks bit 0x1, while
 * invalidateAll marks 0x2. executeBindings reads and clears these bits under the lock and sets all
 * three texts when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.booking3.ClinicProfile;
import app.booking3.Question;
import java.util.List;

import uk.co.patient.rennevo.R;

public class MedicalRecordsItemBindingImpl extends ListItemBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the inactive-type view is found by id, at slot 4; slots 0 to 3 are not listed and have
    // their tags cleared in the constructor.
    sViewsWithIds.put(R.id.tv_inactive_type, 4);
  }

  // views
  private final TextView typeText;
  private final TextView countText;

  private long dirtyFlags = -1;

  public MedicalRecordsItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MedicalRecordsItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Slot 0 is the container, slot 3 the title and slot 4 the inactive-type view, all handed to
    // the superclass; slots 1 and 2 stay in this class as typeText and countText.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
    );
    // initialize view
    this.mContainer.setTag(null);
    this.typeText = (android.widget.TextView) bindings[1];
    this.typeText.setTag(null);
    this.countText = (android.widget.TextView) bindings[2];
    this.countText.setTag(null);
    this.mTitle.setTag(null);
    setRootTag(root);
    // initialize
    invalidateAll();
  }

  public void setMedicalRecords(final ClinicProfile viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // 36 is the id that setVariable matches.
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    String viewModelBio = null;
    List<Question> viewModelQuestions = null;
    String androidPluralsStringFormatR1StringTextMedicalRecordsViewsCountLongCountText = null;
    String viewModelTitle = null;
    int countJavaLangObjectNullViewModelGetSize0 = 0;
    final ClinicProfile viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
      // With no model the title, biography and question list stay null and the count stays 0, so
      // the title and type views receive null text and countText shows the resource formatted with
      // 0.
      if (viewModel != null) {
        // read viewModel.questions
        viewModelQuestions = viewModel.getQuestions();
        // read viewModel.title
        viewModelTitle = viewModel.getTitle();
        // read viewModel.biography
        viewModelBio = viewModel.getBiography();
      }


      // read viewModel.questions.size()
      countJavaLangObjectNullViewModelGetSize0 = ((viewModelQuestions) != (null)) ? viewModelQuestions.size() : 0;


      // read countText.Resources.getString(R.string.text_medical_records_views, count)
      androidPluralsStringFormatR1StringTextMedicalRecordsViewsCountLongCountText = countText.getResources().getString(R.string.text_medical_records_views, countJavaLangObjectNullViewModelGetSize0);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: a profile with three questions gives a count of 3, which getString puts into the
      // text_medical_records_views format for countText; a null question list counts as 0.
      TextViewBindingAdapter.setText(this.typeText, viewModelBio);
      TextViewBindingAdapter.setText(this.countText, androidPluralsStringFormatR1StringTextMedicalRecordsViewsCountLongCountText);
      TextViewBindingAdapter.setText(this.mTitle, viewModelTitle);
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
    if (36 == variableId) {
      setMedicalRecords((ClinicProfile) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

}
