/*
 * Binds a topic search screen whose single expression picks the title text from the editable flag.
 * The constructor maps thirteen slots, builds bindings for the three included containers (empty,
 * error and topics), hands everything to the base class and marks a full rebind. setEditable
 * stores the flag and sets dirty bit 0x1. executeBindings copies and clears the flags under the
 * lock and, when bit 0x1 or the rebind-all bit 0x2 is set, loads one of two string resources into
 * titleText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class TopicSearchBinding extends TopicSearchBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.empty_topics_container, 3);
    sViewsWithIds.put(R.id.error_topics_container, 4);
    sViewsWithIds.put(R.id.topics_container, 5);
    sViewsWithIds.put(R.id.topic_title_container, 6);
    sViewsWithIds.put(R.id.tv_triage_title, 7);
    sViewsWithIds.put(R.id.title_divider, 8);
    sViewsWithIds.put(R.id.pb_topics, 9);
    sViewsWithIds.put(R.id.linear_topic_search, 10);
    sViewsWithIds.put(R.id.et_topic_search, 11);
    // Slots 3 to 12 come from this table and slot 0 is the root. Slots 1 and 2 have no id entry
    // and are found through binding tags, so mapBindings is given a size of 13.
    sViewsWithIds.put(R.id.btn_search, 12);
  }

  @NonNull
  private final ConstraintLayout rootContainer;

  @NonNull
  private final ConstraintLayout topicsPanel;

  // dirty bits: 0x1 editable, 0x2 rebind all
  private long pendingFlags = -1L;

  public TopicSearchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private TopicSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each included slot is bound with its own binding class only when mapBindings filled it; an
    // empty slot reaches the base as null.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
        , (bindings[3] != null ? TopicsEmptyBinding.bind((android.view.View) bindings[3]) : null)
        , (bindings[4] != null ? ErrorViewBinding.bind((android.view.View) bindings[4]) : null)
        , (android.widget.EditText) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ProgressBar) bindings[9]
        , (android.view.View) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (bindings[5] != null ? TriageTopicsBinding.bind((android.view.View) bindings[5]) : null)
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        );
    this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    // topicsPanel is kept only in this class; the base constructor call does not receive it.
    this.topicsPanel = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.topicsPanel.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setEditable(@Nullable Boolean editable) {
    this.editable = editable;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    // Uses id 147, the one setVariable routes to setEditable.
    notifyPropertyChanged(147);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long pendingFlagsCopy = 0;
    java.lang.String titleTextAndroidStringTextHomeTriageTitleAndroidStringTextHomeTriageTitleUntetherTitleTextAndroidStringTextHomeTriageTitle = null;
    java.lang.Boolean editable = this.editable;
    boolean editableBoolean = false;

    synchronized(this) {
      pendingFlagsCopy = pendingFlags;
      pendingFlags = 0;
    }

    if ((pendingFlagsCopy & 0x3L) != 0) {
      // safeUnbox maps a null flag to false, so null behaves like false and selects
      // text_home_triage_title.
      editableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(editable);
      if((pendingFlagsCopy & 0x3L) != 0) {
        // Example: setEditable(true) gives flags of 0x1, 0x1 & 0x3 is nonzero, and the title
        // becomes text_home_triage_title_untether. The 0x4 and 0x8 bits go only into the local
        // copy.
        if(editableBoolean) {
            pendingFlagsCopy |= 0x8L;
        }
        else {
            pendingFlagsCopy |= 0x4L;
        }
      }

      // read androidx.databinding.ViewDataBinding.safeUnbox(editable)
      if (editableBoolean) {
        // read titleText.getResources().getString(R.string.text_home_triage_title_untether)
        titleTextAndroidStringTextHomeTriageTitleAndroidStringTextHomeTriageTitleUntetherTitleTextAndroidStringTextHomeTriageTitle = titleText.getResources().getString(R.string.text_home_triage_title_untether);
      }
      else {
        // read titleText.getResources().getString(R.string.text_home_triage_title)
        titleTextAndroidStringTextHomeTriageTitleAndroidStringTextHomeTriageTitleUntetherTitleTextAndroidStringTextHomeTriageTitle = titleText.getResources().getString(R.string.text_home_triage_title);
      }
    }
    // The text is looked up from titleText's own resources on each pass that reaches here; it is
    // not cached.
    if ((pendingFlagsCopy & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringTextHomeTriageTitleAndroidStringTextHomeTriageTitleUntetherTitleTextAndroidStringTextHomeTriageTitle);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than 147 returns false and changes nothing.
    if (147 == variableId) {
      setEditable((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This returns true while any bit remains, including right after setEditable and before the
      // rebind runs.
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

}
