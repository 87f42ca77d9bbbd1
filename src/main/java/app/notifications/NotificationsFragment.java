/*
 * Shows a list of notifications that a NotificationsPresenter supplies. onStart attaches the
 * fragment as the presenter's view and refreshes, and onStop detaches it. The presenter then calls
 * back into showNotifications, the loading methods and showError. A tap on an item sends that
 * FilterOption's count to presenter.select.
 */
package app.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.payment.SnackbarFragment;

import app.databinding.EmptyStateListBinding;

import java.util.List;

import app.util.ScreenTracker;

import app.search.filter.FilterOption;

import app.ui3.SnackbarHelper;

import rl.NotificationsAdapter;

import sl.NotificationSpacingDecoration;

import tl.NotificationsPresenter;
import tl.NotificationsView;

import uk.co.patient.rennevo.R;

public class NotificationsFragment extends SnackbarFragment implements NotificationsView {

    /**
     * Set by NotificationsFragmentInjector. It must be in place before onStart, which uses it
     * without a check.
     */
    NotificationsPresenter presenter;
    ScreenTracker analyticsTracker;

    private NotificationsAdapter adapter;
    private EmptyStateListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications_list, container, false);
        // binding has to be set before setupRecyclerView, which reaches the list through it.
        binding = DataBindingUtil.bind(view);

        setupRecyclerView();

        return view;
    }

    private void setupRecyclerView() {

        // The adapter is built in onCreateView, which the fragment lifecycle runs before onStart.
        // It therefore exists before the presenter can push any items.
        adapter = new NotificationsAdapter(this::onNotificationClicked, getRouter());
        // The gap between items is the margin_medium dimension, converted to pixels.
        NotificationSpacingDecoration mSpacingDecoration = new NotificationSpacingDecoration(getResources().getDimensionPixelOffset(R.dimen.margin_medium));
        binding.list.addItemDecoration(mSpacingDecoration);
        binding.list.setAdapter(adapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Attaching before refresh ensures that the refreshed results have a view to reach.
        presenter.attach(this);
        presenter.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching here pairs with the attach in onStart, so every return to the started state
        // refreshes again.
        presenter.detach();
    }

    private void onNotificationClicked(FilterOption filterOption) {

        // Only the option's count is handed to the presenter as the selection.
        presenter.select(filterOption.getCount());
    }

    public static Fragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public void showNotifications(List<FilterOption> result, boolean clear) {
        // The clear flag is passed unchanged, so the adapter decides whether to replace or append.
        adapter.setItems(result, clear);
    }


    @Override
    public void showLoading() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String cause) {
        SnackbarHelper.showError(getView(), cause).show();
    }

    @Override
    public void onRetry() {
        // Retry runs the same refresh as onStart.
        presenter.refresh();
    }
}
