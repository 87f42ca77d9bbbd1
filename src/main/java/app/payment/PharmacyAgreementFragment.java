/*
 * Shows a pharmacy's agreement text with a bold agree phrase and a tappable link about electronic
 * prescriptions, plus a button. On start the presenter is attached and given the pharmacy id.
 * Details it sends to showDetails fill the footer, and both texts are built from the message body.
 * The button asks the presenter to load details, and the link opens a fixed web page through the
 * router.
 */
package app.payment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.databinding.FooterBinding;
import app.navigation.args.WebViewArguments;
import app.presenter.patient.AbstractDetailsPresenter;
import app.presenter.patient.DetailsView;
import app.ui3.DebouncedClickListener;
import app.ui3.SpanUtils;
import app.util.ScreenTracker;

import messages.model.NotificationMessage;

import uk.co.patient.rennevo.R;

public abstract class PharmacyAgreementFragment extends SnackbarFragment implements DetailsView {

    /**
     * Set through PharmacyAgreementFragmentInjector.
     */
    protected ScreenTracker navigator;

    protected abstract AbstractDetailsPresenter getPresenter();

    protected abstract String getPharmacyId();

    protected abstract boolean isAgreementRequired();

    private FooterBinding binding;

    @Override
    public void showError(String message) {

    }

    @Override
    public void showProgress() {
        binding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void showDetails(NotificationMessage details) {
        binding.footerInclude.setPaymentMethod(details);
        // The message body is used as the pharmacy title in both texts.
        showAgreementText(details.getBody());
        showEpsAgreement(details.getBody());
    }

    private void showAgreementText(String pharmacyTitle) {
        String agreementLink = getString(R.string.text_nomination_pharmacy_agreement_agree);
        // The agree phrase fills the first format slot and the title the second; the bold span is
        // then put on the agree phrase inside the formatted text.
        String agreementText = String.format(getString(R.string.text_request_prescription_agreement), agreementLink, pharmacyTitle);
        SpannableString spannableString = new SpannableString(agreementText);
        SpanUtils.applyBoldSpan(spannableString, agreementText, agreementLink);
        binding.secondaryText.setText(spannableString);
    }

    private void showEpsAgreement(String pharmacyTitle) {
        String epsText = getString(R.string.text_request_prescription_agreement_eps);
        String text = String.format(getString(R.string.text_request_prescription_agreement_url_description), epsText, pharmacyTitle);
        SpannableString spannableString = new SpannableString(text);
        // Only the EPS phrase is made clickable, in the link colour; a tap opens the web page with
        // that phrase as its title.
        SpanUtils.applyClickSpan(spannableString, text, epsText, ContextCompat.getColor(getContext(), R.color.link_color), () -> onEpsLinkClicked(epsText));
        binding.tertiaryText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tertiaryText.setText(spannableString);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_pharmacy_agreement, container, false);
        binding = (FooterBinding) androidx.databinding.DataBindingUtil.bind(contentView);
        // Taps go through DebouncedClickListener's onSingleClick to onAgreeClicked, which asks the
        // presenter to load details.
        binding.retryButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                onAgreeClicked();
            }
        });
        // The primary text and the divider show only when an agreement is required.
        int visibility = isAgreementRequired() ? View.VISIBLE : View.GONE;
        binding.primaryText.setVisibility(visibility);
        binding.footerDivider.setVisibility(visibility);
        return contentView;
    }

    @Override
    public void onDestroy() {
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().attach(this);
        // The presenter is attached first so it has a view to report to once it is given the
        // pharmacy id.
        getPresenter().showTitle(getPharmacyId());
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().detach();
    }

    private void onEpsLinkClicked(String title) {
        openUrl(title);
    }

    private void onAgreeClicked() {
        getPresenter().loadDetails();
    }

    private void openUrl(String title) {
        // Opens through the router from BaseScreenFragment, in the same task, with a fixed address
        // and the given title.
        getRouter().openUrlInSameTask(getActivity(), new WebViewArguments("http://www.nhs.uk/NHSEngland/AboutNHSservices/pharmacists/Pages/eps.aspx", title));
    }
}
