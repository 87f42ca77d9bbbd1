package navigation2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.rennevo.appointments.widget.FlowProgressView;
import com.rennevo.base.SessionActivity;

import app.articles.RxBus;
import app.model3.ContentState;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import navigation.StateView;
import uk.co.patient.rennevo.R;

/**
 * Hosts a flow whose presenter drives it step by step: each step is a fragment under the flow
 * progress bar and the subclass's own toolbar. The presenter is started once the activity is
 * created; it chooses the first step, and the activity opens the steps it asks for. Back returns
 * to the previous step, and from the first step it closes the flow.
 */
public abstract class BaseMvpActivity extends SessionActivity implements StateView {

    /**
     * Must be set through BaseMvpActivityInjector before onCreate(), which hands it to the
     * presenter.
     */
    RxBus rxBus;

    /**
     * Subscriptions made while the activity is started; cleared in onStop.
     */
    protected final CompositeDisposable disposer = new CompositeDisposable();

    /** Title of the step shown last, kept for moveToStep. */
    private String stepTitle = "";

    protected abstract Toolbar createToolbar(ViewGroup parent);

    /**
     * Text shown under the progress bar; empty for none.
     */
    protected abstract String getSubtitle();

    protected abstract ru.terrakok.cicerone.Navigator getNavigator();

    /**
     * Message shown when the flow can't be created and the failure has no message of its own.
     */
    protected abstract int getErrorTitleResId();

    protected abstract PresenterProvider<? extends StateView, ? extends FlowStep> getPresenterProvider();

    @Override
    protected final ru.terrakok.cicerone.Navigator getScreenProvider() {
        return getNavigator();
    }

    /** No start screen of its own: the presenter opens the first step once it has loaded. */
    @Override
    protected String getStartScreen() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_progress_flow;
    }

    @Override
    protected boolean shouldShowHomeUp() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        installToolbar();
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        setUpViews();
        setUpActions();
        startFlow();
    }

    @Override
    protected void onStop() {
        super.onStop();
        disposer.clear();
    }

    @Override
    protected void onDestroy() {
        if (getPresenterProvider() != null) {
            getPresenterProvider().detach();
        }
        disposer.dispose();
        super.onDestroy();
    }

    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            screenNavigator.exit();
            // The step shown now names itself again, as openStep names a step opened forward.
            showStepContent(getPresenterProvider().getItemMap().get(screenNavigator.currentScreen()));
        }
    };

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void startFlow() {
        PresenterProvider presenter = getPresenterProvider();
        presenter.attach(this);
        showLoading();
        presenter.onParamsReady(new ContentState(rxBus, true, getTitle() != null ? getTitle().toString() : null, null));
    }

    private void installToolbar() {
        ViewGroup container = findViewById(R.id.toolbar_container);
        if (container == null) {
            return;
        }
        toolbar = createToolbar(container);
        container.addView(toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(shouldShowHomeUp());
        }
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }

    private FlowProgressView progressView() {
        return findViewById(R.id.flow_progress_view);
    }

    /**
     * Emits the key of each step screen as the flow opens it.
     */
    protected Observable<String> observeScreens() {
        return screenNavigator.screenStream();
    }

    // ---- toolbar and progress

    protected void enableBackButton() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Hides the toolbar's back arrow. Back still goes through the flow's own callback, so the
     * screen tracker pops with the step (the fragment manager's own pop would leave it behind).
     */
    protected void disableBackButton() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(false);
    }

    protected void setHomeBackButtonDrawable() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setHomeActionContentDescription(R.string.desc_back_navigation);
        }
    }

    protected void showToolbarNavigationIcon() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_back);
        }
    }

    protected void showProgressDescription(String description) {
        FlowProgressView progress = progressView();
        if (progress != null) progress.setSubtitle(description);
    }

    protected void moveToStep(int step) {
        FlowProgressView progress = progressView();
        if (progress != null) progress.updateProgress(step, stepTitle);
    }

    /**
     * Hides the progress description of a step that has none.
     */
    protected void navigateBack() {
        FlowProgressView progress = progressView();
        if (progress != null) progress.hideSubtitle();
    }

    // ---- StateView

    @Override
    public void showLoading() {
        View progress = findViewById(R.id.pb_flow_creation);
        if (progress != null) progress.setVisibility(View.VISIBLE);
        View retry = findViewById(R.id.flow_retry_container);
        if (retry != null) retry.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        View progress = findViewById(R.id.pb_flow_creation);
        if (progress != null) progress.setVisibility(View.GONE);
    }

    @Override
    public void setUpViews() {
        View retry = findViewById(R.id.flow_retry_container);
        if (retry != null) retry.setVisibility(View.GONE);
        FlowProgressView progress = progressView();
        if (progress != null) {
            String subtitle = getSubtitle();
            if (TextUtils.isEmpty(subtitle)) {
                progress.hideSubtitle();
            } else {
                progress.setSubtitle(subtitle);
            }
        }
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void setUpActions() {
        View retryButton = findViewById(R.id.btn_retry_flow_creation);
        if (retryButton != null) {
            retryButton.setOnClickListener(v -> {
                PresenterProvider presenter = getPresenterProvider();
                presenter.detach();
                startFlow();
            });
        }
    }

    /**
     * Opens the step's screen; back is true when the user returns to a step that is already open.
     */
    @Override
    public void selectStep(String screen, boolean back) {
        if (TextUtils.isEmpty(screen) || screen.equals(screenNavigator.currentScreen())) {
            return;
        }
        if (back) {
            screenNavigator.backTo(screen);
        } else if (screenNavigator.currentScreen().isEmpty()) {
            screenNavigator.newRootScreen(screen);
        } else {
            screenNavigator.navigateTo(screen);
        }
    }

    @Override
    public void showStepContent(FlowStep step) {
        FlowProgressView progress = progressView();
        if (progress == null || step == null || step.getStep() == null || step.getStep().getStepTitle() <= 0) {
            return;
        }
        stepTitle = getString(step.getStep().getStepTitle());
        progress.setStep(step);
    }

    @Override
    public void setStepCount(int count) {
        FlowProgressView progress = progressView();
        if (progress != null) progress.setMaxSteps(count);
    }

    @Override
    public void showStepCount(int count) {
        setStepCount(count);
    }

    @Override
    public void showStep(FlowStep step) {
        showStepContent(step);
    }

    /**
     * Either way the step opens forward, on top of the current one.
     */
    @Override
    public void navigateTo(String screen, boolean requested) {
        selectStep(screen, false);
    }

    @Override
    public void showError(String message) {
        hideLoading();
        View retry = findViewById(R.id.flow_retry_container);
        if (retry != null) retry.setVisibility(View.VISIBLE);
        TextView errorText = findViewById(R.id.tv_flow_error_message);
        if (errorText != null) {
            errorText.setText(TextUtils.isEmpty(message) ? getString(getErrorTitleResId()) : message);
        }
    }
}
