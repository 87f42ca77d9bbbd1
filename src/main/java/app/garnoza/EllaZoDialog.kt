/*
 * Bottom sheet that shows study text with the consent title styled inside it and asks the user to
 * continue. Unlike ClinicalConsentDialog it takes its PelteNorViewModel from its own scope, so it
 * does not see activity-scoped study state. The submit button calls loadConsentTypes, while the
 * sheet reacts to researchInfoState. The outcome goes to the callback set through
 * setValueCallback.
 */
package app.garnoza

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentArticleBinding as DialogEllaZoBinding
import app.payment.ErrorBottomSheetFragment
import app.research.PelteNorViewModel
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.SpanUtils
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class EllaZoDialog : ErrorBottomSheetFragment() {

    companion object {

        fun newInstance(
        ) = EllaZoDialog()
    }

    lateinit var binding: DialogEllaZoBinding

    lateinit var pelteNorViewModel: PelteNorViewModel

    private var valueCallback: ValueConsumer<Boolean>? = null

    private val statusObserver = Observer<Resource<Boolean>> { onStatusChanged(it) }

    private fun getViewModel(): PelteNorViewModel {
        if (!::pelteNorViewModel.isInitialized) {
            // Scoped to this fragment, so the instance lives only as long as the dialog.
            pelteNorViewModel = ViewModelProvider(this, viewModelFactory).get(PelteNorViewModel::class.java)
        }
        return pelteNorViewModel
    }

    private fun setupViews() {
        binding.svContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ -> onScrollChanged(v, scrollY) })
        binding.ivClose.setOnClickListener { onCloseClicked(it) }
        val description = getString(R.string.clinical_study_description)
        val title = getString(R.string.clinical_consent_title)
        val spannable = SpannableString(description)
        // The title is passed along with the full description so SpanUtils can style part of the
        // spannable before it is shown.
        SpanUtils.applyBoldSpan(spannable, description, title)
        binding.tvHeading.text = spannable
        binding.btnAction.setOnClickListener { onSubmitClicked(it) }
    }

    // Shows the top divider once scrolled down and hides the bottom one at the end of the content
    private fun onScrollChanged(v: NestedScrollView?, scrollY: Int) {
        if (scrollY == 0) {
            binding.divider.visibility = View.GONE
            binding.bottomDivider.visibility = View.VISIBLE
        } else {
            // Example: 1500 px of content in a 600 px viewport gives 900, so only scrollY 900
            // counts as the end.
            val maxY = (v?.getChildAt(0)?.measuredHeight ?: 0) - (v?.measuredHeight ?: 0)
            if (scrollY == maxY) {
                binding.bottomDivider.visibility = View.GONE
                binding.divider.visibility = View.VISIBLE
            } else {
                binding.bottomDivider.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
            }
        }
    }

    private fun onCloseClicked(view: View) {
        closeWithAnimation()
    }

    private fun onSubmitClicked(view: View) {
        binding.pbLoading.visibility = View.VISIBLE
        // Only the spinner is shown here; the sheet closes or shows an error once
        // researchInfoState reports Success or Error.
        getViewModel().loadConsentTypes()
    }

    private fun onStatusChanged(resource: Resource<Boolean>) {
        when (resource.state) {
            ResourceState.Success -> {
                binding.pbLoading.visibility = View.GONE
                valueCallback?.accept(true)
                closeWithAnimation()
            }
            ResourceState.Error -> {
                binding.pbLoading.visibility = View.GONE
                // On Error the data flag picks the path: true keeps the sheet open with an API
                // failure message, while anything else, including null, reports false and closes.
                onParticipationResult(resource.data == true)
            }
            else -> Unit
        }
    }

    private fun onParticipationResult(success: Boolean) {
        if (success) {
            // The callback is not called here, so the caller gets no result while the sheet stays
            // up.
            showErrorMessage(getString(R.string.error_api_failure))
        } else {
            valueCallback?.accept(false)
            closeWithAnimation()
        }
    }

    fun setValueCallback(valueCallback: ValueConsumer<Boolean>) {
        this.valueCallback = valueCallback
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_clinical_research_studies, container, false)
        // Observed in onCreateView with the fragment as owner, before any click, so a state posted
        // after submit reaches onStatusChanged while the sheet is started.
        getViewModel().researchInfoState.observe(this, statusObserver)
        setupViews()

        return binding.root
    }
}
