package app.ui;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AndroidUtils;

/**
 * Hides the window contents from screenshots and the recent-apps preview; before Oreo for the
 * whole lifetime, from Oreo only while paused.
 */
public class SecureScreenActivity extends AppCompatActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Before Oreo the flag is set at creation and never cleared, so the screen stays secure
    // throughout.
    if (!AndroidUtils.isOreoOrLater()) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
          WindowManager.LayoutParams.FLAG_SECURE);
    }
  }

  @Override public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
    super.onCreate(savedInstanceState, persistentState);
    // Before Oreo the flag is also set here and never cleared, so the screen stays secure
    // throughout.
    if (!AndroidUtils.isOreoOrLater()) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
          WindowManager.LayoutParams.FLAG_SECURE);
    }
  }

  @Override protected void onPause() {
    // Added before super.onPause() so the window is already secure as it leaves the foreground.
    if (AndroidUtils.isOreoOrLater()) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
    super.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
    // Cleared again once visible, so the flag only ever covers the paused state.
    if (AndroidUtils.isOreoOrLater()) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
  }
}
