/*
 * Section picker for sharing medical records. It adds a history menu action and replaces the
 * activity's back navigation on each start. Tapping history logs analytics and asks the summary
 * presenter for a summary. The presenter then calls showSummary to open the share history,
 * clearSelection to move on to the share agreement, or showOptions to show the data notice above
 * the picker.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import analytics2.AnalyticsTracker;
import analytics2.AnalyticsTracker.EventCategory;
import analytics2.AnalyticsTracker.EventName;
import analytics2.AnalyticsTracker.EventParameter;
import analytics2.AnalyticsTracker.ScreenName;
import app.presenter5.MultiSelectPresenter;
import app.presenter5.SummaryPresenter;
import app.presenter5.SummaryView;
import app.ui.ToolbarActivity;
import app.ui3.SpanUtils;

import uk.co.patient.rennevo.R;

public class ShareRecordsFragment extends MedicalSectionsFragment implements SummaryView {

    public static Fragment newInstance() {
        return new ShareRecordsFragment();
    }

    SummaryPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the history action appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.history, menu);
        // The listener is attached to the item's action view, so taps reach onShareHistoryClick
        // rather than the menu item callback.
        View view = menu.findItem(R.id.action_history).getActionView();
        view.setOnClickListener(this::onShareHistoryClick);
    }

    private void onShareHistoryClick(View view) {
        HashMap<EventParameter, String> params = new HashMap<>();
        params.put(EventParameter.PAGE_NAME, ScreenName.SHARE.getValue());
        AnalyticsTracker.trackEventWithParams(EventCategory.MEDICAL_RECORD, EventName.SELECT_HISTORY, params);

        // The result comes back through showSummary, which opens the history screen.
        presenter.loadSummary();
    }

    @Override
    public void showOptions() {
        // The notice has a bold first paragraph followed by the share instructions, and the picker
        // container is made visible.
        String primaryText = getString(R.string.medical_records_data_notification);
        String detail = primaryText + "\n\n" + getString(R.string.share_medical_selections_message);
        SpannableString spanText = new SpannableString(detail);
        SpanUtils.applyBoldSpan(spanText, detail, primaryText);
        binding.picker.noticeText.setText(spanText);
        binding.picker.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void clearSelection() {
        // When the presenter calls clearSelection, this screen moves on to the share agreement.
        screenTracker.openScreen("SHARE_AGREEMENT_SCREEN");
    }

    @Override
    protected int getExportTitleRes() {
        return R.string.medical_records_share;
    }

    @Override
    public int getEmptyTextRes() {
        return R.string.medical_records_share;
    }

    @Override
    protected MultiSelectPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getTitleRes() {
        return R.string.select_sections_to_share;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The back action is set again on each start, so it still ends the share flow after
        // returning from other screens.
        runWhenReady();
    }

    private void finishShare() {
        screenTracker.goBack();
    }

    /**
     * The cast assumes the host activity is a ToolbarActivity; any other host would throw
     * ClassCastException.
     */
    private void runWhenReady() {
        ((ToolbarActivity)getActivity()).setBackNavigation(this::finishShare);
    }

    @Override
    public void showSummary() {
        screenTracker.openScreen("SHARE_RECORDS_HISTORY_SCREEN");
    }
}
