/*
 * Wraps an existing view tree and looks up an error message TextView and a retry Button by ID,
 * exposing them alongside the root through the ViewBinding interface.
 */
package app.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SummaryHeaderView implements ViewBinding {
  @NonNull
  private final View rootView;

  /** The error state's message and retry button (view_error_state); null in other layouts. */
  public final TextView messageText;

  public final Button retryButton;

  private SummaryHeaderView(@NonNull View rootView) {
    this.rootView = rootView;
    // findViewById returns null when the ID is absent, and no check follows, so either field can
    // be null.
    this.messageText = rootView.findViewById(uk.co.patient.rennevo.R.id.tv_error_state_message);
    this.retryButton = rootView.findViewById(uk.co.patient.rennevo.R.id.btn_error_state);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryHeaderView bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SummaryHeaderView(rootView);
  }
}
