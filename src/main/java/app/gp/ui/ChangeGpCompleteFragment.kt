/*
 * Shows the confirmation screen after a GP change, using patient info from the `LoginViewModel`
 * shared with the host activity. `onCreateView` binds the layout, then either shows the spinner
 * while that info is loading or fills the view at once. `hideLoading` fills the view later, once
 * loading has ended. `populateView` builds a three-line block (bold GP name, practice, formatted
 * phone) plus a message naming the old GP. It also wires both buttons to navigate to the profile
 * options or practice screen, chosen by `isProfileFlow`.
 */
package app.gp.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.articles.StringUtils
import app.databinding.ButtonPanelBinding
import app.injection.factory.LoginViewModel
import app.payment.SnackbarFragment
import app.ui3.SnackbarHelper
import app.ui3.SpanUtils
import app.util.ScreenTracker
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import javax.inject.Inject
import uk.co.patient.rennevo.R

class ChangeGpCompleteFragment : SnackbarFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): ChangeGpCompleteFragment =
            ChangeGpCompleteFragment()
    }

    @Inject
    lateinit var router: ScreenTracker

    private var linkedRegistrationViewModel: LoginViewModel? = null
    private lateinit var binding: ButtonPanelBinding

    /**
     * Parses with "GB" as the default region, so a number without a leading + is read as a UK
     * number, and renders it as "+<country code> (0) <national number>". For example, "01632
     * 960000" gives country code 44 and national number 1632960000, so the result is "+44 (0)
     * 1632960000". Empty input returns "" without parsing, and input the parser rejects comes back
     * unchanged.
     */
    private fun formatPhoneNumber(phone: String): String {
        if (phone.isEmpty()) {
            return ""
        }

        val phoneUtil = PhoneNumberUtil.getInstance()
        return try {
            val numProto = phoneUtil.parse(phone, "GB")
            val countryCode = "+${numProto.countryCode}"
            val nationalNumber = numProto.nationalNumber
            "$countryCode (0) $nationalNumber"
        } catch (e: NumberParseException) {
            phone
        }
    }

    /**
     * Fetched once from the activity scope and cached, so this fragment shares the instance with
     * other fragments of the same activity; `requireActivity` throws if the fragment is not
     * attached.
     */
    private fun getLinkedRegistrationViewModel(): LoginViewModel {
        if (linkedRegistrationViewModel == null) {
            val activity = requireActivity()
            linkedRegistrationViewModel = ViewModelProviders.of(activity, viewModelFactory)
                .get(LoginViewModel::class.java)
        }
        return linkedRegistrationViewModel!!
    }

    /**
     * Needs `binding` to be set, so it can only run after `onCreateView` has bound the layout.
     */
    private fun populateView() {
        val newGp = getLinkedRegistrationViewModel().patientInfo.gpName.orEmpty()
        // Expanded only when the name is empty, while the title falls back on blankness: a name of
        // "  " is not expanded, but it still shows the fallback title.
        binding.setExpanded(newGp.isEmpty())
        val newGpTitle = if (StringUtils.isNotBlank(newGp)) newGp else getString(R.string.txt_new_gp_name)
        updateOldGpMessage()

        val practiceName: String = getLinkedRegistrationViewModel().patientInfo.practiceName ?: ""
        val gpPhoneNumber: String = getLinkedRegistrationViewModel().patientInfo.phoneNumber ?: ""

        val spannableBuilder = SpannableStringBuilder()
        // A missing practice name or phone number becomes an empty line, so the text always has
        // three lines.
        val phone = SpannableString(formatPhoneNumber(gpPhoneNumber))
        val practice = SpannableString(practiceName)
        val gp = SpannableString(newGpTitle)
        // The whole GP line is passed as the target, so only that first line is bold and the
        // practice and phone stay plain.
        SpanUtils.applyBoldSpan(gp, newGpTitle, newGpTitle)
        spannableBuilder.append(gp)
        spannableBuilder.append("\n")
        spannableBuilder.append(practice)
        spannableBuilder.append("\n")
        spannableBuilder.append(phone)
        binding.tvPrescriptionsV.text = spannableBuilder

        // Called on each `populateView` run, so each call replaces the previous listeners rather
        // than adding more.
        binding.btnV.setOnClickListener(this::onPracticeClick)
        binding.ivPrescriptionsDropdownV.setOnClickListener(this::onContinueClick)
    }

    private fun onPracticeClick(ignored: View) {
        if (getLinkedRegistrationViewModel().patientInfo.isProfileFlow) {
            router.navigateTo("PROFILE_OPTIONS_SCREEN")
        } else {
            router.navigateTo("PRACTICE_SCREEN")
        }
    }

    private fun onContinueClick(ignored: View) {
        if (getLinkedRegistrationViewModel().patientInfo.isProfileFlow) {
            router.navigateTo("PROFILE_OPTIONS_SCREEN")
        } else {
            router.navigateTo("PRACTICE_SCREEN")
        }
    }

    /**
     * With a non-blank old GP name, the template is filled with it and just that name is bolded;
     * otherwise the fallback name fills the template with no bold span.
     */
    private fun updateOldGpMessage() {
        val oldGpTitle = getLinkedRegistrationViewModel().patientInfo.oldGpName ?: ""
        if (StringUtils.isNotBlank(oldGpTitle)) {
            val gp = String.format(
                getString(R.string.txt_change_gp_complete_msg_two_sugar_crm),
                oldGpTitle,
            )
            val spannableGp = SpannableString(gp)
            SpanUtils.applyBoldSpan(spannableGp, gp, oldGpTitle)
            binding.tvAmountDueValueV.text = spannableGp
        } else {
            binding.tvAmountDueValueV.text = String.format(
                getString(R.string.txt_change_gp_complete_msg_two_sugar_crm),
                getString(R.string.txt_old_gp_name),
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_change_gp_complete, container, false)

        // `bind` gives null for a layout that is not a data-binding layout, and the `!!` then
        // throws.
        binding = DataBindingUtil.bind(view)!!

        // While patient info is loading, only the spinner is shown; hideLoading fills the text once
        // loading has ended.
        if (getLinkedRegistrationViewModel().patientInfo.isLoading) {
            showLoading()
        } else {
            populateView()
        }

        return view
    }

    override fun showLoading() {
        binding.pb.visibility = View.VISIBLE
    }

    /**
     * If the view model still reports loading, only the spinner is hidden and the text stays as it
     * was.
     */
    override fun hideLoading() {
        binding.pb.visibility = View.GONE
        if (!getLinkedRegistrationViewModel().patientInfo.isLoading) {
            populateView()
        }
    }

    override fun showError(message: String) {
        SnackbarHelper.showError(view, getString(R.string.patient_care_error))
            .show()
    }
}
