/*
 * Binds a scrolling list screen to three nullable Boolean variables that decide which text, button
 * and layouts are visible. Each setter records its own dirty bit (0x1 enabled, 0x2 loading, 0x4
 * empty) and invalidateAll sets 0x8, so executeBindings can recompute only what a change affects.
 * The title text and the action button follow the enabled flag, the top layout follows loading,
 * the title visibility and the bottom layout follow empty, and the scroll view follows both
 * loading and empty. Null values unbox to false throughout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MedicationListBinding extends ScrollListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views reached only by id get slots 6 to 14; slots 1 to 5 are the tagged views that receive
    // bound values.
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.tv_title, 6);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.top_divider, 7);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.pcProgressBar, 8);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.medication_content_layout, 9);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.content_layout, 10);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.description, 11);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.rv_medication_list, 12);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.iv_medication_empty, 13);
    sViewsWithIds.put(uk.co.patient.rennevo.R.id.provider_name, 14);
  }

  // views
  private final LinearLayout mRoot;

  // General
  private long mDirtyFlags = -1;

  public MedicationListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private MedicationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,(TextView) bindings[3],(Button) bindings[4],(ConstraintLayout) bindings[10],(TextView) bindings[11],(LinearLayout) bindings[5],(LinearLayout) bindings[2],(ImageView) bindings[13],(ConstraintLayout) bindings[9],(ProgressBar) bindings[8],(TextView) bindings[14],(RecyclerView) bindings[12],(NestedScrollView) bindings[1],(View) bindings[7],(TextView) bindings[6]);
    this.titleText.setTag(null);
    this.actionButton.setTag(null);
    this.topLayout.setTag(null);
    this.bottomLayout.setTag(null);
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Variable ids 94, 71 and 75 map to the three setters; any other id returns false.
      if (94 == variableId) {
        setEnabled((Boolean) variable);
      }
      else     if (71 == variableId) {
        setLoading((Boolean) variable);
      }
      else     if (75 == variableId) {
        setEmpty((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setEnabled(Boolean Error) {
    this.isEnabled = Error;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }
  @Override
  public void setLoading(Boolean Loading) {
    this.isLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  @Override
  public void setEmpty(Boolean Empty) {
    this.isEmpty = Empty;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(75);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean Error = this.isEnabled;
    java.lang.String isErrorGp1Java = null;
    Boolean Loading = this.isLoading;
    boolean LoadingToBooleanResult = false;
    Boolean Empty = this.isEmpty;
    boolean EmptyToBooleanResult = false;

      int isErrorToVisibilityResult = 0;
      // Runs when the enabled bit or a full invalidation is pending (0x1 or 0x8).
      if ((dirtyFlags & 0x9L) != 0) {

        // Check if data synchronization required
        boolean isError = false;
        if ((dirtyFlags & 0x9L) != 0) {
           isError = ViewDataBinding.safeUnbox(Error);

				if ((dirtyFlags & 0x9L) != 0) {
          if (isError) {dirtyFlags |= 0x80L; /* 128 */
