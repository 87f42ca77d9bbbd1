/*
 * Modal dialog that asks for an email address, or just shows a message, and validates the address
 * as it is typed. The caller must call configure before the view is created. onCreateView then
 * binds labels, input and buttons from the argument and feeds the field's text changes into the
 * view model's validation. Each change becomes a FieldAction whose callbacks set the view model's
 * valid flag and the field error. The submit button checks that flag before passing the text to
 * the caller's action. The dialog cannot be cancelled, so only the submit button and the clear
 * icon close it.
 */
package app.payment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import app.databinding.ViewNewsLetterDialogBinding
import app.fields.FieldAction
import app.fields.ValueState
import app.navigation.args.InputBoxDialogArgument
import com.rennevo.validation.widget.ValidatedEditTextView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import uk.co.patient.rennevo.R

class NewsletterDialogFragment : DialogFragment() {

  private lateinit var viewModel: NewsletterViewModel
  private lateinit var binding: ViewNewsLetterDialogBinding
  private lateinit var inputBoxDialogArgument: InputBoxDialogArgument
  private lateinit var positiveButtonAction: (String) -> Unit

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    super.onCreateDialog(savedInstanceState)
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Back presses and outside taps no longer close the dialog; only the button handlers call
    // dismiss.
    this.isCancelable = false
    return dialog
  }

  /**
   * Both fields are lateinit and read later by bindDialogState and onPositiveClicked, so this must
   * run before the view is created.
   */
  fun configure(
    inputBoxDialogArgument: InputBoxDialogArgument,
    buttonAction: (String) -> Unit
  ) {
    this.inputBoxDialogArgument = inputBoxDialogArgument
    this.positiveButtonAction = buttonAction
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ViewNewsLetterDialogBinding.inflate(inflater, container, false)
    viewModel = ViewModelProviders.of(this).get(NewsletterViewModel::class.java)
    // The system rebuilds a shown dialog after a rotation or a restored process without configure,
    // and the button action cannot be saved, so that dialog closes.
    if (::inputBoxDialogArgument.isInitialized) bindDialogState(inputBoxDialogArgument) else dismiss()
    viewModel.subscribeValidation(createEmailTextChanges())
    return binding.root
  }

  private fun bindDialogState(inputBoxDialogArgument: InputBoxDialogArgument) {
    binding.hintLabel.run {
      // A null title leaves the label visible with empty text; only an empty string hides it.
      visibility = viewModel.visibilityForText(inputBoxDialogArgument.title)
      text = inputBoxDialogArgument.title ?: ""
    }
    binding.errorLabel.run {
      visibility = viewModel.visibilityForText(inputBoxDialogArgument.description)
      text = inputBoxDialogArgument.description ?: ""
    }

    binding.editTextEmail.run {
      setHint(inputBoxDialogArgument.inputBoxHint)
      // The same flag also decides in onPositiveClicked whether the valid email is required before
      // closing.
      visibility = viewModel.visibilityForFlag(inputBoxDialogArgument.inputBoxVisibility)
    }
    binding.submitButton.run {
      text = inputBoxDialogArgument.buttonText ?: ""
      visibility = viewModel.visibilityForText(inputBoxDialogArgument.buttonText)
      setOnClickListener { onPositiveClicked(it) }
    }
    binding.clearIcon.run {
      visibility = viewModel.visibilityForFlag(inputBoxDialogArgument.closeButtonVisibility)
      isClickable = true
      isFocusable = true
      setOnClickListener { onNegativeClicked(it) }
    }
  }

  override fun onStart() {
    super.onStart()

    dialog?.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
  }

  /**
   * The emitted string itself is ignored; each change builds a fresh FieldAction that reads the
   * field's text directly.
   */
  private fun createEmailTextChanges(): Observable<FieldAction> = with(binding.editTextEmail) {
    textChangesSource
        .map(TextChangeMapper(this, this@NewsletterDialogFragment))
  }

  private class TextChangeMapper(private val view: ValidatedEditTextView,
    private val fragment: NewsletterDialogFragment) : Function<String, FieldAction> {

    /**
     * trimText runs before the validator is built, so the value it captures is read after that
     * call.
     */
    override fun apply(text: String): FieldAction {
      view.trimText()
      return fragment.createEmailValidator()
    }
  }

  private fun createEmailValidator() = binding
      .editTextEmail
      .run {
        // The valid and invalid callbacks set the flag that onPositiveClicked checks. Empty input
        // shows the required error and clears the flag.
        FieldAction.builder()
            .fieldType(FieldAction.FieldType.EMAIL)
            .value(ValueState(text, true))
            .onValid { onEmailValid(this) }
            .onInvalid { onEmailInvalid(this) }
            .onEmpty { onEmailEmpty(this) }
            .build()
      }

  private fun onEmailValid(view: ValidatedEditTextView) {
    viewModel.setValid(true)
    view.setError(null)
  }

  private fun onEmailInvalid(view: ValidatedEditTextView) {
    viewModel.setValid(false)
    view.setError(R.string.newsletter_invalid_email)
  }

  private fun onEmailEmpty(view: ValidatedEditTextView) {
    viewModel.setValid(false)
    view.setError(R.string.registration_email_is_required_error)
  }

  /**
   * With input shown, the action gets the field text and the dialog closes only while the valid
   * flag is set; otherwise nothing happens and the error stays visible. With input hidden, the
   * dialog closes without calling the action. The flag starts false, so a tap before any
   * validation callback has run does nothing.
   */
  private fun onPositiveClicked(view: View) {
    if (inputBoxDialogArgument.inputBoxVisibility && viewModel.isValid()) {
      positiveButtonAction.invoke(binding.editTextEmail.text.toString())
      dismiss()
    } else if (!inputBoxDialogArgument.inputBoxVisibility) {
      dismiss()
    }
  }

  /**
   * Closes without calling the positive action.
   */
  private fun onNegativeClicked(view: View) {
    dismiss()
  }
}
