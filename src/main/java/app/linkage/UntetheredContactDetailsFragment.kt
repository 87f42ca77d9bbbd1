/*
 * Shows the user's contact details and a message chosen from their payment record, through the
 * view interface that AppointmentConfirmPresenter drives. onCreateView binds the layout and sets
 * up the click handlers. onStart attaches this view to the presenter and calls onCancel on it, and
 * onStop detaches it. The presenter then calls the show and hide methods while the fragment is
 * started.
 */
package app.linkage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.payment.SnackbarFragment
import appointment.mvp.AppointmentConfirmPresenter
import appointment.mvp.AppointmentConfirmView
import app.databinding.PractitionerBinding
import javax.inject.Inject
import app.contact.PaymentRecord
import app.util.ScreenTracker
import app.booking.TooltipHelper
import app.ui3.DebouncedClickListener
import app.ui3.SnackbarHelper
import uk.co.patient.rennevo.R

class UntetheredContactDetailsFragment : SnackbarFragment(), AppointmentConfirmView {
    @Inject
    lateinit var presenter: AppointmentConfirmPresenter

    @Inject
    lateinit var router: ScreenTracker

    lateinit var binding: PractitionerBinding

    /**
     * A record that exists and is reconciled gets the untethered-user message. A null record or
     * one that is not reconciled gets the other message.
     */
    private fun contactDetailsMessage(paymentRecord: PaymentRecord?): String {
        return if (paymentRecord != null && paymentRecord.isReconciled) {
            getString(R.string.text_contact_details_msg_p5_untethered_user)
        } else {
            getString(R.string.text_contact_details_message_pcs)
        }
    }

    /**
     * The chosen message goes to the name binding variable, and the record, which may be null,
     * goes to the practitioner variable.
     */
    override fun showContactDetails(paymentRecord: PaymentRecord?) {
        binding.setName(contactDetailsMessage(paymentRecord))
        binding.setPractitioner(paymentRecord)
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun showError(message: String?) {
        SnackbarHelper.showError(view, message).show()
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Confirmation hides the title text, which is also the control that opens the edit screen.
     */
    override fun showConfirmed() {
        binding.titleText.visibility = View.GONE
    }

    override fun showFailed() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_untethered_contact_details, container, false)

        // The !! throws if the inflated layout has no data-binding wrapper.
        binding = DataBindingUtil.bind(view)!!

        // The debounced listener makes rapid repeated taps navigate to the edit screen only once.
        binding.titleText.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                router.navigateTo("UNTETHERED_EDIT_CONTACT_DETAILS_SCREEN")
            }
        })

        // The tooltip is anchored to the avatar, whichever view the click reports.
        binding.avatarView.setOnClickListener { showSexTooltip(it) }

        return view
    }

    override fun onStart() {
        super.onStart()
        // Attaching comes before onCancel so that the presenter already has this view when it
        // responds. Detaching in onStop stops callbacks once the fragment is no longer visible.
        presenter.attach(this)
        presenter.onCancel()
    }

    private fun showSexTooltip(view: View) {
        TooltipHelper.show(
            requireActivity(),
            getString(R.string.text_biological_sex_tooltip),
            binding.avatarView,
            4,
            300L
        )
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    companion object {

        @JvmStatic
        fun newInstance(): UntetheredContactDetailsFragment {
            return UntetheredContactDetailsFragment()
        }
    }
}
