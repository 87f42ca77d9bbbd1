/*
 * View binding for a footer layout that keeps the root view and looks up the try-again button
 * once, by the btn_error_state id.
 */
package app.databinding;

import android.view.View;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ResourceFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /** The try-again button of the error state (view_error_state) the footer includes. */
  public final Button btnResourcesTryAgain;

  private ResourceFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // findViewById returns null when the id is absent under rootView.
    this.btnResourcesTryAgain = rootView.findViewById(uk.co.patient.rennevo.R.id.btn_error_state);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceFooterBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException naming rootView before any lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ResourceFooterBinding(rootView);
  }
}
