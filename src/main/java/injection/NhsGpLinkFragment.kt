/*
 * Shows a prompt about linking a GP practice, choosing which buttons, spinner and styled texts
 * appear from the card status in a CardStatusViewModel shared with the hosting activity.
 * onCreateView inflates the binding. onViewCreated then asks the view model to refresh when not
 * linked, and builds the texts, whose tappable phrases either open the linking screen or reveal
 * extra detail. Both buttons share one click handler, which either leaves the screen or restarts
 * the session activity.
 */
package injection

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.payment.BaseScreenFragment
import com.rennevo.registration.activity.LinkedRegistrationActivity
import com.rennevo.usersession.UserSessionActivity
import app.databinding.NhsLoginPromptBinding
import app.articles.RxBus
import app.util.ScreenTracker
import app.ui3.SpanUtils
import app.card.status.CardStatusViewModel
import uk.co.patient.rennevo.R

class NhsGpLinkFragment : BaseScreenFragment(), View.OnClickListener {
    private lateinit var nhsViewModel: CardStatusViewModel

    lateinit var router: ScreenTracker

    lateinit var tracker: RxBus
    private lateinit var binding: NhsLoginPromptBinding

    // Created lazily from the hosting activity so it is shared with other screens
    private fun getViewModel(): CardStatusViewModel {
        if (!::nhsViewModel.isInitialized) {
            // activity!! throws if the fragment is not attached, so this must only run while
            // attached.
            nhsViewModel = ViewModelProviders.of(activity!!, viewModelFactory)
                .get(CardStatusViewModel::class.java)
        }
        return nhsViewModel
    }

    private fun setupLinks() {
        binding.setShowSubmit(isNhsVerified)
        binding.setShowSkip(hasLinkedGp())
        binding.setShowSpinner(isLinked)

        if (isLinked) {
            binding.detailText.visibility = View.VISIBLE
        }

        val hintText = binding.hintText
        // LinkMovementMethod is needed for the clickable span added below to react to taps; the
        // same is set on each text view.
        hintText.movementMethod = LinkMovementMethod.getInstance()
        val ssb = SpannableString(getString(R.string.nhs_no_gp_link_msg))
        val strHintLink = getString(R.string.link_your_gp_practice)
        SpanUtils.applyBoldSpan(ssb, ssb.toString(), strHintLink)
        SpanUtils.applyClickSpan(ssb, ssb.toString(), strHintLink, ContextCompat.getColor(context!!, R.color.link_color),  this::openLinkRegistrationFromGp)

        hintText.text = ssb

        val linkText = binding.linkText
        linkText.movementMethod = LinkMovementMethod.getInstance()
        val ssbLink = SpannableString(getString(R.string.nhs_no_gp_msg1))
        val strLink = getString(R.string.nhs_try_again)
        SpanUtils.applyBoldSpan(ssbLink, ssbLink.toString(), strLink)
        SpanUtils.applyColorSpan(ssbLink, ssbLink.toString(), strLink, ContextCompat.getColor(context!!, R.color.deep_blue))

        linkText.text = ssbLink

        val noteText = binding.noteText
        noteText.movementMethod = LinkMovementMethod.getInstance()
        // When linked, a different second note is shown, but both notes are styled on the same
        // try-again phrase as linkText.
        val ssbNote = if (isLinked)  SpannableString(getString(R.string.nhs_link_no_gp_msg2)) else SpannableString(getString(R.string.nhs_no_gp_msg2))
        SpanUtils.applyBoldSpan(ssbNote, ssbNote.toString(), strLink)
        SpanUtils.applyColorSpan(ssbNote, ssbNote.toString(), strLink, ContextCompat.getColor(context!!, R.color.deep_blue))

        noteText.text = ssbNote

        val errorText = binding.errorText
        errorText.movementMethod = LinkMovementMethod.getInstance()
        val strError = getString(R.string.nhs_no_gp_msg3)
        val strFindOutMore = getString(R.string.nhs_gp_find_out_more)
        // The link phrase is appended to the message, so it is always part of the text given to
        // the span helpers.
        val ssbErrorStr = strError+strFindOutMore
        val ssbError = SpannableString(ssbErrorStr)
        SpanUtils.applyBoldSpan(ssbError, ssbError.toString(), strFindOutMore)
        // Tapping this phrase only makes detailText visible; it does not navigate.
        SpanUtils.applyClickSpan(ssbError, ssbError.toString(), strFindOutMore, ContextCompat.getColor(context!!, R.color.link_color), this::showInlineLinkText)

        errorText.text = ssbError

        val detailText = binding.detailText
        detailText.movementMethod = LinkMovementMethod.getInstance()
        val ssbGpStr = getString(R.string.nhs_link_gp)
        val strLinkInlineText = getString(R.string.nhs_link_gp_inline_txt)
        val ssbGp = SpannableString(ssbGpStr)
        SpanUtils.applyBoldSpan(ssbGp, ssbGp.toString(), strLinkInlineText)
        SpanUtils.applyClickSpan(ssbGp, ssbGp.toString(), strLinkInlineText, ContextCompat.getColor(detailText.context, R.color.link_color),  this::openLinkRegistrationFromInline)

        detailText.text = ssbGp

        // The continue button and the header action button both route to onClick, which ignores
        // which view was tapped.
        binding.continueButton.setOnClickListener(this)
        binding.headerInclude.actionButton.setOnClickListener(this)
    }

    private fun openLinkRegistrationFromGp() {
        // Both registration callbacks open the same screen with identical launch arguments.
        router.navigateTo("LINKGAE_SCREEN", LinkedRegistrationActivity.RegistrationLaunchArgs(false, false, false, null, null))
    }

    private fun openLinkRegistrationFromInline() {
        router.navigateTo("LINKGAE_SCREEN", LinkedRegistrationActivity.RegistrationLaunchArgs(false, false, false, null, null))
    }

    private fun showInlineLinkText() {
        binding.detailText.visibility = View.VISIBLE
    }

    private fun refreshNhsState() {
        // Refresh is requested only when the current status is not linked; a missing status counts
        // as not linked.
        if (!isLinked) {
            getViewModel().refresh()
        }
    }

    override fun onClick(view: View?) {
        // Branches are checked in order: a status that is both linked and has a linked GP takes
        // the first branch and exits.
        when {
            isLinked -> {
                router.exit()
            }
            hasLinkedGp() -> {
                // NEW_TASK with CLEAR_TASK clears the existing task, so the session activity
                // starts as the root of a fresh task.
                val intent = UserSessionActivity.createIntent(activity)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
            else -> {
                router.exit()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflation must happen here, before onViewCreated, because setupLinks reads the lateinit
        // binding.
        binding = NhsLoginPromptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh is requested first, but setupLinks reads whatever status value is present
        // right then; it runs only from here, so a later status does not restyle the view.
        refreshNhsState()
        setupLinks()
    }

    private fun hasLinkedGp(): Boolean {
        // A null status gives false; a non-null value of another type would make the cast throw.
        val status: CardStatus? = getViewModel().cardState.value as CardStatus?
        return status != null && status.hasLinkedGp
    }

    private val isLinked: Boolean
        get() {
            val status: CardStatus? = getViewModel().cardState.value as CardStatus?
        return status != null && status.isLinked
    }

    private val isNhsVerified: Boolean
        get() {
            val status: CardStatus? = getViewModel().cardState.value as CardStatus?
        return (status != null && status.isNhsVerified)
    }

    companion object {
        /**
         * Creates a fragment with no arguments; what it shows comes from the shared view model.
         */
        fun create(): NhsGpLinkFragment {
            return NhsGpLinkFragment()
        }
    }
}
