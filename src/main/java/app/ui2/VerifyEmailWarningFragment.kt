package app.ui2

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.articles.RxBus
import app.articles.isNotNullOrEmpty
import app.config.UserAccount
import app.databinding.ScrollCardBinding
import app.dates.DateUtils2
import app.navigation.args.WebViewArguments
import app.payment.BaseScreenFragment
import app.schedule.dialog.BaseView.ErrorModel
import app.ui3.SpanUtils.applyBoldSpan
import app.ui3.SpanUtils.applyClickSpan
import app.util.ScreenTracker
import app.view.booking.ServicePresenter
import app.view.booking.ServiceView
import javax.inject.Inject
import uk.co.patient.rennevo.R

/**
 * Screen warning the user about email verification. It shows either a new-user or an existing-user
 * message built from the account details, or leaves for the sign-out screen once the
 * alternativeEmail value, read as an ISO UTC date, is in the past.
 */
class VerifyEmailWarningFragment : BaseScreenFragment(), ServiceView {

    /**
     * Companion object for creating new instances of the fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(): VerifyEmailWarningFragment {
            return VerifyEmailWarningFragment()
        }
    }

    @Inject
    lateinit var presenter: ServicePresenter

    @Inject
    lateinit var router: ScreenTracker

    /**
     * Injected RxBus object.
     */
    @Inject
    lateinit var connectivityHelper: RxBus

    /**
     * Binding for the fragment's layout.
     */
    lateinit var binding: ScrollCardBinding

    /**
     * Life cycle method called when a view is created.
     *
     * @param {LayoutInflater} inflater - The LayoutInflater object used to inflate the view.
     * @param {ViewGroup?} container - The optional ViewGroup to which the view is attached.
     * @param {Bundle?} savedInstanceState - The optional Bundle containing the fragment's previous saved state.
     *
     * @return {View} The root view of the layout inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_verify_email_warning, container, false)
        // The non-null assertion throws if the inflated layout has no data binding, so a layout
        // change surfaces here rather than as a later null binding.
        binding = DataBindingUtil.bind(view)!!

        bindClickListeners()

        return view
    }

    /**
     * Binds click listeners to various UI elements.
     */
    private fun bindClickListeners() {
        binding.doneButton.setOnClickListener {
            onAccountDetailsClick(it)
        }

        // Tapping anywhere on the body text leaves for the session screen, not only its link span.
        binding.bodyText.setOnClickListener {
            onUserSessionClick(it)
        }
    }

    /**
     * Handles the click that opens the account details screen.
     */
    private fun onAccountDetailsClick(view: View) {
        router.navigateTo("ACCOUNT_DETAILS_SCREEN")
    }

    /**
     * Handles the click event of the user session.
     *
     * @param view The view that was clicked.
     */
    private fun onUserSessionClick(view: View?) {
        router.navigateTo("USER_SESSION_SCREEN")
    }

    /**
     * Check if a given date is expired.
     *
     * @param {String?} date - The date to check.
     * @return {Boolean} Returns true if the date is expired, false otherwise.
     */
    private fun isExpired(date: String?): Boolean {
        // Both sides go through the same format, so the current time is truncated to that format's
        // precision before the comparison.
        val format = DateUtils2.isoUtcFormat()
        val calender1 = format.parse(date).time
        val calender2 = format.parse(DateUtils2.nowIsoUtc()).time
        // Strictly later counts as expired, so a date equal to now, in milliseconds, is not yet
        // expired.
        return calender2 > calender1
    }

