/*
 * Edits contact details through a form with first name, last name, date, gender and a field
 * validated as a postcode. In onStart the fragment attaches the presenter, asks it to load, and
 * hands it three focus-loss validator streams. The presenter fills the form through
 * showContactDetails. Save turns the form into a PaymentRecord and passes it to onProviderChosen.
 * Both showProviderLoading and hideProviderLoading navigate back, and only the second shows a
 * confirmation snackbar first. The presenter is attached only between onStart and onStop.
 */
package app.linkage

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.mvp.ProviderListPresenter
import app.booking.mvp.ProviderListView
import app.contact.PaymentRecord
import app.dates.DateUtils2
import app.databinding.ConsultationFormBinding
import app.fields.FieldAction
import app.fields.ValueState
import app.payment.SnackbarFragment
import app.booking.TooltipHelper
import app.ui3.DebouncedClickListener
import app.ui3.RadioGroupManager
import app.ui3.SnackbarHelper
import app.util.AndroidUtils
import app.util.ScreenTracker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import javax.inject.Inject
import uk.co.patient.rennevo.R

class UntetheredEditContactDetailsFragment : SnackbarFragment(), ProviderListView {
    @Inject
    lateinit var presenter: ProviderListPresenter

    @Inject
    lateinit var router: ScreenTracker
    /**
     * Assigned in onCreateView. Any code that reads it, including the validators and the presenter
     * callbacks, must run after that.
     */
    lateinit var binding: ConsultationFormBinding
    lateinit var radioGroupGender: RadioGroupManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_untethered_edit_contact_details, container, false)
        binding = DataBindingUtil.bind<ConsultationFormBinding>(view)!!

        // Hides the keyboard before it passes the record to the presenter.
        binding.saveButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                AndroidUtils.hideKeyboard(getContext(), v)
                presenter.onProviderChosen(buildContactDetails())
            }
        })

        // The lambda parameter hides the outer view. showSexInfoTooltip ignores its argument and
        // always anchors the tooltip to binding.closeIcon.
        binding.closeIcon.setOnClickListener { view -> showSexInfoTooltip(view) }

        radioGroupGender = RadioGroupManager(binding.groupOne, binding.groupTwo)
        return view
    }

    /**
     * First name goes to bankName, last name to branch, the date to addressLine2 and gender to
     * addressLine1. The email input is trimmed into telephone. Only that field is trimmed here,
     * although the validators trim the names too. The date pattern gives text such as
     * 1990-05-01T00:00:00.
     */
    private fun buildContactDetails(): PaymentRecord {
      return PaymentRecord.builder()
                .setBankName(binding.firstNameInput.getText())
               .setBranch(binding.lastNameInput.getText())
                .setAddressLine2(DateUtils2.formatWithPattern(binding.dateInput.getDate(), "yyyy-MM-dd'T'HH:mm:ss"))
                .setAddressLine1(selectedGenderValue)
                .setTelephone(binding.emailInput.getText().trim())
              .build()
    }

    /**
     * When nothing is checked or the id is not one of the three, the value falls back to
     * UNSPECIFIED.
     */
    private val selectedGenderValue: String
        get() = when (radioGroupGender.checkedId) {
            R.id.rb_male -> Gender.MALE.value
            R.id.rb_female -> Gender.FEMALE.value
            R.id.rb_unspecified -> Gender.UNSPECIFIED.value
            else -> Gender.UNSPECIFIED.value
        }

    private fun showSexInfoTooltip(view: View) {
        TooltipHelper.show(
                requireActivity(),
                getString(R.string.text_biological_sex_tooltip), binding.closeIcon,
                4, 300L
        )
    }

    override fun showContactDetails(contactDetails: PaymentRecord?) {
        // The warning title appears only when isFullyReconciled is true; a null record or false
        // clears it.
        binding.setTitle(if (contactDetails?.isFullyReconciled == true) getString(R.string.text_edit_contact_p5_untethered_warning_msg) else null)
        binding.setModel(contactDetails)
        populateGender(contactDetails)
        populateDateOfBirth(contactDetails)
        // Added again on every call, so characters typed into this field become uppercase.
        binding.emailInput.setInputFilter(InputFilter.AllCaps())
    }

    private fun populateDateOfBirth(contactDetails: PaymentRecord?) {
        // country holds the date text. When it is null, dateInput keeps its current date.
        if (contactDetails?.country != null) {
            val date = DateUtils2.parseShortDate(contactDetails.country)
            binding.dateInput.setDate(date)
        }
    }

    private fun populateGender(contactDetails: PaymentRecord?) {

        // A null record or a null addressLine1 returns early and leaves the radios unchanged.
        // Matching is exact and case-sensitive, so "male" checks optionUnknown.
        val genderStr = contactDetails?.addressLine1 ?: return
        if (genderStr == Gender.MALE.value) {
            binding.optionNo.setChecked(true)
        } else if (genderStr == Gender.FEMALE.value) {
            binding.optionYes.setChecked(true)
        } else {
            binding.optionUnknown.setChecked(true)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
        presenter.loadProviderList()

        // Built again on every start, because the subscriptions are tied to a fresh attach.
        val validators: List<Observable<FieldAction>> = listOf(
                buildFirstNameValidator(),
                buildLastNameValidator(),
                buildPostcodeValidator()

        )
        presenter.showProviders(validators)
    }


    // Each validator emits a field check whenever its input loses focus.
    private fun buildFirstNameValidator(): Observable<FieldAction> {
        // The filter passes only false focus values. The map then reads the current trimmed text
        // and wraps it in a FieldAction. Its callbacks set an empty error, set a format error, or
        // clear the error. The presenter decides which callback runs.
        return binding.firstNameInput.getFocusChangesSource()
                .filter(FirstNameFocusLossFilter)
                .map { hasFocus ->
                    val value = binding.firstNameInput.getText().trim()

                    return@map FieldAction.builder()
                            .setType(FieldAction.FieldType.FIRST_NAME)
                            .setValue(ValueState(value, true))
                            .setOnEmpty { binding.firstNameInput.setError(R.string.text_migration_error_first_name_empty) }
                            .setOnFailure { binding.firstNameInput.setError(R.string.text_migration_error_first_name) }
                            .setOnSuccess { binding.firstNameInput.setError(null) }
                            .build()
                }

    }

    private fun buildLastNameValidator(): Observable<FieldAction> {
        return binding.lastNameInput.getFocusChangesSource()
                .filter(LastNameFocusLossFilter)
                .map { hasFocus ->
                    val value = binding.lastNameInput.getText().trim()

                    FieldAction.builder()
                            .setType(FieldAction.FieldType.LAST_NAME)
                            .setValue(ValueState(value, true))
                            .setOnEmpty { binding.lastNameInput.setError(R.string.text_migration_error_last_name_empty) }
                            .setOnFailure { binding.lastNameInput.setError(R.string.text_migration_error_last_name) }
                            .setOnSuccess { binding.lastNameInput.setError(null) }
                            .build()
                }

    }

    private fun buildPostcodeValidator(): Observable<FieldAction> {
        // The postcode rules are applied to emailInput. That same trimmed text is what
        // buildContactDetails stores as telephone.
        return binding.emailInput.getFocusChangesSource()
                .filter(PostcodeFocusLossFilter)
                .map { hasFocus ->
                    val value = binding.emailInput.getText().trim()

                    FieldAction.builder()
                            .setType(FieldAction.FieldType.POSTCODE)
                            .setValue(ValueState(value, true))
                            .setOnEmpty { binding.emailInput.setError(R.string.text_edit_contact_error_postcode_empty) }
                            .setOnFailure { binding.emailInput.setError(R.string.text_edit_contact_error_postcode) }
                            .setOnSuccess { binding.emailInput.setError(null) }
                            .build()
                }
    }


    override fun onStop() {
        super.onStop()
        // Pairs with the attach in onStart. Callbacks that arrive after this are not sent to the
        // fragment.
        presenter.detach()
    }

    override fun showProviderLoading() {
        // Goes back with no message, unlike hideProviderLoading.
        router.goBack()
    }

    override fun hideProviderLoading() {
        // The snackbar is shown on this fragment's view just before the back navigation.
        SnackbarHelper.showNeutral(view, getString(R.string.text_contact_details_updated_message)).show()
        router.goBack()
    }

    override fun showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE)
    }

    override fun hideLoading() {
        binding.progressBar.setVisibility(View.GONE)
    }

    override fun showError(error: String?) {
        SnackbarHelper.showNeutral(view, error).show()
    }

    /**
     * All three predicates are the same: they let through only the moment a field loses focus.
     */
    private object FirstNameFocusLossFilter : Predicate<Boolean> {
        override fun test(hasFocus: Boolean): Boolean {
            return !hasFocus
        }
    }

    private object LastNameFocusLossFilter : Predicate<Boolean> {
        override fun test(hasFocus: Boolean): Boolean {
            return !hasFocus
        }
    }

    private object PostcodeFocusLossFilter : Predicate<Boolean> {
        override fun test(hasFocus: Boolean): Boolean {
            return !hasFocus
        }
    }

    companion object {
        @JvmStatic
        fun create(): UntetheredEditContactDetailsFragment {
            return UntetheredEditContactDetailsFragment()
        }

        /**
         * These strings are what addressLine1 stores and what populateGender compares against.
         * UNSPECIFIED is lowercase "unknown", while the other two are capitalised.
         */
        enum class Gender(val value: String) {

            MALE("Male"),
            FEMALE("Female"),
            UNSPECIFIED("unknown")
        }
    }

}