dirtyFlags |= 0x2000L; /* 8192 */}
          else {dirtyFlags |= 0x40L; /* 64 */
dirtyFlags |= 0x1000L; /* 4096 */}
				}
           // True hides the action button; false or null shows it.
           isErrorToVisibilityResult = isError ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {

          // Picks between two string resources using the same flag; for example, isEnabled true
          // yields text_error_api_failure.
          isErrorGp1Java = titleText.getResources().getString(isError ? uk.co.patient.rennevo.R.string.text_error_api_failure : uk.co.patient.rennevo.R.string.text_api_error);
        }
      }
      int isLoadingToVisibilityResult = 0;
      // 0xa covers a loading change or a full invalidation; loading true shows the top layout.
      if ((dirtyFlags & 0xaL) != 0) {

        // Check if data synchronization required
        if ((dirtyFlags & 0xaL) != 0) {
           LoadingToBooleanResult = ViewDataBinding.safeUnbox(Loading);

				if ((dirtyFlags & 0xaL) != 0) {
          if (LoadingToBooleanResult) {dirtyFlags |= 0x20L; /* 32 */}
          else {dirtyFlags |= 0x10L; /* 16 */}
				}
           isLoadingToVisibilityResult = LoadingToBooleanResult ? View.VISIBLE : View.GONE;
        }
      }
      int isEmptyVisibleGoneTextDescriptionVisibleGoneTextHeadingVisibleGoneResult = 0;
      // 0xe adds the loading bit to empty and full invalidation, because the scroll view needs the
      // empty value whenever loading changes too.
      if ((dirtyFlags & 0xeL) != 0) {

        // Check if data synchronization required
        if ((dirtyFlags & 0xeL) != 0) {
           EmptyToBooleanResult = ViewDataBinding.safeUnbox(Empty);

				if ((dirtyFlags & 0xcL) != 0) {
          if (EmptyToBooleanResult) {dirtyFlags |= 0x800L; /* 2048 */}
          else {dirtyFlags |= 0x400L; /* 1024 */}
				}
				if ((dirtyFlags & 0xeL) != 0) {
          if (EmptyToBooleanResult) {dirtyFlags |= 0x8000L; /* 32768 */}
          else {dirtyFlags |= 0x4000L; /* 16384 */}
				}
           // Empty true shows the title text and the bottom layout; false or null hides them.
           isEmptyVisibleGoneTextDescriptionVisibleGoneTextHeadingVisibleGoneResult = EmptyToBooleanResult ? View.VISIBLE : View.GONE;
        }
      }

      // Bit 0x4000 is set above only when empty is false. In that case loading must be read here,
      // because when only the empty bit 0x4 is dirty the loading block did not run and
      // LoadingToBooleanResult still holds its default false. Example: mask 0x4, isEmpty false,
      // isLoading true gives loading true here, and the scroll view is hidden.
      if ((dirtyFlags & 0x4000L) != 0) {

         LoadingToBooleanResult = ViewDataBinding.safeUnbox(Loading);

				if ((dirtyFlags & 0xaL) != 0) {
          if (LoadingToBooleanResult) {dirtyFlags |= 0x20L; /* 32 */}
          else {dirtyFlags |= 0x10L; /* 16 */}
				}
      }
      int emptyVisibilityVisibleVisibleGone = 0;
      if ((dirtyFlags & 0xeL) != 0) {
        // the scroll view is hidden while the list is empty or still loading
        if (EmptyToBooleanResult) {
          // Overwriting the loading result works here because the top layout's visibility was
          // already computed from it; moving this step earlier would make an empty list also show
          // the top layout.
          LoadingToBooleanResult = true;
        }
        if ((dirtyFlags & 0xeL) != 0) {
          if (LoadingToBooleanResult) {dirtyFlags |= 0x200L; /* 512 */}
          else {dirtyFlags |= 0x100L; /* 256 */}
        }
         // The scroll view is therefore visible only when neither flag is true; empty false and
         // loading false gives VISIBLE.
         emptyVisibilityVisibleVisibleGone = LoadingToBooleanResult ? View.GONE : View.VISIBLE;
      }
      if ((dirtyFlags & 0x9L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, isErrorGp1Java);
      this.actionButton.setVisibility(isErrorToVisibilityResult);
      }
      // Tested against 0xc only, so a loading change on its own leaves these two views as they
      // are.
      if ((dirtyFlags & 0xcL) != 0) {

      this.titleText.setVisibility(isEmptyVisibleGoneTextDescriptionVisibleGoneTextHeadingVisibleGoneResult);
      this.bottomLayout.setVisibility(isEmptyVisibleGoneTextDescriptionVisibleGoneTextHeadingVisibleGoneResult);
      }
      if ((dirtyFlags & 0xaL) != 0) {

      this.topLayout.setVisibility(isLoadingToVisibilityResult);
      }
      if ((dirtyFlags & 0xeL) != 0) {

      this.scrollView.setVisibility(emptyVisibilityVisibleVisibleGone);
      }
  }

}
