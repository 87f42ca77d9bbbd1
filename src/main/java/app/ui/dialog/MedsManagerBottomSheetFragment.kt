/*
 * Asks the user a yes/no question in a bottom sheet that back presses, outside taps and dragging
 * cannot dismiss, and reports the answer through a Boolean callback. onCreateDialog makes the
 * dialog swallow every key. onViewCreated arranges for the sheet to be expanded and locked once it
 * is shown, and onStart wires the buttons. Accepting passes true and always closes the sheet;
 * declining passes false and closes it only when the sheet was built with dismissOnDecline.
 * Without a callback the sheet closes as soon as its view is created.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.appointments.UserTrackingViewModel
import app.databinding.CardActionBinding2
import app.payment.ErrorBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class MedsManagerBottomSheetFragment(private val dismissOnDecline: Boolean = false) : ErrorBottomSheetFragment() {

    private var callback: ValueConsumer<Boolean>? = null
    lateinit var binding: CardActionBinding2
    lateinit var viewModel: UserTrackingViewModel

    fun setCallback(valueCallback: ValueConsumer<Boolean>) {
        callback = valueCallback
    }

    /**
     * Snaps the sheet back to expanded whenever a drag starts, so the user cannot pull it down.
     */
    class SheetStateCallback(private val behavior: BottomSheetBehavior<View>): BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // If bottom sheet goes to dragging state
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // Set state back to expanded
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Do nothing
        }
    }

    private fun setupBottomSheet(di: DialogInterface) {
        // Reaches the sheet's internal container by its id to get its BottomSheetBehavior. If that
        // view is absent, nothing changes.
        val sheetInternal: View? = (di as BottomSheetDialog).findViewById(
            com.dorsalin.sdk.R.id.design_bottom_sheet
        )

        sheetInternal?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            // setBottomSheetCallback replaces any earlier callback rather than adding another one.
            bottomSheetBehavior.setBottomSheetCallback(SheetStateCallback(bottomSheetBehavior))
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Consume every key event, which also disables back press
        return true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Set key listener that consumes all keys
        dialog.setOnKeyListener { dialogInterface, keyCode, event -> onDialogKey(dialogInterface, keyCode, event) }

        // Return newly created dialog
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_meds_manager_and_reminder_dialog_bottom_sheet, container, false)

        // Scoped to this fragment's lifecycle.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(UserTrackingViewModel::class.java)

        isCancelable = false

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        super.onStart()

        // The listeners are set in onStart, so they are attached again each time the sheet starts.
        // Decline leaves the sheet open unless dismissOnDecline is true.
        binding.badge.setOnClickListener {
            callback?.accept(false)
            if (dismissOnDecline) dismiss()
        }

        binding.actionButton.setOnClickListener {
            callback?.accept(true)
            dismiss()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system rebuilds a shown sheet after a rotation or a restored process through the
        // no-argument constructor; the callback cannot be saved, so that sheet comes back without
        // it and closes.
        if (callback == null) return dismiss()
        // The listener is registered before the dialog is shown, because DialogFragment shows it
        // in onStart. The sheet view can only be found and expanded once it is on screen.
        dialog?.setOnShowListener {
            setupBottomSheet(it)
        }
    }

    companion object Factory {
        fun create(dismissOnDecline: Boolean = false) = MedsManagerBottomSheetFragment(dismissOnDecline)
    }
}
