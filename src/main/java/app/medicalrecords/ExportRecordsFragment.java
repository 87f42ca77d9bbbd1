/*
 * Screen for choosing which record sections to export, built on MedicalSectionsFragment.
 * getPresenter returns the injected ReportPresenter to the base class as its MultiSelectPresenter.
 * On each start this fragment asks the presenter to load a report. The presenter then calls back
 * showReport, which renders a partly bold summary with the request date, and showOptions, which
 * renders a notice that ends in a bold, coloured link to the terms page. clearSelection moves on
 * to the export agreement screen.
 */
package app.medicalrecords;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import app.booking3.ReportData;
import app.navigation.args.WebViewArguments;
import app.presenter5.MultiSelectPresenter;
import app.presenter5.ReportPresenter;
import app.presenter5.ReportView;
import app.ui3.SpanUtils;
import analytics2.AnalyticsTracker;

import uk.co.patient.rennevo.R;

public class ExportRecordsFragment extends MedicalSectionsFragment implements ReportView {

    /**
     * Set by ExportRecordsPresenterInjector, and it must be set before onStart, which calls it.
     */
    ReportPresenter presenter;

    /**
     * TextUtils.isEmpty treats null and "" alike, so both fall back to the lowercase not-available
     * string.
     */
    private String textOrNotAvailable(String value) {
        return TextUtils.isEmpty(value) ? getString(R.string.text_not_available_lowercase) : value;
    }

    private void openTermsPage() {
        // Logs the terms-and-conditions event, tagged with the export screen name, before it opens
        // the terms page in a web view.
        HashMap<AnalyticsTracker.EventParameter, String> params = new HashMap<>();
        params.put(AnalyticsTracker.EventParameter.PAGE_NAME, AnalyticsTracker.ScreenName.EXPORT.getValue());
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MEDICAL_RECORD, AnalyticsTracker.EventName.TERMS_AND_CONDITION, params);
        getRouter().openWebView(getActivity(), new WebViewArguments("https://support.app.example/terms-of-use#export-or-print-record", ""));
    }

    private void showExportInfo(ReportData reportData) {
        // A fixed UK locale keeps month abbreviations in English whatever the device language: day
        // without a leading zero, short month, four-digit year.
        String pattern = "d MMM yyyy";
        String requestDate = new SimpleDateFormat(pattern, Locale.UK).format(reportData.getDate());
        String defaultPart = getString(R.string.text_data_will_be_exported);
        // The report name, the formatted date and the description fill the bold template, and a
        // missing description shows as not available.
        String boldPart = getString(R.string.text_data_will_be_exported_bold, reportData.getName(), requestDate, textOrNotAvailable(reportData.getDescription()));
        // The bold part follows the plain part after one space, and the whole bold part is passed
        // as the phrase to embolden within the full text.
        SpannableString spannable = new SpannableString(defaultPart + " " + boldPart);
        SpanUtils.applyBoldSpan(spannable, spannable.toString(), boldPart);

        binding.exportInfoText.setText(spannable);
        binding.exportInfoText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOptions() {
        String defaultPart = getString(R.string.medical_records_data_notification);
        String linkBasePart = getString(R.string.share_export_selections_message);
        // A blank line separates the data notification from the selections message, and the
        // clickable phrase is appended after a space.
        String rawMessage = defaultPart + "\n\n" + linkBasePart;
        String linkPart = getString(R.string.share_export_selections_message_clickable);

        SpannableString spannable = new SpannableString(rawMessage + " " + linkPart);
        // rawMessage is a prefix of the spannable text, so positions found by searching rawMessage
        // also hold in the full spannable.
        SpanUtils.applyBoldSpan(spannable, rawMessage, defaultPart);
        SpanUtils.applyBoldSpan(spannable, spannable.toString(), linkPart);

        int linkColor = ContextCompat.getColor(getActivity(), R.color.link_color);
        // The link phrase gets a click span in the link colour, and a tap runs
        // onExportLinkClicked, which opens the terms page.
        SpanUtils.applyClickSpan(spannable, spannable.toString(), linkPart, linkColor, this::onExportLinkClicked);

        // Without LinkMovementMethod the TextView would not send taps to the click span.
        binding.notificationLayout.notificationText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.notificationLayout.notificationText.setText(spannable);
        binding.notificationLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The report reloads on every start, so it also reloads when the user returns to this
        // screen.
        presenter.loadReport();
    }

    private void onExportLinkClicked() {
        openTermsPage();
    }

    public static Fragment newInstance() {
        return new ExportRecordsFragment();
    }

    @Override
    protected int getExportTitleRes() {
        return R.string.export_selected_sections_to_pdf;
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
        return R.string.select_sections_to_export;
    }

    @Override
    public void clearSelection() {
        // Navigates through the inherited screenTracker to the export agreement screen.
        screenTracker.navigate("EXPORT_AGREEMENT_SCREEN");
    }

    @Override
    public void showReport(ReportData data) {
        showExportInfo(data);
    }
}
