/*
 * Shows the list of deleted reminders passed to newInstance in a bottom sheet that the user cannot
 * cancel or hide, and reports their ids back when either button is tapped. The argument lives in
 * the fragment's arguments bundle, so getDeletedEntities reads it again on every call.
 * onCreateView pins the sheet open and wires the views and adapter. onStart then fills that same
 * lazily created adapter with drug names. The close icon and the retry button both join the
 * reminder ids, pass them to the callback from setCallback and dismiss.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ProgressListBaseBinding
import app.payment.ErrorBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import lorberix.LorbeRixDeletedArgument
import lorberix.ReminderModel
import messages.TimeListAdapter
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class DeletedLorbeRixFragment : ErrorBottomSheetFragment() {

    private lateinit var binding: ProgressListBaseBinding
    private var callback: ValueConsumer<String>? = null
    private var lorbeRixModifiedMedicationAdapter: TimeListAdapter? = null

    companion object Factory{
        private const val KEY_REMINDER_DELETED_ENTITY = "KEY_REMINDER_DELETED_ENTITY"

        @JvmStatic
        fun newInstance(argument: LorbeRixDeletedArgument): DeletedLorbeRixFragment{

            val fragment = DeletedLorbeRixFragment()

            val args = Bundle()

            // The argument is stored as a Parcelable under a private key, so it is restored with
            // the arguments when the fragment is recreated.
            args.putParcelable(KEY_REMINDER_DELETED_ENTITY, argument)
            fragment.arguments = args
            return fragment
        }

        }

    private fun getDeletedEntities(): List<ReminderModel> {
        // Falls back to an empty list when the arguments or the entry are missing, so callers
        // never get null.
        val filertArgument: LorbeRixDeletedArgument =
            arguments?.getParcelable<LorbeRixDeletedArgument>(KEY_REMINDER_DELETED_ENTITY)
        ?: LorbeRixDeletedArgument(listOf())
        return filertArgument.reminderEntities
    }

    /**
     * Creates the adapter once and returns that same instance afterwards. setupViews, which
     * attaches it, and populateAdapter, which fills it, therefore work on one object.
     */
    private fun getAdapter(): TimeListAdapter {
        if (lorbeRixModifiedMedicationAdapter == null) {
            lorbeRixModifiedMedicationAdapter = TimeListAdapter()
        }

        return lorbeRixModifiedMedicationAdapter!!
    }

    fun setCallback(valueCallback: ValueConsumer<String>) {
        callback = valueCallback
    }

    /**
     * Keeps the sheet fully expanded: back presses and outside taps do not cancel it, it cannot be
     * swiped away, and a collapse is answered at once by expanding again. The behavior steps rely
     * on the inherited behavior and do nothing when it is null.
     */
    private fun setupBottomSheet() {
        isCancelable = false
        behavior?.setHideable(false)
        behavior?.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // Expand the bottom sheet again when it collapses
                        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun setupViews() {

        // Toggles the two dividers by scroll position. At the top only the header divider shows,
        // at the exact bottom only the bottom divider shows, and anywhere in between both show.
        // For example, scrollY 150 with a bottom of 400 falls to the else branch.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->

            val topOfFirstChild = view?.getChildAt(0)?.measuredHeight ?: 0
            val scrollViewHeight = view?.measuredHeight ?: 0

            // scrollY is the new vertical scroll offset. Max scroll is child height minus view height,
            // e.g. 1200 − 800 gives the bottom at 400. If the content fits exactly, that
            // difference is 0 and the first branch wins.
            when (scrollY) {
                0 -> {
                    binding.bottomDivider.visibility = View.GONE
                    binding.headerDivider.visibility = View.VISIBLE
                }
                topOfFirstChild - scrollViewHeight -> {
                    binding.headerDivider.visibility = View.GONE
                    binding.bottomDivider.visibility = View.VISIBLE
                }
                else -> {
                    binding.headerDivider.visibility = View.VISIBLE
                    binding.bottomDivider.visibility = View.VISIBLE
                }
            }
        })

        binding.iconView.setOnClickListener {
            // Ids are joined with '$', so reminders r1 and r2 give "r1$r2". The callback is
            // optional, but the sheet dismisses either way.
            val ids = getDeletedEntities().joinToString(separator = "$") { it.reminderId }
            callback?.accept(ids)
            dismiss()
        }

        binding.retryButton.setOnClickListener {
            val ids = getDeletedEntities().joinToString(separator = "$") { it.reminderId }
            callback?.accept(ids)
            dismiss()
        }

        binding.listView.layoutManager = LinearLayoutManager(activity)
        binding.listView.adapter = getAdapter()
    }

    private fun populateAdapter() {
        // Leaves the adapter untouched when there is nothing to show; otherwise each reminder
        // contributes its drug name, in list order.
        if (getDeletedEntities().isNotEmpty()){
            getAdapter().setTimeList(getDeletedEntities().map { it.reminderDrugModel.name})
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.dialog_meds_reminder_deleted_medication, container, false)
        setupBottomSheet()
        setupViews()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        populateAdapter()
    }
}
