/*
 * Shows a history list of AppointmentViewModel items that a ReminderPresenter supplies. onStart
 * attaches the fragment and refreshes, and onStop detaches it. The presenter then drives the
 * screen. showData shows footerLayout and hides contentLayout, while showLoading and showError do
 * the reverse, and showError also raises a snackbar. The progress bar is separate, toggled only by
 * showProgress and hideLoading. showMessage turns the title into a link to the given string.
 */
package app.weltetor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.payment.SnackbarFragment;

import app.databinding.FragmentGpWelteTorHistoryBinding;

import app.ui3.BaseListAdapter;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;

import app.util.ScreenTracker;

import app.navigation.args.WebViewArguments;

import notification.contract.ReminderPresenter;
import notification.contract.ReminderView;

import th.WelteTorAdapter;

import app.appointments.AppointmentViewModel;

import java.util.List;

import uk.co.patient.rennevo.R;

/**
 * presenter and analyticsTracker are set from outside by WelteTorHistoryInjector; presenter
 * must be set before onStart runs.
 */
public class WelteTorHistoryFragment extends SnackbarFragment implements ReminderView {
    private FragmentGpWelteTorHistoryBinding binding;
    private WelteTorAdapter adapter;
    ScreenTracker analyticsTracker;
    ReminderPresenter presenter;

    /**
     * Passed to addItemDecoration, so BaseListAdapter is an item decoration. As a non-static inner
     * class, each instance holds a reference to the fragment.
     */
    public class ColoredDividerDecoration extends BaseListAdapter {

        public ColoredDividerDecoration(Context context) {

            super(context);
        }

        @Override
        public int getDividerColorRes() {
            return R.color.default_divider;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gp_shared_records_history, container, false);

        // binding has to be set before setupRecyclerView, which reaches the list through it.
        binding = DataBindingUtil.bind(view);

        setupRecyclerView();
        return view;
    }


    private void setupRecyclerView() {

        // The adapter is built in onCreateView, before onStart lets the presenter push data into
        // it.
        adapter = new WelteTorAdapter();
        binding.itemsList.addItemDecoration(new ColoredDividerDecoration(getContext()));
        binding.itemsList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getActivity()));
        binding.itemsList.setAdapter(adapter);
    }

    /**
     * Each call replaces the title's click listener. The listener is debounced, so taps within a
     * second of the last tap open nothing. The second WebViewArguments argument is always empty.
     */
    private void showLinkButton(final String link) {
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                getRouter().openUrl(getActivity(),
                        new WebViewArguments(link, ""));
            }
        });
    }

    @Override
    public void showData(List<AppointmentViewModel> bookedAppointment) {
        // The list appears through footerLayout; showLoading restores the opposite state.
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        adapter.setItems(bookedAppointment);
    }

    @Override
    public void showError(String message) {
        SnackbarHelper.showError(getView(), message).show();
        // After an error the layouts are put back in the loading state, and the progress bar is
        // left as it was.
        showLoading();

    }

    @Override
    public void showLoading() {

        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.footerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {

        super.onStart();
        // Attaching before refresh ensures that the refreshed data has a view to reach.
        presenter.attach(this);
        presenter.refresh();

    }

    @Override
    public void onStop() {

        super.onStop();
        // Detaching pairs with the attach in onStart, so each start refreshes again.
        presenter.detach();
    }

    public static Fragment newInstance() {

        return new WelteTorHistoryFragment();
    }


    @Override
    public void showMessage(String message) {
        // The message text itself is used as the link target.
        showLinkButton(message);
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {

        // Only the progress bar is hidden here; the layout state set by showLoading stays.
        binding.progressBar.setVisibility(View.GONE);
    }
}
