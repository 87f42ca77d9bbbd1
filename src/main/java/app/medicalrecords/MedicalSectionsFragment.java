/*
 * Base screen where the user ticks medical record sections and then exports or shares them.
 * Subclasses supply the presenter, title, export button text and empty text. onStart attaches the
 * presenter and loads the options, which come back through showData or showEmptyOptions, and
 * onStop detaches it. The adapter is wired to updateEmptyState, which shows the export bar only
 * while at least one section is selected. The export button logs an analytics event chosen by the
 * button's text resource, then passes the selected ids to the presenter.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics2.AnalyticsTracker;
import app.databinding.ContentScreenBinding;
import app.payment.SnackbarFragment;
import app.records.adapter.MedicalSectionAdapter;
import app.booking3.NamedOption;
import app.presenter5.MultiSelectPresenter;
import app.presenter5.MultiSelectView;
import app.util.ScreenTracker;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.ui3.SpacingItemDecoration;

import java.util.HashMap;
import java.util.List;

import uk.co.patient.rennevo.R;

public abstract class MedicalSectionsFragment extends SnackbarFragment
        implements MultiSelectView {

    /**
     * Holds the current selection; it is created in setupViews, so it exists once onCreateView has
     * run.
     */
    private MedicalSectionAdapter adapter;
    protected ContentScreenBinding binding;

    /**
     * Set from outside by MedicalSectionsViewInjector.
     */
    ScreenTracker screenTracker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_medical_sections, container, false);
        binding = DataBindingUtil.bind(root);
        setupViews();
        return root;
    }

    private SpacingItemDecoration createItemDecoration() {
        int spacing = getResources()
                .getDimensionPixelOffset(R.dimen.margin_small);
        return new SpacingItemDecoration(spacing, 0, SpacingItemDecoration.Orientation.VERTICAL);
    }

    private void updateEmptyState() {
        // For example, with 0 selected sections the export bar is GONE, and with 1 or more it is
        // VISIBLE.
        int selectedCount = adapter.getSelectedIds().size();
        binding.exportLayout
                .setVisibility(selectedCount > 0 ? View.VISIBLE : View.GONE);
    }

    private void setupViews() {
        // The adapter is given updateEmptyState as its callback for refreshing the export bar.
        adapter = new MedicalSectionAdapter(this::updateEmptyState);
        binding.sectionsList.addItemDecoration(createItemDecoration());
        binding.sectionsList.setAdapter(adapter);
        binding.sectionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.message.setText(getTitleRes());
        binding.exportButton.setText(getExportTitleRes());
        binding.exportButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                HashMap<AnalyticsTracker.EventParameter, String> params = new HashMap<>();
                // The event depends on the text the subclass gives the button: the PDF export text
                // logs EXPORT_RECORD with the export page name, and any other text logs
                // SELECT_SHARE with the share page name.
                if(getExportTitleRes() == R.string.export_selected_sections_to_pdf) {
                    params.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.ScreenName.EXPORT.getValue());
                    AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MEDICAL_RECORD, AnalyticsTracker.EventName.EXPORT_RECORD, params);
                }else {
                    params.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.ScreenName.SHARE.getValue());
                    AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MEDICAL_RECORD, AnalyticsTracker.EventName.SELECT_SHARE, params);
                }
                // The selected ids are handed over only after the event has been logged.
                getPresenter().select(adapter.getSelectedIds());
            }
        });
        // 190 is the layout's data-binding variable id for the empty text
        binding.setVariable(190, getString(getEmptyTextRes()));
    }

    protected abstract MultiSelectPresenter getPresenter();

    public abstract int getEmptyTextRes();

    protected abstract int getExportTitleRes();

    @Override
    public void showEmptyOptions() {
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showData(List<NamedOption> options) {
        binding.sectionsList.setVisibility(View.VISIBLE);
        adapter.setItems(options);
        // Runs after setItems so the export bar matches the selection in the new list.
        updateEmptyState();
    }

    @Override
    public void showSelectionCount() {
        binding.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOptions() {
        binding.sectionsList.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        SnackbarHelper.showError(getView(), message).show();
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching before load gives the presenter a view for its first callbacks.
        getPresenter().attach(this);
        getPresenter().load();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching on stop means the presenter does not call back while the fragment is stopped.
        getPresenter().detach();
    }

    protected abstract int getTitleRes();
}
