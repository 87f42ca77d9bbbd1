/*
 * Binds a message preview row from two variables: result, a MessagePreview, and subtitle, a
 * string. Each setter sets its own dirty bit (0x1 for result, 0x2 for subtitle) and requests a
 * rebind. executeBindings copies and clears the flags, together with both variables, under the
 * lock, then runs three groups. The result group (mask 0x5) sets the background, divider
 * visibility, title and recipient name; the subtitle group (0x6) sets the content text; the icon
 * group runs only on the rebind-all bit 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public class ListItemBinding extends ListItemBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * There is no id table: all six views, root included, are located through binding tags, so
   * mapBindings gets a size of 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final View divider;

  @NonNull
  private final TextView titleText;

  @NonNull
  private final TextView subtitleText;

  @NonNull
  private final TextView contentText;

  @NonNull
  private final TextView iconView;

  // dirty bits: 0x1 result, 0x2 subtitle, 0x4 rebind all
  private long pendingFlags = -1L;

  public ListItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class gets no views; every view is held in this class's private fields.
    super(bindingComponent, root, 0);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider = (android.view.View) bindings[1];
    this.divider.setTag(null);
    this.titleText = (android.widget.TextView) bindings[2];
    this.titleText.setTag(null);
    this.subtitleText = (android.widget.TextView) bindings[3];
    this.subtitleText.setTag(null);
    this.contentText = (android.widget.TextView) bindings[4];
    this.contentText.setTag(null);
    this.iconView = (android.widget.TextView) bindings[5];
    this.iconView.setTag(null);
    setRootTag(root);;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      pendingFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setResult(@Nullable app.messages3.MessagePreview result) {
    this.result = result;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(160);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long pendingFlagsCopy = 0;
    app.messages3.MessagePreview result = null;
    java.lang.String resultRecipientName = null;
    java.lang.String subtitle = null;
    int androidxDatabindingViewDataBindingSafeUnboxResultIsReadViewDataBindingGetColorFromResourceRootLayoutAndroidRColorWhiteViewDataBindingGetColorFromResourceRootLayoutAndroidRColorMessageItemUnreadBgColor = 0;
    java.lang.String resultSubject = null;
    boolean resultIsRead = false;
    int androidxDatabindingViewDataBindingSafeUnboxResultIsReadViewGONEViewVISIBLE = 0;

    synchronized(this) {
      pendingFlagsCopy = pendingFlags;
      pendingFlags = 0;
      // Both variables are taken in the same locked block as the flags, so the values used match
      // the bits being cleared.
      result = this.result;
      subtitle = this.subtitle;
    }

    if ((pendingFlagsCopy & 0x5L) != 0) {
      // A null result leaves resultIsRead false and the texts null, so an absent message is drawn
      // like an unread one, with null title and recipient texts.
      if (result != null) {
        // read result.isRead()
        resultIsRead = result.getRead();
        // read result.subject
        resultSubject = result.getSubject();
        // read result.recipientName
        resultRecipientName = result.getRecipientName();
      }
      if((pendingFlagsCopy & 0x5L) != 0) {
        // Bits 0x8 to 0x40 are set only in the local copy and are never written back to
        // pendingFlags.
        if(resultIsRead) {
            pendingFlagsCopy |= 0x10L;
            pendingFlagsCopy |= 0x40L;
        }
        else {
            pendingFlagsCopy |= 0x8L;
            pendingFlagsCopy |= 0x20L;
        }
      }

      // read result.isRead() ? @color/white : @color/message_item_unread_bg
      androidxDatabindingViewDataBindingSafeUnboxResultIsReadViewDataBindingGetColorFromResourceRootLayoutAndroidRColorWhiteViewDataBindingGetColorFromResourceRootLayoutAndroidRColorMessageItemUnreadBgColor = ((resultIsRead) ? (androidx.databinding.ViewDataBinding.getColorFromResource(rootLayout, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(rootLayout, R.color.message_item_unread_bg)));
      // read result.isRead() ? View.GONE : View.VISIBLE
      androidxDatabindingViewDataBindingSafeUnboxResultIsReadViewGONEViewVISIBLE = ((resultIsRead) ? (View.GONE) : (View.VISIBLE));
    }
    // Example: a read message gives a white background and a GONE divider, while an unread one
    // gives the message_item_unread_bg colour and a VISIBLE divider. In both cases subject fills
    // the title and recipientName fills the subtitle view.
    if ((pendingFlagsCopy & 0x5L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxResultIsReadViewDataBindingGetColorFromResourceRootLayoutAndroidRColorWhiteViewDataBindingGetColorFromResourceRootLayoutAndroidRColorMessageItemUnreadBgColor));
      this.divider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxResultIsReadViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, resultSubject);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, resultRecipientName);
    }
    // Example: setSubtitle alone leaves the flags at 0x2. 0x2 & 0x5 is 0, so the result group is
    // skipped; 0x2 & 0x6 is 2, so only contentText changes.
    if ((pendingFlagsCopy & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, subtitle);
    }
    // The arrow drawable depends on no variable, so it is loaded only on a full rebind, such as
    // the one the constructor requests, and is set through TextViewBindings.setEndDrawable.
    if ((pendingFlagsCopy & 0x4L) != 0) {
      ui.adapters.TextViewBindings.setEndDrawable(this.iconView, androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_arrow_right));
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 23 and 160 match the ids the two setters pass to notifyPropertyChanged; any other id
    // returns false.
    if (23 == variableId) {
      setSubtitle((String) variable);
    }
    else if (160 == variableId) {
      setResult((app.messages3.MessagePreview) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

}
