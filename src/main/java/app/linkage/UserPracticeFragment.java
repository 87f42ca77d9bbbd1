/*
 * GP practice screen driven by an AppointmentSummaryPresenter. onCreateView binds the layout, sets
 * the bold change-GP message and the dialog click, creates the services adapter, and then sets up
 * the recycler. onStart attaches the presenter and calls onConfirm then onCancel, and onStop
 * detaches it. Presenter callbacks toggle the practice card, two progress views, the services row
 * and a label, and fill the adapter. Picking a service runs the activity's proxy reminder check
 * and then navigates to a service request screen with a prefilled subject and body. The practice
 * title from the last summary item is what the change-GP dialog receives.
 */
package app.linkage;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.messages.BookingMessage;

import appointment.mvp.AppointmentSummaryPresenter;

import appointment.mvp.AppointmentSummaryView;

import app.config.HomeSection;

import app.contact.PaymentSummary;

import app.databinding.ProfileLocationBinding;

import app.messages.send.MessageSendFragment;

import app.payment.BaseScreenFragment;

import app.ui3.GridSpacingDecoration2;

import app.ui3.LayoutFactories;

import app.ui3.SnackbarHelper;

import app.ui3.SpacingItemDecoration;

import app.ui3.SpanUtils;

import app.util.ScreenTracker;

import com.rennevo.RenneVo;

import com.rennevo.base.SessionActivity;

import java.util.List;

import ui.contentpreference.ServicesAdapter;

import uk.co.patient.rennevo.R;

public class UserPracticeFragment extends BaseScreenFragment implements AppointmentSummaryView {

    private ProfileLocationBinding binding;

    /**
     * Starts empty and is replaced by the title of each summary item; the change-GP dialog gets ""
     * if it is opened before showSummaryItem runs.
     */
    private String practiceId = "";

    /**
     * Holds whichever decoration was chosen for the device, the grid one on tablets and the linear
     * one otherwise.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    ScreenTracker dialogs;

    AppointmentSummaryPresenter presenter;
    private ServicesAdapter adapter;

    public static Fragment newInstance() {
        return new UserPracticeFragment();
    }

    private void setupRecycler() {
        // The same pixel size is used for both decorations, but only one of them is added to the
        // list.
        int size = getResources().getDimensionPixelOffset(R.dimen.service_card_margin_top);
        RecyclerView.ItemDecoration linearDecoration = new SpacingItemDecoration(size, 0, SpacingItemDecoration.Orientation.BOTH);
        RecyclerView.ItemDecoration gridItemDecoration = new GridSpacingDecoration2(2, size, true);

        itemDecoration = RenneVo.isTablet() ?  gridItemDecoration : linearDecoration;

        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setLayoutManager(createLayoutManager());
        // Must run after bindViews has created the adapter; otherwise the recycler would be given
        // a null adapter.
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Shares its effect with showSummary: both hide the practice location card.
     */
    @Override
    public void showCancelled() {
        binding.profileLocationView.setVisibility(View.GONE);
    }

    @Override
    public void showSummary() {
        binding.profileLocationView.setVisibility(View.GONE);
    }

    @Override
    public void showSummaryItem(BookingMessage item) {
        // Keeps the title as the id later passed to ChangeGpDialogFragment.
        practiceId = item.getTitle();
        binding.profileLocationView.setVisibility(View.VISIBLE);
        binding.setViewModel(item);
    }

    /**
     * mFirstProgress belongs to showLoading and hideLoading, while mSecondProgress belongs to
     * showRetry and hideSummary.
     */
    @Override
    public void showLoading() {
        binding.mFirstProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.mFirstProgress.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        binding.mSecondProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSummary() {
        binding.mSecondProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        SnackbarHelper.showError(getView(), message).show();
    }

    public SpannableString buildChangeGpMessage() {
        String text = getString(R.string.text_change_gp_message);
        String boldText = getString(R.string.text_change_gp_message_bold);
        SpannableString spannable = new SpannableString(text);
        SpanUtils.applyBoldSpan(spannable, text, boldText);
        return spannable;
    }

    /**
     * The adapter is created before setupRecycler so the recycler receives it.
     */
    public void bindViews() {
        binding.mFourthLabel.setText(buildChangeGpMessage());
        binding.mThirdLabel.setOnClickListener(v -> showChangeGpDialog(v));
        adapter = new ServicesAdapter(this::onServiceSelected);
        setupRecycler();
    }

    private void showChangeGpDialog(View view) {
        ChangeGpDialogFragment.newInstance(practiceId).show(getFragmentManager(), "CHANGE_GP_DIALOG");
    }

    private void onServiceSelected(HomeSection section) {
        // The activity can be null once the fragment is detached; in that case the tap is ignored.
        SessionActivity activity = ((SessionActivity) getActivity());
        if(activity != null) {
            // The service request is sent only from the callback passed to checkProxyReminder, so
            // it runs after that check.
            activity.checkProxyReminder(null, ()-> sendServiceRequest(section));
        }
    }

    private void sendServiceRequest(HomeSection section) {
        // The same service title fills both the subject and the body templates.
        String title = getString(getServiceTitleRes(section));
        String subject = getString(R.string.text_message_subject_service, title);
        String message = getString(R.string.text_message_service_body, title);
        MessageSendFragment.MessageSendArgs messageSendArgs = MessageSendFragment.MessageSendArgs.builder()
                .setMessageBody(message)
                .setSubject(subject).build();

        dialogs.navigateTo("SERVICE_REQUEST_SCREEN", messageSendArgs);
    }

    private int getServiceTitleRes(HomeSection section) {
        // Any section not listed, including an unexpected one, falls back to the prescribing
        // title.
        switch (section) {
            case APPOINTMENTS:
                return R.string.text_service_appointments;
            case UPDATE_DETAILS:
                return R.string.text_service_change_address;
            case MEDICAL_RECORD:
                return R.string.text_service_medical_record;
            default:
                return R.string.text_service_prescribing;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_practice, container, false);
        binding = DataBindingUtil.bind(view);
        bindViews();
        return view;
    }

    @Override
    public void onDestroy() {
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attach comes first so the presenter's callbacks from onConfirm and onCancel reach this
        // view.
        presenter.attach(this);
        presenter.onConfirm();
        presenter.onCancel();
    }

    @Override
    public void onStop() {
        // Unlike attach, detach runs after super.onStop here.
        super.onStop();
        presenter.detach();
    }

    @Override
    public void showAppointments(List<PaymentSummary> items) {
        // Filling the list shows the bottom row and hides the fifth label; showSubmitting does the
        // reverse.
        adapter.setItems(items);
        binding.mBottomRow.setVisibility(View.VISIBLE);
        binding.mFifthLabel.setVisibility(View.GONE);
    }

    @Override
    public void showSubmitted() {
        binding.cardView.setVisibility(View.GONE);
    }

    @Override
    public void showSubmitting() {
        binding.mBottomRow.setVisibility(View.GONE);
        binding.mFifthLabel.setVisibility(View.VISIBLE);
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        // Every position gets a span size of 1, so no item stretches across spans.
        GridLayoutManager.SpanSizeLookup spanSize = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        };
        return LayoutFactories.createLayoutManager(getContext(), spanSize, 2);
    }
}
