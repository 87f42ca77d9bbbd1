/*
 * Static setters that fill the three @Inject fields of PersonalDetailsFragment one at a time; the
 * presenter must be set before onCreate, which attaches to it.
 */
package app.gp.ui;

import java.text.SimpleDateFormat;

import com.rennevo.login.PersonalDetailsPresenter;
import app.util.ScreenTracker;

public final class PersonalDetailsFragmentInjector {
  public static void injectPresenter(PersonalDetailsFragment target, PersonalDetailsPresenter modelPresenter) {
    target.presenter = modelPresenter;
  }

  public static void injectNavigator(PersonalDetailsFragment target, ScreenTracker router) {
    target.navigator = router;
  }

  public static void injectDateFormat(PersonalDetailsFragment target, SimpleDateFormat dateFormat) {
    target.dateFormat = dateFormat;
  }
}
