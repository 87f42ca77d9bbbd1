/*
 * Shows the prescription card on the home screen. onStart attaches the fragment to
 * PrescriptionsPresenter and calls loadPrescriptions; the presenter then calls back into the view
 * methods, chiefly showOrderStatus for the latest order, showPrescription for the empty-state card
 * and showDose for the footer link. showOrderStatus rebinds its click listeners on every call, and
 * each listener captures the OrderStatusData it was given, so taps act on the most recently shown
 * order. Navigation goes through the injected ScreenTracker, except the footer link, which posts
 * to the RxBus dispatcher; all three collaborators are set by PrescriptionSectionInjector.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import analytics2.AnalyticsTracker;

import app.articles.RxBus;

import app.arrival.TextHolder;

import app.booking.messages.BookingFlags;

import com.rennevo.base.SessionActivity;

import app.databinding.OrderStatusBinding2;

import app.schedule.dialog.BaseView;

import java.util.HashMap;
import java.util.List;

import messages.model.OrderEmptyStateText;
import messages.model.OrderStatusData;
import messages.model.PatientRecord;

import app.payment.ErrorBottomSheetFragment;
import app.payment.CustomBottomSheetDialogFragment;
import app.payment.SnackbarFragment;

import app.pharmacy2.ConsentState;
import app.pharmacy2.PharmacyDialogFlag;

import presenters.PrescriptionsPresenter;
import presenters.PrescriptionsView;

import app.alvonia.ui.ActivateAlvoNiaFragment;

import app.ui3.DebouncedClickListener;
import app.ui3.SpanUtils;

import uk.co.patient.rennevo.R;

import app.util.ScreenTracker;

import app.widget.WidgetPrefs;

public class PrescriptionSection extends SnackbarFragment implements PrescriptionsView {
    public static final String TAG = "p2";

    /**
     * Package-private for PrescriptionSectionInjector; used from onStart and from the order-card
     * click handlers.
     */
    PrescriptionsPresenter presenter;

    ScreenTracker navigator;

    /**
     * Only the footer link uses it, posting a TextHolder instead of navigating directly.
     */
    RxBus dispatcher;

    private OrderStatusBinding2 binding;

    public static Fragment newInstance() {
        return new PrescriptionSection();
    }

    /**
     * Builds the upsell sheet: the nominate button runs nominatePharmacy, the second text is an
     * empty SpannableString and the trailing callback is the no-op doNothing. A new dialog is
     * built on each tap of actionLayout.
     */
    private ErrorBottomSheetFragment createUpsellDialog() {
        CustomBottomSheetDialogFragment.CustomBottomSheetDialogArgument dialogArgument =
                new CustomBottomSheetDialogFragment.CustomBottomSheetDialogArgument(
                        R.string.text_upsell_info_dialog_tile,
                        new SpannableString(getString(R.string.text_upsell_info_dialog_description)),
                        new SpannableString(""),
                        getString(R.string.text_upsell_info_dialog_nominate_button),
                        this::nominatePharmacy,
                        true,
                        false,
                        () -> doNothing());

        return new CustomBottomSheetDialogFragment(dialogArgument);
    }

    private void trackConsentPrompts(ConsentState consentState) {
        // Sends one or two events from a single map. The first carries USE_YOUR_NHS_NUMBER and
        // PAGE_NAME; if medical-record consent was asked, the NHS entry is removed and
        // ACCESS_MEDICAL_RECORD_CONSENT is added, so the second event carries PAGE_NAME plus the
        // access answer. For example, NHS number used and access refused gives "True" on the first
        // event and "False" on the second.
        HashMap<AnalyticsTracker.EventParameter, String> analyticsParams = new HashMap<>();
        analyticsParams.put(AnalyticsTracker.EventParameter.USE_YOUR_NHS_NUMBER,
                toYesNo(consentState.isNhsNumberUsed()));
        analyticsParams.put(AnalyticsTracker.EventParameter.PAGE_NAME,
                AnalyticsTracker.EventCategory.HOME_PAGE.getValue());
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.HOME_PAGE,
                AnalyticsTracker.EventName.ASK_FOR_NHS_NUMBER, analyticsParams);

        if (consentState.isMedicalRecordConsentAsked()) {
            analyticsParams.remove(AnalyticsTracker.EventParameter.USE_YOUR_NHS_NUMBER);
            analyticsParams.put(AnalyticsTracker.EventParameter.ACCESS_MEDICAL_RECORD_CONSENT,
                    toYesNo(consentState.isMedicalRecordAccessConsented()));
            AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.HOME_PAGE,
                    AnalyticsTracker.EventName.ASK_FOR_MEDICAL_RECORD_CONSENT, analyticsParams);
        }
    }

    private void openNewRequest() {
        // Shared target of the orderItem action and iconView listeners, reached only through the
        // proxy-check callback; it records NEW_REQUEST on each call.
        AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE,
                AnalyticsTracker.EventName.NEW_REQUEST);
        navigator.navigateTo("REQUEST_PRESCRIPTION_SCREEN");
    }

    private void bindEmptyState() {
        // Sets the no-orders icon, text and button label; showPrescription later replaces the
        // text.
        binding.orderItem.icon.setImageResource(
                R.drawable.ic_repeat_medication_no_value);
        binding.orderItem.text
                .setText(R.string.text_description_without_active_orders_without_archived_orders);
        binding.orderItem.action.setText(R.string.text_home_empty_state_prescription_button);
    }

    @Override
    public void showNoPrescriptions() {
        // showNoPrescriptions and showPrescriptionDetails toggle the same pair, iconView and the
        // orderItem action button, in opposite directions.
        binding.iconView.setVisibility(View.GONE);
        binding.orderItem.action.setVisibility(View.GONE);
    }

    @Override
    public void showPrescriptionDetails() {
        binding.orderItem.action.setVisibility(View.VISIBLE);
        binding.iconView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        // Hides rootLayout, the container that showOrderStatus makes visible again.
        binding.rootLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Hides the top card and the empty-state item; showLoadingState, called from
        // showPrescription, shows both again.
        binding.topCard.setVisibility(View.GONE);
        binding.orderItem.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Hides topCard and detailsLayout, the same pair that showOrderSummary shows.
        binding.topCard.setVisibility(View.GONE);
        binding.detailsLayout.setVisibility(View.GONE);
    }

    private void showOrderSummary(String patientName) {
        // Reached only through showErrorState; it also hides the footer link that showDose may
        // have shown.
        binding.topCard.setVisibility(View.VISIBLE);
        binding.detailsLayout.setVisibility(View.VISIBLE);
        binding.footerTwo.setVisibility(View.GONE);
    }

    @Override
    public void showOrderStatus(OrderStatusData orderStatus) {

        // Undoes showContent, which hid this container.
        binding.rootLayout.setVisibility(View.VISIBLE);

        // The listener captures this call's orderStatus. The presenter is told about the order
        // only when there is a latest order marked as updated, but the detail screen is opened
        // with the latest order's id in every case.
        binding.bottomCard.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (orderStatus.getLatestOrder() != null && orderStatus.isUpdated()) {
                    presenter.showPrescriptions(orderStatus.getLatestOrder());
                }
                navigator.navigateWithArgs("PRESCRIPTION_REQUEST_DETAILS_SCREEN",
                        orderStatus.getLatestOrder().getId());
            }
        });

        // In the upsell case the plain action text is hidden and actionLayout opens the upsell
        // sheet; the else branch only sets a listener and changes neither view's visibility.
        if (orderStatus.isUpsellRequired()) {
            binding.actionText.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.VISIBLE);
            binding.actionLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    createUpsellDialog()
                            .show(getChildFragmentManager(),
                                    CustomBottomSheetDialogFragment.class.getName());
                }
            });
        } else {
            // Makes the same presenter call as the bottom card, but this path opens the detail
            // screen without passing an order id.
            binding.actionText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (orderStatus.getLatestOrder() != null && orderStatus.isUpdated()) {
                        presenter.showPrescriptions(orderStatus.getLatestOrder());
                    }
                    navigator.navigateTo("PRESCRIPTION_REQUEST_DETAILS_SCREEN");
                }
            });
        }

        BookingFlags bookingFlags = orderStatus.getBookingFlags();

        // Tracking progress and the booking title show only when booking flags exist and are
        // within the limit; otherwise both are hidden.
        if (bookingFlags != null && bookingFlags.getWithinLimit()) {
            // Progress is visible only for a latest order that is eligible for tracking; for
            // example, no latest order gives GONE.
            binding.progressView.setVisibility(
                    orderStatus.getLatestOrder() != null && orderStatus.getLatestOrder().isEligibleForTracking()
                            ? View.VISIBLE
                            : View.GONE);
            binding.progressView.setProgress(orderStatus.getLatestOrder());

            binding.titleView.setVisibility(
                    bookingFlags.isBookable() ? View.VISIBLE : View.GONE);
            binding.titleView.setOnClickListener(new DebouncedClickListener() {
                // Called back by the consent dialog. Once the NHS number is used, the booking
                // title is hidden for this view, and the answers are sent to analytics in either
                // case.
                private void onConsentResult(ConsentState consentState) {
                    if (consentState.isNhsNumberUsed()) {
                        binding.titleView.setVisibility(View.GONE);
                    }
                    trackConsentPrompts(consentState);
                }

                @Override
                public void onSingleClick(View v) {
                    // Only one consent dialog at a time
                    if (getChildFragmentManager()
                            .findFragmentByTag(ActivateAlvoNiaFragment.class.getName())
                            == null
                            && orderStatus.getBookingFlags().getMessage() != null) {
                        // Shown with its class name as the tag, which is the tag the check above
                        // looks for; a null booking message also stops the dialog from opening.
                        ActivateAlvoNiaFragment dialog = ActivateAlvoNiaFragment
                                .newInstance(orderStatus.getBookingFlags().getMessage());
                        dialog.setValueCallback(consentState -> onConsentResult(consentState));
                        dialog.show(getChildFragmentManager(),
                                ActivateAlvoNiaFragment.class.getName());
                    }
                }
            });
        } else {
            binding.progressView.setVisibility(View.GONE);
            binding.titleView.setVisibility(View.GONE);
        }

        // Stays null when there is no latest order, which skips both the status text and the arrow
        // icon.
        List<PatientRecord> patientRecords = null;
        if (orderStatus.getLatestOrder() != null) {
            patientRecords = orderStatus.getLatestOrder().getItems();
        }

        if (patientRecords != null) {
            // A single record shows its last name and its own status indicator; any other size
            // shows a count instead.
            if (patientRecords.size() == 1) {
                binding.statusView.setText(patientRecords.get(0).getLastName());
                binding.arrowView.setImageDrawable(ContextCompat.getDrawable(
                        getContext(), patientRecords.get(0).getGender().getStatusIndicatorId()));
            } else {
                binding.statusView
                        .setText(getString(R.string.text_number_of_medications,
                                String.valueOf(orderStatus.getLatestOrder().getItems().size())));

                // A red indicator on any medication takes precedence
                boolean shouldUseThirdPartyIndicator = false;
                for (PatientRecord patientRecord : patientRecords) {
                    if (patientRecord.getGender()
                            .getStatusIndicatorId() == R.drawable.circle_red) {
                        shouldUseThirdPartyIndicator = true;
                    }
                }

                // Example: two records whose indicators are circle_red and some other drawable
                // give the count text with "2" and the circle_red arrow; if neither record is
                // circle_red, the first record's indicator is used.
                if (shouldUseThirdPartyIndicator) {
                    binding.arrowView.setImageDrawable(ContextCompat.getDrawable(
                            getContext(),
                            R.drawable.circle_red));
                } else {
                    binding.arrowView.setImageDrawable(ContextCompat.getDrawable(
                            getContext(),
                            patientRecords.get(0).getGender().getStatusIndicatorId()));
                }
            }
        }

        // The status label comes from the latest order, whichever branch ran above.
        binding.labelView.setText(orderStatus.getLatestOrder().getStatusLabel());

        // WidgetPrefs.Helper is asked to send a widget refresh once the card is bound;
        // showPrescription does the same.
        WidgetPrefs.Helper.sendWidgetRefresh(getContext());
    }

    /**
     * Public and not an override; it shows the top card and the empty-state item that showLoading
     * hid.
     */
    public void showLoadingState() {
        binding.topCard.setVisibility(View.VISIBLE);
        binding.orderItem.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showPrescription(OrderStatusData orderStatus) {
        showLoadingState();
        // A disabled request takes precedence over the empty-state description.
        binding.orderItem.text
                .setText(!orderStatus.isRequestEnabled() ? getContext()
                        .getString(R.string.text_description_request_disabled)
                        : getString(orderStatus.getEmptyState().getDescriptionResId()));

        WidgetPrefs.Helper.sendWidgetRefresh(getContext());
    }

    @Override
    public void showDose(int activeOrderCount, OrderEmptyStateText emptyState) {
        // The fallback state hides the footer and returns before any text or listener is set.
        if (emptyState instanceof OrderEmptyStateText.NoActiveNoArchivedFallbackState) {
            binding.footerTwo.setVisibility(View.GONE);
            return;
        }

        SpannableString spannableString;

        // With one active order, or with only archived orders, the whole sentence is passed as the
        // styled text, so bold and link colour are applied with the full description.
        if (activeOrderCount == 1
                || emptyState instanceof OrderEmptyStateText.NoActiveWithArchivedState) {
            String fullDescription = getString(R.string.text_view_all_medication_orders);
            String hyperlinkText = fullDescription;

            spannableString = new SpannableString(fullDescription);
            SpanUtils.applyBoldSpan(spannableString, fullDescription, hyperlinkText);
            SpanUtils.applyColorSpan(spannableString, fullDescription, hyperlinkText,
                    ContextCompat.getColor(getContext(), R.color.link_color));
        } else {
            // Otherwise the count is formatted into the sentence, for example "3" for three active
            // orders, and the styling calls receive the separate view-all string rather than the
            // whole sentence.
            String fullDescription = getString(R.string.text_view_n_number_of_medication_orders,
                    String.valueOf(activeOrderCount));
            String hyperlinkText = getString(R.string.text_home_view_all);

            spannableString = new SpannableString(fullDescription);
            SpanUtils.applyBoldSpan(spannableString, fullDescription, hyperlinkText);
            SpanUtils.applyColorSpan(spannableString, fullDescription, hyperlinkText,
                    ContextCompat.getColor(getContext(), R.color.link_color));
        }

        binding.footerTwo.setText(spannableString);
        binding.footerTwo.setVisibility(View.VISIBLE);

        // The footer tap goes through the RxBus dispatcher with a TextHolder naming the screen,
        // not through navigator, and it skips the proxy check.
        binding.footerTwo.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.HOME_PAGE,
                        AnalyticsTracker.EventName.VIEW_ALL_MEDICATIONS);
                dispatcher.post(new TextHolder("PRESCRIPTION_SCREEN"));
            }
        });
    }

    @Override
    public void showErrorState(BaseView.ErrorModel errorModel) {
        // Error handling only shows the top card and details and hides the footer.
        showOrderSummary("");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_section_prescription, container, false);
        binding = DataBindingUtil.bind(view);

        // Both the empty-state button and iconView lead to openNewRequest, each after the
        // activity's proxy check; with a null activity the tap is ignored.
        binding.orderItem.action.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                SessionActivity activity = (SessionActivity) getActivity();
                if (activity != null) {
                    activity.checkProxyReminder(null, this::onProxyChecked);
                }
            }

            private void onProxyChecked() {
                openNewRequest();
            }
        });

        binding.iconView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                SessionActivity activity = (SessionActivity) getActivity();
                if (activity != null) {
                    activity.checkProxyReminder(null, this::onProxyChecked);
                }
            }

            private void onProxyChecked() {
                openNewRequest();
            }
        });

        // Needs binding, so it comes after bind.
        bindEmptyState();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Released so the binding does not outlive its view; the presenter is detached earlier, in
        // onStop, which the fragment lifecycle runs before this.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attach precedes loadPrescriptions so that results have a view to land in.
        presenter.attach(this);
        presenter.loadPrescriptions();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }

    private String toYesNo(boolean value) {
        // Analytics values are the strings "True" and "False".
        return value ? "True" : "False";
    }

    private void nominatePharmacy() {
        // Upsell button action: opens the pharmacy nomination screen with the dashboard-medication
        // flag's value as its argument.
        navigator.navigateWithArgs("NOMINATE_PHARMACY",
                PharmacyDialogFlag.IS_FROM_DASHBOARD_MEDICATION_DIALOG
                        .getValue());
    }

    /**
     * Fills the dialog's trailing callback slot with an action that does nothing.
     */
    private static void doNothing() {}

}
