/*
 * Shows an in-app update prompt as a bottom sheet whose layout is bound to the update step passed
 * to newInstance. The step travels as a Serializable in the arguments bundle and is read back
 * while the view is created. Each of the two buttons dismisses the sheet and then runs its
 * callback, so setCallbacks must be called before either is tapped.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ArrivalHeaderBinding
import app.ui.ActionCallback
import app.ui3.DebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.arrival.UpdateStep as InAppUpdateEventType
import uk.co.patient.rennevo.R

class InAppUpdateFragment : BottomSheetDialogFragment() {

    lateinit var binding: app.databinding.ArrivalHeaderBinding

    private var buttonCallback: ActionCallback? = null
    private var closeCallback: ActionCallback? = null

    companion object Factory {
        @JvmStatic
        fun newInstance(inAppUpdateEventType: InAppUpdateEventType): InAppUpdateFragment {
            val fragment = InAppUpdateFragment()

            val args = Bundle()
            args.putSerializable(UPDATE_EVENT_TYPE, inAppUpdateEventType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Throws when the entry is absent, so the fragment must be created through newInstance.
     */
    private fun getUpdateEventType(): InAppUpdateEventType =
        arguments?.getSerializable(UPDATE_EVENT_TYPE) as InAppUpdateEventType

    private fun setupClickListeners() {
        // DebouncedClickListener delivers clicks through onSingleClick. The !! throws if
        // setCallbacks was never called.
        binding.iconView.setOnClickListener(object: DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                dismiss()
                closeCallback!!.call()
            }
        })

        binding.actionButton.setOnClickListener(object: DebouncedClickListener() {
            override fun onSingleClick(view: View) {
                dismiss()
                buttonCallback!!.call()
            }
        })
    }

    fun setCallbacks(buttonCallback: ActionCallback, closeCallback: ActionCallback) {
        this.buttonCallback = buttonCallback
        this.closeCallback = closeCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_in_app_update, container, false)
        binding = DataBindingUtil.bind<ArrivalHeaderBinding>(view)!!
        binding.setViewModel(getUpdateEventType())
        setupClickListeners()
        return view
    }
}

/**
 * File-private key shared by newInstance, which writes the step, and getUpdateEventType, which
 * reads it back.
 */
private const val UPDATE_EVENT_TYPE = "UPDATE_EVENT_TYPE"
