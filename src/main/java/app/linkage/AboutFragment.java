/*
 * Shows an about screen as an options list of TextResult entries. Tapping an entry opens a web
 * view built from the entry's text and from the string resource its second value refers to. On
 * start the app version is shown in the title text when it can be read, and the list's empty state
 * is hidden.
 */
package app.linkage;

import android.view.View;

import androidx.fragment.app.Fragment;

import appointment.mvp.AppointmentListView;

import app.contact.TextResult;

import app.payment.BaseOptionsListFragment;

import app.study.presenter.NestedPresenter;

import app.navigation.args.WebViewArguments;

import app.util.AndroidUtils;

import uk.co.patient.rennevo.R;

public class AboutFragment extends BaseOptionsListFragment<TextResult> implements AppointmentListView {

    NestedPresenter presenter;

    @Override
    public void bindItem(TextResult item) {
        getRouter().openWebView(getActivity(), new WebViewArguments(item.getText(), getString(item.getSecond())));
    }

    @Override
    public void onDestroy() {
        // Drops the inherited binding reference before the superclass tears the fragment down.
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        String version = AndroidUtils.getAppVersion(getActivity());
        // When no version is returned, the title text keeps whatever visibility the layout gives
        // it.
        if (version != null) {
            binding.titleText.setText(getString(R.string.text_app_version, version));
            binding.titleText.setVisibility(View.VISIBLE);
        }

        hideEmptyState();
    }

    public static Fragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public NestedPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getTitleResId() {
        return R.string.text_about;
    }
}
