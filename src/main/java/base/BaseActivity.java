package base;

import app.util.ScreenTracker;

/**
 * Base of the activities that navigate through a screen router (showScreen, popScreen,
 * popBackTo) and name their navigator getScreenNavigator. It is the app's BaseActivity under
 * those names: the router works on the injected ScreenTracker, and getScreenData gives the start
 * screen its arguments.
 */
public abstract class BaseActivity extends com.rennevo.base.BaseActivity {

    protected final ScreenRouter router = new ScreenRouter();

    protected abstract ru.terrakok.cicerone.Navigator getScreenNavigator();

    @Override
    protected final ru.terrakok.cicerone.Navigator getScreenProvider() {
        return getScreenNavigator();
    }

    @Override
    protected Object createScreenArgs(String startScreen) {
        return getScreenData(startScreen);
    }

    /**
     * Arguments of the given screen when it is opened as the start screen. None by default.
     */
    protected Object getScreenData(String key) {
        return null;
    }

    /**
     * True for the screens shown before sign-in.
     */
    protected boolean isPreLoginActivity() {
        return false;
    }

    /**
     * Whether the idle-session check applies while this screen is shown.
     */
    protected boolean isSessionCheckEnabled() {
        return true;
    }

    /**
     * Screen-key navigation over the activity's ScreenTracker.
     */
    public class ScreenRouter {

        private ScreenTracker tracker() {
            return screenNavigator;
        }

        public String getCurrentScreen() {
            return tracker().getCurrentScreen();
        }

        public void showScreen(String screen) {
            tracker().navigateTo(screen);
        }

        public void showScreenWithData(String screen, Object data) {
            tracker().navigateTo(screen, data);
        }

        public void popBackTo(String screen) {
            tracker().backTo(screen);
        }

        public void popScreen() {
            tracker().exit();
        }

        public void handleBack() {
            tracker().exit();
        }
    }
}
