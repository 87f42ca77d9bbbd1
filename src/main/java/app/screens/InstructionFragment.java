/*
 * Inflates an instruction screen whose title text scrolls inside its own view and whose icon, when
 * tapped, calls exit on the injected ScreenTracker.
 */
package app.screens;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding.ImageTextBinding3;
import app.payment.BaseScreenFragment;
import app.ui3.DebouncedClickListener;
import app.util.ScreenTracker;

import uk.co.patient.rennevo.R;

public class InstructionFragment extends BaseScreenFragment {
  ScreenTracker viewModel;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_instruction, container, false);
    ImageTextBinding3 imageTextBinding = DataBindingUtil.bind(view);
    // Needed for the TextView to scroll its text when it overflows the view's height.
    imageTextBinding.titleText.setMovementMethod(new ScrollingMovementMethod());
    imageTextBinding.icon.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSingleClick(View v) {
        // viewModel must be set through InstructionFragmentInjector before the icon is tapped, or
        // this throws NullPointerException.
        viewModel.exit();
      }
    });
    return view;
  }
}
