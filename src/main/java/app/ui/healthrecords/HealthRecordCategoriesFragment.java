/*
 * Shows the health record categories in a RecyclerView and sends a tapped category to the single
 * test result screen. The presenter drives the view through the MessagesView callbacks. It is
 * attached and refreshed in onStart and detached in onStop. The binding and adapter are created in
 * onCreateView, so the callbacks need the view to exist first. The presenter and navigator fields
 * are set from outside by HealthRecordCategoriesFragmentInjector: the presenter must be set before
 * onStart and the navigator before the first tap.
 */
package app.ui.healthrecords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.RecyclerCardBinding;
import app.healthrecord.ui.HealthRecordCategoryAdapter;
import app.message.model.MessageHeader;
import app.payment.SnackbarFragment;
import app.ui3.SnackbarHelper;
import app.util.ScreenTracker;

import java.util.List;

import uk.co.patient.rennevo.R;

import views.BasePresenter;
import views.MessagesView;

public class HealthRecordCategoriesFragment extends SnackbarFragment implements MessagesView {
    private HealthRecordCategoryAdapter adapter;

    private RecyclerCardBinding binding;

    BasePresenter presenter;

    ScreenTracker navigator;

    private void initRecyclerView() {

        // The adapter's row callback passes the tapped category to openSingleTestResult, which
        // uses the navigator field.
        adapter = new HealthRecordCategoryAdapter(category -> openSingleTestResult(category));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showData(List<MessageHeader> categories) {

        binding.recyclerView.setVisibility(View.VISIBLE);
        adapter.setCategories(categories);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.fragment_health_record_categories,
                                           viewGroup,
                                           false);
        // The cast binding exposes recyclerView, progressBar and cardView, which the show and hide
        // callbacks below toggle.
        binding = (RecyclerCardBinding) DataBindingUtil.bind(view);
        // This has to run after binding is assigned, because initRecyclerView reads
        // binding.recyclerView.
        initRecyclerView();
        return view;
    }

    @Override
    public void onStart() {

        super.onStart();
        // The presenter is attached before refresh so that the results of the refresh have a view
        // to go to.
        presenter.attach(this);
        presenter.refresh();
    }

    @Override
    public void onStop() {

        super.onStop();
        // This pairs with attach in onStart, so each start and stop cycle attaches and detaches
        // the presenter once.
        presenter.detach();
    }

    public static HealthRecordCategoriesFragment newInstance() {
        return new HealthRecordCategoriesFragment();
    }

    private void openSingleTestResult(MessageHeader category) {
        // The category object travels with the screen key as the navigation argument.
        navigator.navigate("SINGLE_TEST_RESULT_SCREEN", category);
    }

    @Override
    public void showLoading() {
        // The list is hidden while loading, and showData makes it visible again.
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        // showEmpty hides cardView, and showError() without a message makes it visible again.
        binding.cardView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // A message error is shown as a snackbar on the fragment's root view instead of changing
        // the layout.
        SnackbarHelper.showError(getView(), message).show();
    }

    @Override
    public void showError() {
        binding.cardView.setVisibility(View.VISIBLE);
    }
}
