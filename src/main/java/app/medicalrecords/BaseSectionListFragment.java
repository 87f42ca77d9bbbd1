/*
 * Base for medical-record section lists that adds PDF export and a vaccination status area to the
 * filterable list fragment. Subclasses provide a sharing flag, a section type and a document
 * presenter. Tapping the print menu item logs an analytics event and asks the attachment picker
 * for a file. The picker calls back with the file, either directly or after a permission grant,
 * and the file is uploaded with the section type's value. The presenter then drives the
 * vaccination views through showLoading, showSaving, hideLoading, showError, showResult and
 * showUploaded. A retry link in the error text reloads through the same presenter.
 */
package app.medicalrecords;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.HashMap;

import analytics2.AnalyticsTracker;
import analytics2.AnalyticsTracker.EventCategory;
import analytics2.AnalyticsTracker.EventName;
import analytics2.AnalyticsTracker.EventParameter;
import analytics2.AnalyticsTracker.ScreenName;
import app.booking3.VaccinationRecord;
import app.datepicker.DateRangeView;
import app.attachments.AttachmentPicker;
import app.filters.ShareUploadAdapter;
import app.model.RecordType;
import app.payment.BaseFilterableListFragment;
import app.presenter5.DocumentPresenter;
import app.presenter5.DocumentView;
import app.ui3.DebouncedClickListener;
import app.ui3.SnackbarHelper;
import app.ui3.SpanUtils;
import app.util.AndroidUtils;

import uk.co.patient.rennevo.R;

public abstract class BaseSectionListFragment<T> extends BaseFilterableListFragment<T> implements DocumentView<T> {

    /**
     * Created in onCreateView, so export and permission callbacks work only after the view exists.
     */
    private AttachmentPicker fileHelper;

    /**
     * Passed to ShareUploadAdapter when the date filter view is created.
     */
    protected abstract boolean isSharing();

    protected abstract RecordType getSectionType();
    protected abstract DocumentPresenter getDocumentPresenter();

    @Override
    protected String getHeaderText() {
        return "";
    }

    @Override
    protected boolean hasResults() {
        return false;
    }

    protected boolean isOptionsMenuEnabled() {
        return true;
    }

    @Override
    public DateRangeView createDateFilterView() {
        // The date filter view is a ShareUploadAdapter configured with the subclass's sharing
        // flag.
        return new ShareUploadAdapter(getActivity(), isSharing());
    }

    @Override
    public void showResult(VaccinationRecord record) {
        binding.vaccinationsSection.setVisibility(View.VISIBLE);
        // The tag lookup means a repeated showResult only reveals the section again and never adds
        // a second VaccinationSectionFragment.
        if (getChildFragmentManager().findFragmentByTag(VaccinationSectionFragment.getTAG()) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.section_vaccinations, VaccinationSectionFragment.newInstance(record), VaccinationSectionFragment.getTAG())
                    .commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the permission result to the picker; if the picker produces a file, it is
        // uploaded through savePdfFromPermission.
        fileHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this::savePdfFromPermission);
    }

    @Override
    public void showError() {
        binding.vaccinationStatusContainer.setVisibility(View.VISIBLE);
        binding.vaccinationProgress.setVisibility(View.GONE);

        // The message is built so that only the "try again" substring is bold and clickable, and a
        // tap on it calls retry.
        SpannableString spanText;
        final String tryAgain = getString(R.string.text_try_again);
        String text = getString(R.string.vaccination_error_message);
        spanText = new SpannableString(text);
        SpanUtils.applyBoldSpan(spanText, text, tryAgain);
        SpanUtils.applyClickSpan(spanText, text, tryAgain, ContextCompat.getColor(getActivity(), R.color.link_color), this::retry);

        // Without LinkMovementMethod the clickable span would not receive touches and retry could
        // never fire.
        binding.vaccinationErrorText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.vaccinationErrorText.setText(spanText);
        binding.vaccinationErrorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUploaded(File file) {
        // Opens the uploaded PDF; if no viewer is available, the callback shows an error snackbar.
        AndroidUtils.openPdf(getActivity(), getString(R.string.text_shared_pdf_title), file, this::showNoPdfViewerError);
    }

    @Override
    public void showLoading() {
        binding.vaccinationsSection.setVisibility(View.GONE);
    }

    @Override
    public void showSaving() {
        binding.vaccinationStatusContainer.setVisibility(View.VISIBLE);
        binding.vaccinationProgress.setVisibility(View.VISIBLE);
        binding.vaccinationErrorText.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        binding.vaccinationStatusContainer.setVisibility(View.GONE);
        binding.vaccinationProgress.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Subclasses can turn off the print menu by overriding isOptionsMenuEnabled.
        setHasOptionsMenu(isOptionsMenuEnabled());

        fileHelper = new AttachmentPicker(this);

        return root;
    }

    private void retry() {
        // Reloads through the document presenter, which drives the loading and error views again.
        getDocumentPresenter().load();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The print item is forced visible on every menu preparation, and its action view gets the
        // click listener.
        MenuItem item = menu.findItem(R.id.action_print);
        item.setVisible(true);
        item.getActionView().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                HashMap<EventParameter, String> params = new HashMap<>();
                params.put(EventParameter.PAGE_NAME, ScreenName.EXPORT.getValue());
                // Analytics are logged with the export page name before the file is requested.
                AnalyticsTracker.trackEventWithParams(EventCategory.MEDICAL_RECORD, EventName.SELECT_EXPORT, params);

                exportFile();
            }
        });
    }

    private void exportFile() {
        // The picker calls savePdf with the chosen file.
        fileHelper.requestFile(this::savePdf);
    }

    private void savePdf(File file) {
        // Uploads the file tagged with this section's record type value.
        getDocumentPresenter().upload(getSectionType().getValue(), file);
    }

    private void savePdfFromPermission(File file) {
        getDocumentPresenter().upload(getSectionType().getValue(), file);
    }

    private void showNoPdfViewerError() {
        SnackbarHelper.showError(getView(), getString(R.string.error_no_pdf_viewer)).show();
    }
}
