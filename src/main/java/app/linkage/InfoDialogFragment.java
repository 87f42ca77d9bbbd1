package app.linkage;

import android.os.Bundle;

import app.messages.send.MessageSendFragment;

/**
 * Message send screen created either from a ready Bundle or from message send arguments.
 * It reports no error code.
 */
public class InfoDialogFragment extends MessageSendFragment {

  /**
   * The Bundle is used as given. Use newInstanceWithOptions to build it from MessageSendArgs.
   */
  public static InfoDialogFragment newInstance(Bundle args) {
    InfoDialogFragment fragment = new InfoDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public static InfoDialogFragment newInstanceWithOptions(MessageSendArgs args) {
    InfoDialogFragment fragment = new InfoDialogFragment();
    fragment.setArguments(MessageSendFragment.createArguments(args));
    return fragment;
  }

  /**
   * null means there is no error code to report.
   */
  @Override public String getErrorCode() {
    return null;
  }
}