    /**
     * Called when the fragment is destroyed.
     * Performs cleanup operations by detaching the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()

        presenter.detach()
    }

    /**
     * Called when the fragment is started.
     * Attaches the screen to the presenter and refreshes the data.
     */
    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to this screen re-attaches and reloads the account
        // details.
        presenter.attach(this)
        presenter.refresh()
    }

    /**
     * Called when the fragment is stopped.
     * Detaches the screen from the presenter so results arriving while hidden are not delivered.
     */
    override fun onStop() {
        presenter.detach()

        super.onStop()
    }

    override fun showDate(accountDetails: UserAccount?) {
        // The non-empty check runs first so isExpired is never asked to parse a null or empty
        // value.
        if (accountDetails?.alternativeEmail.isNotNullOrEmpty() && isExpired(accountDetails?.alternativeEmail)) {
            router.navigateTo("SSO_LOG_OUT_SCREEN")
        } else {
            binding.scrollView.visibility = View.VISIBLE
            // Needed so the click spans added to the message receive taps. Without it the info
            // link renders but does nothing.
            binding.titleText.movementMethod = LinkMovementMethod.getInstance()
            // A non-empty, not yet expired value selects the new-user message. Null account
            // details or an empty value fall to the existing-user message, with a null user ID.
            binding.titleText.text = if (accountDetails?.alternativeEmail.isNotNullOrEmpty()) {
                buildNewUserMessage(accountDetails?.session?.userId, accountDetails?.alternativeEmail)
            } else {
                buildExistingUserMessage(accountDetails?.session?.userId)
            }
        }
    }

    /**
     * Builds a SpannableStringBuilder object with the provided user ID.
     *
     * @param {String?} userId - The user ID to be included in the message.
     * @return {SpannableStringBuilder} The built SpannableStringBuilder object.
     */
    private fun buildExistingUserMessage(userId: String?): SpannableStringBuilder {
        // The builder keeps the spans of both parts, so bold and link styling survive the
        // concatenation.
        return SpannableStringBuilder().append(buildExistingUserMessageOne(userId))
            .append(buildExistingUserMessageTwo(userId))
    }

    /**
     * Builds a spannable string object with the provided user ID.
     *
     * @param {String?} userId - The user ID to be included in the message.
     * @return {SpannableString} The built spannable string object.
     */
    private fun buildExistingUserMessageOne(userId: String?): SpannableString {
        val userIdMessageBold = getString(R.string.email_verify_bold_message)
        val userMessage1 = getString(R.string.email_verify_existing_user_message_one)
        // The user ID may be null here. A %s placeholder then formats it as the text "null".
        val resultStr = String.format(userMessage1, userId)
        val spannable = SpannableString(resultStr)

        // Spans are applied to the formatted text, so the bold phrase must appear verbatim in the
        // formatted message to be styled.
        applyBoldSpan(spannable, resultStr, userId)
        applyBoldSpan(spannable, resultStr, userIdMessageBold)

        return spannable
    }

    /**
     * Builds a spannable string object with the provided user ID.
     *
     * @param {String?} userId - The user ID to be included in the message.
     * @return {SpannableString} The built spannable string object.
     */
    private fun buildExistingUserMessageTwo(userId: String?): SpannableString {
        val userMessage2 = getString(R.string.email_verify_existing_user_message_two)
        val resultStr = String.format(userMessage2, userId)
        val infoLinkStr = getString(R.string.email_verify_more_info_link)

        val spannable = SpannableString(resultStr)

        applyBoldSpan(spannable, resultStr, userId)
        applyBoldSpan(spannable, resultStr, infoLinkStr)
        applyClickSpan(
            spannable, resultStr, infoLinkStr, ContextCompat.getColor(
                context!!, R.color.secondary
            )
        ) {
            onExistingUserInfoClick()
        }

        return spannable
    }

    /**
     * Builds a spannable string object with the provided user ID.
     *
     * @param {String?} userId - The user ID to be included in the message.
     * @param {String?} userEmail - The value shown in the message as a day-month-year date.
     * @return {SpannableStringBuilder} The built spannable string object.
     */
    private fun buildNewUserMessage(userId: String?, userEmail: String?): SpannableStringBuilder {
        return SpannableStringBuilder().append(buildNewUserMessageOne(userId, userEmail))
            .append(buildNewUserMessageTwo(userId))
    }

    /**
     * Builds a spannable string object with the provided user ID and date.
     *
     * @param {String?} userId - The user ID to be included in the message.
     * @param {String?} userEmail - The value shown in the message as a day-month-year date.
     * @return {SpannableString} The built spannable string object.
     */
    private fun buildNewUserMessageOne(userId: String?, userEmail: String?): SpannableString {
        // The value is converted once and that same result is both formatted in and bolded, so the
        // bold span matches the displayed text.
        val date = DateUtils2.toDayMonthYear(userEmail)
        val userIdMessageBold = getString(R.string.email_verify_bold_message)
        val userMessage1 = getString(R.string.email_verify_new_user_message_one)
        val resultStr = String.format(userMessage1, userId, date)
        val spannable = SpannableString(resultStr)

        applyBoldSpan(spannable, resultStr, userId)
        applyBoldSpan(spannable, resultStr, date)
        applyBoldSpan(spannable, resultStr, userIdMessageBold)

        return spannable
    }

    /**
     * Builds a spannable string object with the provided user ID.
     *
     * @param {String?} userId - The user ID to be included in the message.
     * @return {SpannableString} The built spannable string object.
     */
    private fun buildNewUserMessageTwo(userId: String?): SpannableString {
        val userMessage2 = getString(R.string.email_verify_new_user_message_two)
        val resultStr = String.format(userMessage2, userId)
        val infoLinkStr = getString(R.string.email_verify_more_info_link)

        val spannable = SpannableString(resultStr)

        applyBoldSpan(spannable, resultStr, userId)
        applyBoldSpan(spannable, resultStr, infoLinkStr)
        applyClickSpan(
            spannable, resultStr, infoLinkStr, ContextCompat.getColor(
                context!!, R.color.secondary
            )
        ) {
            onNewUserInfoClick()
        }

        return spannable
    }

    /**
     * Shows the progress bar.
     */
    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Hides the progress bar.
     */
    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Handles an error by navigating to the user session screen.
     *
     * @param {String?} error - The error message.
     */
    override fun showError(error: String?) {
        // Every error, whatever its message, sends the user to the session screen.
        router.navigateTo("USER_SESSION_SCREEN")
    }

    /**
     * Error models are ignored on this screen.
     */
    override fun showErrorState(error: ErrorModel?) {}

    /**
     * Handles the click event of the existing user information.
     */
    private fun onExistingUserInfoClick() {
        navigator.openUrlInSameTask(
            activity!!, WebViewArguments(getString(R.string.verify_email_info), "")
        )
    }

    /**
     * Handles a new user information click.
     * Opens a URL in the same task using the provided WebViewArguments.
     */
    private fun onNewUserInfoClick() {
        navigator.openUrlInSameTask(
            activity!!, WebViewArguments(getString(R.string.verify_email_info), "")
        )
    }
}
