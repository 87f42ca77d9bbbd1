/*
 * Base list screen for options that a NestedPresenter loads and pushes back through the NestedView
 * callbacks. onCreateView binds the layout, builds a BaseOptionAdapter around the subclass's
 * bindItem, and sets up a linear list with light-gray dividers. On every start the presenter is
 * attached and asked to load, and on stop it is detached, so its callbacks reach the binding only
 * while the fragment is started.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ProgressListBinding;
import app.study.presenter.NestedPresenter;
import app.study.presenter.NestedView;
import app.model3.IntPair;
import app.ui.selection.BaseOptionAdapter;
import app.util.ScreenTracker;
import app.ui3.ListDividerDecoration;
import app.ui3.SnackbarHelper;

import java.util.List;

import uk.co.patient.rennevo.R;

public abstract class BaseOptionsListFragment<T extends IntPair> extends SnackbarFragment implements NestedView<T> {

    protected ScreenTracker screenTracker;

    protected ProgressListBinding binding;
    private BaseOptionAdapter<T> adapter;

    /**
     * Returns divider view id 0 and a light-gray colour for every position;
     * setDrawLastDivider(false) leaves no line under the final item.
     */
    private ListDividerDecoration createItemDecoration() {
        ListDividerDecoration itemDecoration = new ListDividerDecoration(getContext()) {
            @Override
            public int getDividerViewId(int itemPosition) {
                return 0;
            }

            @Override
            public int getDividerColorRes() {
                return R.color.light_gray;
            }
        };
        itemDecoration.setDrawLastDivider(false);
        return itemDecoration;
    }

    /**
     * The list is made visible before the items are handed to the adapter; refresh() hides it
     * again.
     */
    @Override
    public void showItems(List<T> items) {
        binding.recyclerView.setVisibility(View.VISIBLE);
        adapter.setItems(items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_base_options, container, false);
        binding = DataBindingUtil.bind(view);
        // A new adapter is built with each view, with bindItem passed as its callback.
        adapter = new BaseOptionAdapter<>(this::bindItem);

        binding.emptyText.setText(getTitleResId());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(createItemDecoration());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().attach(this);
        // Load runs on each start, so returning to the screen reloads the items.
        getPresenter().load();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().detach();
    }

    protected abstract int getTitleResId();

    public abstract void bindItem(T item);

    public abstract NestedPresenter getPresenter();

    @Override
    public void refresh() {
        binding.recyclerView.setVisibility(View.GONE);
    }

    public void showEmptyState() {
        binding.container.setVisibility(View.VISIBLE);
    }

    public void hideEmptyState() {
        binding.container.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // The snackbar shows the fixed API-failure string from resources rather than the message
        // argument.
        SnackbarHelper.showError(getView(), getString(R.string.error_api_failure)).show();
    }
}
