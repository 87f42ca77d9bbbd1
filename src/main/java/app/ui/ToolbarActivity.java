/*
 * Base activity that installs a toolbar from the layout as the support action bar, routes its
 * navigation button to back handling, and opens the sign-out screen when an UnauthorizedException
 * arrives on the event bus. onCreate runs toolbar setup, then the bus subscription, then shows or
 * hides the action bar. Subclasses steer this through shouldShowHomeUp and shouldHideActionBar.
 * The subscription is kept in a CompositeDisposable that onDestroy disposes.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.articles.RxBus;
import app.auth.session.SignOutReason;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.http2.UnauthorizedException;
import app.rx.RxSchedulers;

import com.rennevo.authorization.AuthorizationActivity;
import com.rennevo.base.BaseActivity;

import java.util.ArrayList;

import uk.co.patient.rennevo.R;

public abstract class ToolbarActivity extends BaseActivity {
  protected Toolbar toolbar;

  /**
   * Set by ToolbarActivityInjector; it has to be assigned before onCreate, which calls events() on
   * it.
   */
  RxBus eventBus;
  private CompositeDisposable disposables = new CompositeDisposable();

  private void subscribeToLogoutEvents() {
    // Only UnauthorizedException events get through, and each one starts the sign-out screen; the
    // subscription is stored so that onDestroy can cancel it.
    disposables.add(eventBus.events()
        .filter(event -> event instanceof UnauthorizedException)
        .cast(UnauthorizedException.class)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(event -> startSignOutScreen()));
  }

  private void setupToolbar() {
    // Null when the layout has no view with this id; then the rest of setup is skipped and no
    // support action bar is set here.
    toolbar = findViewById(R.id.toolbar);
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        // The title is never shown; home-up follows shouldShowHomeUp, which is false unless a
        // subclass overrides it.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(shouldShowHomeUp());
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        actionBar.setHomeActionContentDescription(R.string.desc_back_navigation);
      }
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          onNavigationClick(v);
        }
      });
      // Allows to disable Toolbar's NavigationIcon from focusing
      View navigationIcon = findNavigationIcon(toolbar);
      // Null when no matching view was found, for example when the toolbar has no navigation icon.
      if (navigationIcon != null) {
        navigationIcon.setFocusable(false);
        navigationIcon.setFocusableInTouchMode(false);
      }
    }
  }

  private void startSignOutScreen() {
    Intent logoutIntent = AuthorizationActivity.createSignOutIntent(this, "sso_logout_screen",
        SignOutReason.NO_SIGN_OUT.getType(), false);
    // NEW_TASK together with CLEAR_TASK clears the existing task first, so back navigation cannot
    // return to the screens behind the sign-out screen.
    logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(logoutIntent);
  }

  private View findNavigationIcon(Toolbar toolbar) {
    // Toolbar gives no direct handle on its navigation button, so the button is found by content
    // description. An empty description is replaced for the search by the placeholder
    // "navigationIcon" and reset to null afterwards, while an existing description is used as it
    // is.
    boolean emptyDescription = TextUtils.isEmpty(toolbar.getNavigationContentDescription());
    String description = !emptyDescription ? toolbar.getNavigationContentDescription().toString()
        : "navigationIcon";
    toolbar.setNavigationContentDescription(description);
    ArrayList<View> viewsWithAction = new ArrayList<>();
    toolbar.findViewsWithText(viewsWithAction, description,
        View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    // The first match is taken, and an empty result gives null.
    View navigationIcon = viewsWithAction.size() > 0 ? viewsWithAction.get(0) : null;
    if (emptyDescription) toolbar.setNavigationContentDescription(null);
    return navigationIcon;
  }

  protected void hideActionBar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) actionBar.hide();
  }

  public void disableHomeUp() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(false);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Toolbar setup must come before the action bar check below, because setSupportActionBar there
    // decides which bar getSupportActionBar returns.
    setupToolbar();
    subscribeToLogoutEvents();
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      // The bar is hidden by default, because shouldHideActionBar returns true unless a subclass
      // overrides it.
      if (shouldHideActionBar()) {
        actionBar.hide();
      } else actionBar.show();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Disposing ends the logout subscription, so a destroyed activity no longer reacts to bus
    // events.
    disposables.dispose();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_base_toolbar;
  }

  protected void showActionBar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) actionBar.show();
  }

  /**
   * Replaces the listener set in setupToolbar, so the navigation button runs the callback instead
   * of back handling. The toolbar must be non-null here, since it is used without a check.
   */
  public void setBackNavigation(final ActionCallback actionCallback) {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
    }
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        actionCallback.call();
      }
    });
  }

  private void onNavigationClick(View view) {
    // Goes through the back dispatcher, so any enabled registered back callbacks handle the click
    // before the default behaviour.
    getOnBackPressedDispatcher().onBackPressed();
  }

  protected boolean shouldShowHomeUp() {
    return false;
  }

  protected boolean shouldHideActionBar() {
    return true;
  }

}
