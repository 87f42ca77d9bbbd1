/*
 * Holds final references to three appointment mode buttons and their ConstraintLayout container,
 * and inflates the view_appointment_mode layout into an instance. Both inflate overloads end in
 * ViewDataBinding.inflateInternal. The three-argument form supplies the default binding component,
 * and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevo.base.view.AppointmentModeButton;

import uk.co.patient.rennevo.R;

public abstract class AppointmentModeBinding2 extends ViewDataBinding {
  @NonNull
  public final AppointmentModeButton firstModeButton;

  @NonNull
  public final AppointmentModeButton secondModeButton;

  @NonNull
  public final AppointmentModeButton thirdModeButton;

  @NonNull
  public final ConstraintLayout modeContainer;

  protected AppointmentModeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppointmentModeButton firstModeButton, AppointmentModeButton secondModeButton,
      AppointmentModeButton thirdModeButton, ConstraintLayout modeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstModeButton = firstModeButton;
    this.secondModeButton = secondModeButton;
    this.thirdModeButton = thirdModeButton;
    this.modeContainer = modeContainer;
  }

  @NonNull
  public static AppointmentModeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component registered with DataBindingUtil, which may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppointmentModeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. The cast assumes the layout
    // yields a binding of this type; if it does not, a ClassCastException is thrown.
    return (AppointmentModeBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.view_appointment_mode, root, attachToRoot, component);
  }
}
