/*
 * Exposes twenty parts of a settings form layout as public final fields: a toolbar, buttons,
 * inputs, icons, a number picker, lists, panels, a scroll view, a separator and texts. It also
 * stores nine Boolean flags. Each flag has an abstract setter, left to a subclass, and a getter
 * that returns the stored field. The view fields are set once in the constructor and, being final,
 * never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.util.ui.customNumberPicker.CustomNumberPicker;

public abstract class SettingsFormBinding extends ViewDataBinding {
  public final LinearLayout toolbarLayout;

  public final AppCompatImageView backIcon;

  public final Button saveButton;

  public final Button cancelButton;

  public final EditText nameInput;

  public final EditText valueInput;

  public final AppCompatImageView plusIcon;

  public final AppCompatImageView minusIcon;

  public final AppCompatImageView helpIcon;

  public final LinearLayout pickerLayout;

  /**
   * The only field typed to the app's own CustomNumberPicker widget rather than a platform or
   * AndroidX view.
   */
  public final CustomNumberPicker numberPicker;

  public final ProgressBar progressBar;

  public final RecyclerView listView;

  public final RecyclerView gridView;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final NestedScrollView scrollView;

  public final View separator;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Boxed Boolean, so this and each flag down to mShowEmptyState reads null until assigned;
   * unboxing a getter's result before that throws a NullPointerException.
   */
  protected Boolean mShowCharts;

  protected Boolean mShowScrollView;

  protected Boolean mShowHeader;

  protected Boolean mShowFooter;

  protected Boolean mShowBanner;

  protected Boolean mShowPicker;

  protected Boolean mShowError;

  protected Boolean mShowSearch;

  protected Boolean mShowEmptyState;

  /**
   * All twenty parameters are stored unchanged; several share a type, so a call must keep this
   * exact order or views get mixed up without a compile error.
   */
  protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout toolbarLayout, AppCompatImageView backIcon, Button saveButton, Button cancelButton,
      EditText nameInput, EditText valueInput, AppCompatImageView plusIcon,
      AppCompatImageView minusIcon, AppCompatImageView helpIcon, LinearLayout pickerLayout,
      CustomNumberPicker numberPicker, ProgressBar progressBar, RecyclerView listView,
      RecyclerView gridView, LinearLayout leftPanel, LinearLayout rightPanel,
      NestedScrollView scrollView, View separator, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.backIcon = backIcon;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.nameInput = nameInput;
    this.valueInput = valueInput;
    this.plusIcon = plusIcon;
    this.minusIcon = minusIcon;
    this.helpIcon = helpIcon;
    this.pickerLayout = pickerLayout;
    this.numberPicker = numberPicker;
    this.progressBar = progressBar;
    this.listView = listView;
    this.gridView = gridView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.scrollView = scrollView;
    this.separator = separator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * The getter below reads mShowCharts directly, so it reflects a new value only if the setter
   * stores it in that field; the same holds for each of the nine pairs.
   */
  public abstract void setShowCharts(Boolean showCharts);

  public Boolean getShowCharts() {
    return mShowCharts;
  }

  public abstract void setShowScrollView(Boolean showScrollView);

  public Boolean getShowScrollView() {
    return mShowScrollView;
  }

  public abstract void setShowHeader(Boolean showHeader);

  public Boolean getShowHeader() {
    return mShowHeader;
  }

  public abstract void setShowFooter(Boolean showFooter);

  public Boolean getShowFooter() {
    return mShowFooter;
  }

  public abstract void setShowBanner(Boolean showBanner);

  public Boolean getShowBanner() {
    return mShowBanner;
  }

  public abstract void setShowPicker(Boolean showPicker);

  public Boolean getShowPicker() {
    return mShowPicker;
  }

  public abstract void setShowError(Boolean showError);

  public Boolean getShowError() {
    return mShowError;
  }

  public abstract void setShowSearch(Boolean showSearch);

  public Boolean getShowSearch() {
    return mShowSearch;
  }

  public abstract void setShowEmptyState(Boolean showEmptyState);

  public Boolean getShowEmptyState() {
    return mShowEmptyState;
  }
}
