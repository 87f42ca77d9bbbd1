/*
 * Abstract binding for an order progress layout with a SeekBar and a text label. It also keeps an
 * int progress value that subclasses set through setProgress. The inflate methods inflate
 * R.layout.view_order_progress through ViewDataBinding.inflateInternal and attach the result to
 * the given parent only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class OrderProgressBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView progressLabel;

  /**
   * This is a primitive int, so it starts at 0 and can never be null.
   */
  protected int progress;

  protected OrderProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar progressBar, TextView progressLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressLabel = progressLabel;
  }

  public abstract void setProgress(int progress);

  @NonNull
  public static OrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderProgressBinding>inflateInternal(inflater, R.layout.view_order_progress, root, attachToRoot, component);
  }
}
