/*
 * Lists documents as Appointment items on a date-filterable screen built on
 * BaseFilterableListFragment. The base class gets its adapter, spacing, texts, date filter view
 * and presenter through the overridden hooks, and the loaded items arrive in showItems. Tapping a
 * confirmed item asks the DetailPresenter to select it. The presenter answers either with
 * showDetail, which opens a web view screen, or with hideDetail, which shows a snackbar.
 * Unconfirmed items never reach the presenter and show an error snackbar instead.
 */
package app.medicalrecords;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.datepicker.DateRangeView;
import app.payment.BaseFilterableListFragment;
import app.payment.WebViewFragment;
import app.study.presenter.DateFilteredPresenter;
import app.records.adapter.DocumentAdapter;
import app.booking3.Appointment;
import app.booking3.StringPair;
import app.presenter5.DetailPresenter;
import app.presenter5.DetailView;
import app.filters.ShareUploadAdapter;
import app.ui3.SnackbarHelper;
import app.ui3.SpacingItemDecoration;

import java.util.List;

import uk.co.patient.rennevo.R;

public class DocumentsFragment extends BaseFilterableListFragment<Appointment>
        implements DetailView {

    /**
     * Injected by DocumentsPresenterInjector; it serves both as the base class presenter and as
     * the target of select calls.
     */
    DetailPresenter presenter;

    private DocumentAdapter adapter;

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Each call replaces the adapter field, so showItems fills the adapter made last. The
        // adapter gets two callbacks: one opens a document, the other its associated text.
        adapter = new DocumentAdapter(this::openDocument, this::openAssociatedText);
        return adapter;
    }

    private void openAssociatedText(StringPair stringPair) {
        // The StringPair itself is the navigation argument.
        screenTracker.navigateTo("ASSOCIATED_TEXT_SCREEN", stringPair);
    }

    @Override
    public Object getFilterValue() {
        return null;
    }

    @Override
    public void showItems(List<Appointment> appointments) {
        adapter.setItems(appointments);
    }

    @Override
    protected String getTotalText() {
        return getString(R.string.text_documents_is_empty_filter);
    }

    @Override
    public String getSubtotalText() {
        return getString(R.string.text_documents_is_empty);
    }

    @Override
    protected boolean hasResults() {
        // Returns false on every call, whatever the adapter holds.
        return false;
    }

    @Override
    public DateFilteredPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text_documents_title);
    }

    private void openDocument(Appointment appointment) {
        // Only confirmed appointments are passed on to the presenter.
        if (!appointment.isConfirmed()) {
            SnackbarHelper.showNeutral(getView(), getString(R.string.text_document_view_error))
                    .show();
        } else {
            presenter.select(appointment);
        }
    }

    @Override
    public void showDetail(Appointment appointment, String html) {
        // The web view arguments are built from the appointment's reason and reference, with the
        // HTML content type and a true flag.
        WebViewFragment.WebViewArgs args =
                new WebViewFragment.WebViewArgs(WebViewFragment.ContentType.HTML,
                        appointment.getReason(), appointment.getReference(), true);
        screenTracker.navigateTo("WEB_VIEW_SCREEN", args);
    }

    @Override
    public void hideDetail() {
        SnackbarHelper.showNeutral(getView(), getString(R.string.text_no_document_html))
                .show();
    }

    @Override
    protected SpacingItemDecoration getLayoutManager() {
        int largeSpacing = getResources()
                .getDimensionPixelOffset(R.dimen.padding_medium);
        return new SpacingItemDecoration(largeSpacing, 0, SpacingItemDecoration.Orientation.VERTICAL);
    }

    @Override
    protected String getHeaderText() {
        // The header text is always empty.
        return "";
    }

    @Override
    protected boolean isDateFilterEnabled() {
        Bundle arguments = getArguments();
        // Missing arguments count as false, so the date filter is off unless newInstance was given
        // true.
        return (arguments != null && arguments.getBoolean(ARG_IS_RECORDS_EMPTY));
    }

    @Override
    public DateRangeView createDateFilterView() {
        // The date filter view is a ShareUploadAdapter built with false.
        return new ShareUploadAdapter(getActivity(), false);
    }

    private static final String ARG_IS_RECORDS_EMPTY = "ARG_IS_RECORDS_EMPTY";

    /**
     * The flag is stored under ARG_IS_RECORDS_EMPTY and read back by isDateFilterEnabled.
     */
    public static Fragment newInstance(boolean isRecordsEmpty) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_RECORDS_EMPTY, isRecordsEmpty);
        Fragment fragment = new DocumentsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
