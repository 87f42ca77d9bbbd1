/*
 * Shows an agreement screen: it inflates the layout, sets a subclass-chosen title, embeds a child
 * WebViewFragment that loads a subclass-chosen URL, and wires the action button. A click on the
 * button sends an analytics event and then hands control to the subclass. Subclasses supply the
 * title, the URL and the agree action through three abstract hooks, and onCreateView calls the
 * first two. The binding exists only between onCreateView and onDestroyView.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.payment.WebViewFragment;
import app.payment.SnackbarFragment;

import app.databinding.ButtonProgressBaseBinding;

import app.util.ScreenTracker;

import analytics2.AnalyticsTracker;

import app.ui3.DebouncedClickListener;

import uk.co.patient.rennevo.R;

import java.util.HashMap;

public abstract class AgreementBaseFragment extends SnackbarFragment {

    /**
     * Set from outside the class by AgreementPresenterBinder.setPresenter, which works because the
     * binder is in the same package.
     */
    protected ScreenTracker presenter;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    protected ButtonProgressBaseBinding binding;

    /**
     * The tag lookup keeps a second WebViewFragment from being added when the child fragment
     * manager already holds one, for example after it has restored its fragments.
     */
    private void loadWebViewFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        WebViewFragment fragment =
                (WebViewFragment) fragmentManager.findFragmentByTag("webViewFragment");

        if (fragment == null) {
            fragment =
                    WebViewFragment.newInstance(
                            new WebViewFragment.WebViewArgs(
                                    WebViewFragment.ContentType.URL, getWebUrl()));

            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment_web_view_agreement, fragment, "webViewFragment");
            ft.commit();
            // Runs the add at once, so the child fragment is attached before onCreateView returns
            // instead of on a later pass.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_agreement, container, false);
        binding = (ButtonProgressBaseBinding) DataBindingUtil.bind(view);
        // getTitleRes must return a string resource id, because it goes through getString.
        binding.messageText.setText(getString(getTitleRes()));

        loadWebViewFragment();
        bindClickListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the view tree. Any use of binding after this point throws a
        // NullPointerException until onCreateView runs again.
        binding = null;
        super.onDestroyView();
    }

    private void bindClickListeners() {
        binding.actionButton.setOnClickListener(
                new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {

                        HashMap<AnalyticsTracker.EventParameter, String> trackingParams =
                                new HashMap<>();
                        // The page name is always the EXPORT screen value, whatever the subclass.
                        trackingParams.put(
                                AnalyticsTracker.EventParameter.PAGE_NAME,
                                AnalyticsTracker.ScreenName.EXPORT.getValue());

                        AnalyticsTracker.trackEventWithParams(
                                AnalyticsTracker.EventCategory.MEDICAL_RECORD,
                                AnalyticsTracker.EventName.TERMS_AND_CONDITION,
                                trackingParams);

                        // The analytics event is sent first, so it is recorded even if the
                        // subclass action navigates away or throws.
                        onAgreeClicked();
                    }
                });
    }

    /**
     * String resource id for the title text.
     */
    protected abstract int getTitleRes();

    /**
     * Address that the embedded WebViewFragment loads as URL content.
     */
    protected abstract String getWebUrl();

    /**
     * Called after the click's analytics event has been sent.
     */
    protected abstract void onAgreeClicked();
}
