/*
 * Shows the details of one booking service loaded by an injected presenter, fills a data-bound
 * layout with it, and turns taps into phone dials or bus events. The fragment attaches the
 * presenter, requests services and subscribes to the bus in onStart, then detaches and clears
 * subscriptions in onStop. When a service arrives, its fields fill the views, every dial control
 * calls its codeName, and two measured heights are posted to the bus. A code stored by
 * newInstance, or code events from the bus, switch between primaryButton and leftPanel.
 */
package app.careprovider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.appointment.BookingService
import app.appointment.BookingTitle
import app.articles.RxBus
import app.booking.mvp.ServiceSearchPresenter
import app.booking.mvp.ServiceSearchView
import app.databinding.HomeMenuBinding
import app.event.AffiliateClickedEvent
import app.event.DescriptionHolder
import app.event.RequestCodeEvent
import app.event.ResultCodeEvent
import app.event.StatusCodeEvent
import app.payment.SnackbarFragment
import app.ui3.SpanUtils
import app.util.AndroidUtils
import app.util.DialogHelper
import app.util.ScreenTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import uk.co.patient.rennevo.R

class NhsCareProviderDetailFragment : SnackbarFragment(), ServiceSearchView {

    @Inject lateinit var presenter: ServiceSearchPresenter

    @Inject lateinit var rxBus: RxBus

    lateinit var binding: HomeMenuBinding
    private val disposables = CompositeDisposable()
    private var dialNumber = ""

    companion object {
        private const val KEY_STATE =
            "KEY_STATE"

        /**
         * The code is kept in the arguments under KEY_STATE so it survives recreation;
         * isKeyStateThree reads it back, and a value of 3 makes each service result show leftPanel
         * instead of primaryButton.
         */
        fun newInstance(
            code: Int
        ): NhsCareProviderDetailFragment =
            NhsCareProviderDetailFragment().apply {
                arguments =
                    Bundle().apply {
                        putInt(
                            KEY_STATE,
                            code
                        )
                    }
            }
    }

    @Inject lateinit var screenTracker: ScreenTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(
                R.layout.fragment_nhs_care_provider_detail,
                container,
                false
            )

        // The !! turns a null binding into an immediate exception instead of a later null access.
        binding =
            DataBindingUtil.bind(view)!!

        // Runs before any service arrives, so both call buttons already carry their icon labels;
        // the iconView listener set here is replaced by the one in showServiceResult.
        setupViews()

        return view
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        presenter.loadServices()
        subscribeToEvents()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(error: String) {
    }

    override fun showServiceResult(
        service: BookingService?
    ) {
        // A null service passes null to setSelectedState and clears the brand, subtitle and info
        // texts, while labelText still shows the presenter's query.
        binding.setSelectedState(
            service?.available)

        binding.brandText.text =
            service?.serviceName

        binding.labelText.text =
            presenter.query

        binding.subtitleText.text =
            service?.displayName

        binding.infoText.text =
            service?.codeName

        dialNumber =
            service?.codeName ?: ""

        // Replaces the listener from setupViews; both post the same AffiliateClickedEvent.
        binding.iconView
            .setOnClickListener {
                onCallFallbackClick(it)
            }

        binding.primaryButton
            .setOnClickListener {
                dialFromButton(service, it)
            }

        binding.secondaryButton
            .setOnClickListener {
                dialFromCallButton(service, it)
            }

        binding.titleText
            .setOnClickListener {
                dialFromNumberButton(service, it)
            }

        binding.hintText
            .setOnClickListener {
                onDetailsClick(it)
            }

        // Heights are read straight after the texts change, without waiting for a new layout pass,
        // so they come from the last measure (0 before the first layout).
        postMeasuredHeights()

        // Checked again on every result, so a stored code of 3 overrides a state left by an
        // earlier bus event.
        if (isKeyStateThree()) {
            setCallVisible(true)
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
        // clear disposes the bus subscription but leaves the container usable, so the next onStart
        // can add a new one.
        disposables.clear()
    }

    private fun setupViews() {
        binding.primaryButton.text =
            SpanUtils.createIconSpan(
                context,
                getString(R.string.text_call_now),
                R.drawable.ic_pharmacy_detail_call_white_wrapper
            )

        binding.secondaryButton.text =
            SpanUtils.createIconSpan(
                context,
                getString(R.string.text_call_now),
                R.drawable.ic_pharmacy_detail_call_white_wrapper
            )

        binding.iconView.setOnClickListener { v ->
            onCallClick(v)
        }
    }

    private fun onCallClick(v: View) {
        rxBus.post(
            AffiliateClickedEvent()
        )
    }

    private fun onCallFallbackClick(v: View) {
        rxBus.post(
            AffiliateClickedEvent()
        )
    }

    private fun dialFromButton(
        service: BookingService?,
        v: View
    ) = callNumber(
        service?.codeName ?: ""
    )

    private fun dialFromCallButton(
        service: BookingService?,
        v: View
    ) = callNumber(
        service?.codeName ?: ""
    )

    private fun dialFromNumberButton(
        service: BookingService?,
        v: View
    ) = callNumber(
        service?.codeName ?: ""
    )

    /**
     * An empty codeName still goes to dialPhone; the lambda shows the no-dial alert whenever
     * dialPhone invokes it.
     */
    private fun callNumber(number: String) {
        AndroidUtils.dialPhone(
            context,
            number
        ) {
            showDialError()
        }
    }

    private fun subscribeToEvents() {
        disposables.add(
            rxBus.events()
                .subscribe { event ->
                    when (event) {
                        is RequestCodeEvent -> {
                            // Other codes and other event types are ignored, so the current
                            // visibility stays as it is.
                            when (event.code) {
                                3 -> setCallVisible(true)
                                6 -> setCallVisible(false)
                            }
                        }
                    }
                }
        )
    }

    /**
     * True hides primaryButton and shows leftPanel; false does the reverse, so exactly one of the
     * two is visible after any call.
     */
    private fun setCallVisible(visible: Boolean) {
        binding.primaryButton.visibility =
            if (visible) View.GONE else View.VISIBLE

        binding.leftPanel.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    private fun dispatchDialEvent() {
        // Sends the hint text, paired with a care-provider title, to bus subscribers.
        rxBus.post(
            DescriptionHolder(
                BookingTitle.CareProviderTitle(),
                binding.hintText.text.toString()
            )
        )
    }

    private fun onDetailsClick(v: View) {
        dispatchDialEvent()
    }

    private fun postMeasuredHeights() {
        rxBus.post(
            ResultCodeEvent(
                binding.headerLayout.measuredHeight
            )
        )

        rxBus.post(
            StatusCodeEvent(
                binding.rightPanel.measuredHeight
            )
        )
    }

    /**
     * getInt returns 0 for a missing key, so only an explicitly stored 3 counts.
     */
    private fun isKeyStateThree(): Boolean =
        arguments?.containsKey(KEY_STATE) == true &&
            arguments!!.getInt(KEY_STATE) == 3

    private fun showDialError() {
        // activity!! throws if the fragment is detached when the dial fails; the alert has an
        // empty title.
        DialogHelper.showAlert(
            activity!!,
            "",
            getString(R.string.error_message_no_dial_action),
            getString(R.string.text_ok)
        )
    }
}
