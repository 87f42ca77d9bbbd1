/*
 * Shows a bottom sheet with the consent text and sends the user's choice to the view model's
 * updateResearchManagerTracking. A click on photoImage sends false, and a click on closeButton
 * sends true. It then waits on researchState, which it observes from onCreateView. When that state
 * reports Success or Error, the sheet passes a Boolean to valueCallback and dismisses itself.
 * While the content scrolls, topView and bottomView are shown or hidden depending on whether the
 * scroll position is at the top, at the bottom or in between.
 */
package app.ui.dialog

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.appointments.UserTrackingViewModel
import app.databinding.ImageGalleryBinding
import app.payment.ErrorBottomSheetFragment
import app.resource.Resource
import app.resource.ResourceState
import uk.co.patient.rennevo.R
import app.ui3.SpanUtils
import ui.adapters.ValueConsumer

class ResearchManagerBottomSheet : ErrorBottomSheetFragment() {
    /**
     * Assigned in onCreateView; any listener or observer touching it runs after that.
     */
    lateinit var binding: ImageGalleryBinding

    lateinit var viewModel: UserTrackingViewModel

    /**
     * Optional. If it is never set, results are dropped but the sheet still dismisses.
     */
    private var valueCallback: ValueConsumer<Boolean>? = null

    fun setValueCallback(valueCallback: ValueConsumer<Boolean>) {
        this.valueCallback = valueCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_research_manager_dialog_bottom_sheet, container, false)

        // viewModelFactory comes from the ErrorBottomSheetFragment superclass.
        viewModel = ViewModelProvider(this, viewModelFactory)[UserTrackingViewModel::class.java]

        // Observed with the fragment itself as lifecycle owner.
        viewModel.researchState.observe(this, resultObserver)

        setupScrollListener()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Listeners and text are set again on every onStart. Here photoImage is the decline
        // action.
        binding.photoImage.setOnClickListener { onDeclineClicked(it) }
        val description = getString(R.string.clinical_study_description)
        val title = getString(R.string.clinical_consent_title)
        val spannable = SpannableString(description)
        // SpanUtils.applyBoldSpan is given the spannable, the full description and the title
        // string.
        SpanUtils.applyBoldSpan(spannable, description, title)
        binding.titleText.text = spannable
        binding.closeButton.setOnClickListener { onAcceptClicked(it) }
    }

    private fun setupScrollListener() {
        binding.scrollContainer.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            updateScrollButtons(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    private fun updateScrollButtons(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // At the top edge only the top view shows.
        if (scrollY == 0) {
            binding.bottomView.visibility = View.GONE
            binding.topView.visibility = View.VISIBLE
        } else if (scrollY == (v?.getChildAt(0)?.measuredHeight ?: 0) - (v?.measuredHeight ?: 0)) {
            binding.topView.visibility = View.GONE
            binding.bottomView.visibility = View.VISIBLE
        } else {
            binding.topView.visibility = View.VISIBLE
            binding.bottomView.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike accept, decline does not show the loading bar.
     */
    private fun onDeclineClicked(view: View?) {
        viewModel.updateResearchManagerTracking(false)
    }

    private fun onAcceptClicked(view: View?) {
        binding.loadingBar.visibility = View.VISIBLE
        viewModel.updateResearchManagerTracking(true)
    }

    /**
     * Loading and any other state are ignored. Error always reports false, and Success reports the
     * data, with null treated as false.
     */
    private fun onResultChanged(it: Resource<Boolean>) {
        when (it.state) {
            ResourceState.Error -> {
                binding.loadingBar.visibility = View.GONE
                valueCallback?.accept(false)
                dismissSheet()
            }
            ResourceState.Success -> {
                binding.loadingBar.visibility = View.GONE
                handleResult(it.data ?: false)
            }

            else -> {}
        }
    }

    /**
     * Reports the result and closes the sheet.
     */
    private fun handleResult(result: Boolean) {
        valueCallback?.accept(result)
        dismissSheet()
    }

    /**
     * Created when the fragment is constructed, so it already exists when onCreateView subscribes
     * it.
     */
    private val resultObserver = Observer<Resource<Boolean>> { onResultChanged(it) }


    companion object {
        @JvmStatic
        fun newInstance(): ResearchManagerBottomSheet {
            return ResearchManagerBottomSheet()
        }
    }
}
