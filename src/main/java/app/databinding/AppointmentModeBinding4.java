/*
 * Abstract data-binding base for a layout that holds an AppointmentModeView, a frame container, a
 * title, a modes row, a progress bar and a list. The constructor only stores the view references
 * that a concrete subclass passes in. The two abstract setters leave it to the subclass to store
 * showLoading and showEmpty and to schedule the rebind that applies them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.base.view.AppointmentModeView;

public abstract class AppointmentModeBinding4 extends ViewDataBinding {
  protected Boolean showLoading;

  protected Boolean showEmpty;

  public final AppointmentModeView appointmentModeView;

  public final FrameLayout frameContainer;

  public final TextView titleText;

  public final LinearLayout modesLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  protected AppointmentModeBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppointmentModeView appointmentModeView, FrameLayout frameContainer, TextView titleText,
      LinearLayout modesLayout, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentModeView = appointmentModeView;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.modesLayout = modesLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Takes a boxed Boolean, so callers may pass null; the subclass decides how null is shown.
   */
  public abstract void setShowLoading(Boolean showLoading);

  public abstract void setShowEmpty(Boolean showEmpty);
}
