/*
 * Shows a bottom sheet that the user cannot cancel and that stays expanded, hosting a
 * ContentPreferencesFragment child and saving the chosen categories through a PreferencesViewModel
 * scoped to this dialog. The ContentPreferenceOption stored in the arguments picks the description
 * text and decides whether the save is flagged as a home-page preference. setupViews runs from
 * onActivityCreated, once the dialog and its sheet exist. It wires the back and save buttons and
 * observes two LiveData values: hasPreferencesLiveData enables or disables the save button, and
 * saveCompleted reports the outcome. After a save completes, the parent listener is told and the
 * dialog is dismissed.
 */
package app.linkage

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.common.Pair2
import app.appointments.PreferencesViewModel
import app.articles.RxBus
import app.contact.ContentPreferenceOption
import app.databinding.CoordinatorBinding as ContentPreferenceDialogBinding
import app.payment.ErrorBottomSheetFragment
import app.ui3.SnackbarHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import uk.co.patient.rennevo.R

class ContentPreferenceDialog : ErrorBottomSheetFragment() {

    private lateinit var binding: ContentPreferenceDialogBinding
    private var profileViewModel: PreferencesViewModel? = null
    private var listener: ContentPreferenceDialogListener? = null

    @Inject
    lateinit var rxBus: RxBus

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Reads the option that newInstance stored under the same key; it is null when the dialog was
     * built without arguments.
     */
    private fun getContentPreference(): ContentPreferenceOption? {
        return arguments?.getParcelable("Content Preference")
    }

    /**
     * Creates the view model on the first call and caches it, so every caller in this dialog uses
     * one instance, scoped to this fragment and built with the inherited viewModelFactory.
     */
    private fun getProfileViewModel(): PreferencesViewModel =
        if (profileViewModel != null) profileViewModel!!
        else {
            profileViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(PreferencesViewModel::class.java)
            profileViewModel!!
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //Prevent the dialog from being cancelled by touching outside or back pressed
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs here rather than in onCreateView because the sheet frame only exists after
        // onCreateDialog. The cast assumes the inherited dialog is a BottomSheetDialog.
        val dialog = getDialog() as BottomSheetDialog
        val bottomSheet = dialog
            .findViewById<View>(com.dorsalin.sdk.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // The peek height is set to the sheet's current height, so collapsed and expanded settle
        // at the same offset.
        behavior.setPeekHeight(bottomSheet.height)
        // Together with the callback below and the non-cancellable dialog, this means only the
        // back icon or a save result can close the sheet.
        behavior.setHideable(false)

        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(view: View, newState: Int) {
                // Any drag down to collapsed is snapped straight back to expanded.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }

            override fun onSlide(view: View, v: Float) {}
        })
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment that implements the listener is notified; under an activity,
        // listener stays null and dismissal goes unreported.
        if(parentFragment != null && parentFragment is ContentPreferenceDialogListener)
            listener = parentFragment as ContentPreferenceDialogListener
    }

    //region Lifecycle

    private val loadingObserver = Observer<Boolean> { updateSaveEnabled(it) }
    private val saveObserver = Observer<Boolean> { onSaveResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_content_preference_dialog, container, false)
        return binding.root
    }

    private fun setupViews() {
        val fragment = ContentPreferencesFragment.newInstance(true, getPreferenceDescription())
        val transaction = childFragmentManager.beginTransaction()
            .addToBackStack("Content Preference")
        // The child is added only when the container is empty, so a child restored after
        // recreation is not stacked twice.
        if (childFragmentManager.findFragmentById(binding.mContainer.id) == null)
            transaction.add(binding.mContainer.id, fragment).commit()

        binding.mBackIcon.setOnClickListener { onCancelClicked(it) }
        binding.mActionButton.setOnClickListener { onSaveClicked(it) }

        // Both observers use this fragment as lifecycle owner, so they stop when it is destroyed.
        getProfileViewModel().hasPreferencesLiveData.observe(this, loadingObserver)
        getProfileViewModel().saveCompleted.observe(this, saveObserver)

        binding.mScrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        
    }

    /**
     * Falls back to the generic description when there is no option or its titleRes is null.
     */
    private fun getPreferenceDescription(): String = getString(getContentPreference()?.titleRes
        ?: R.string.text_content_pref_description)

    /**
     * The dialog is dismissed on both outcomes; on failure an error snackbar is shown on the
     * fragment view first. The listener is told before dismissal.
     */
    private fun onSaveResult(result: Boolean) {
        if(!result) {
            SnackbarHelper.showError(view, getString(R.string.error_api_failure))
                .show()
        }
        listener?.onContentPreferenceDismissed()
        getDialog()?.dismiss()
    }

    /**
     * Discards unsaved choices in the view model; cancelling does not notify the listener.
     */
    private fun onCancelClicked(view: View) {
        getProfileViewModel().clearPreferences()
        getDialog()?.dismiss()
    }

    private fun onSaveClicked(view: View) {
        // With empty categoryTags the tap does nothing and the dialog stays open. The pair's first
        // value is true only for HomePagePreference, and its second is always false.
        if(!getProfileViewModel().categoryTags.isEmpty()) {
            getProfileViewModel().saveCategories(Pair2(getContentPreference() is ContentPreferenceOption.HomePagePreference, false), requireContext())
            getProfileViewModel().trackPreferenceSettings(getContentPreference())
        }
    }

    /**
     * For example, if the child is 1200 px tall and the scroll view is 800 px, diff is 400. At
     * scrollY 0 the background shows and the divider hides, at 400 the background hides, and from
     * 1 to 399 both show.
     */
    private fun onScrollChanged(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if(scrollY == 0) {
            binding.mDivider.visibility = View.GONE
            binding.mBackground.visibility = View.VISIBLE
        }else {
            val diff: Int = (v?.getChildAt(0)?.measuredHeight ?: 0) - (v?.measuredHeight ?: 0)
            if(scrollY == diff) {
                binding.mBackground.visibility = View.GONE
                binding.mDivider.visibility = View.VISIBLE
            }else {
                //Add a fixed background as the list scroll
                binding.mBackground.visibility = View.VISIBLE
                binding.mDivider.visibility = View.VISIBLE
            }
        }
    }

    private fun updateSaveEnabled(enabled: Boolean) {
        binding.mActionButton.isEnabled = enabled
    }

    //endregion

    interface ContentPreferenceDialogListener {
        fun onContentPreferenceDismissed()
    }

    companion object {

        @JvmStatic
        fun newInstance(contentPreference: ContentPreferenceOption): ContentPreferenceDialog {
            val argument = Bundle()
            argument.putParcelable("Content Preference", contentPreference)

            return ContentPreferenceDialog().apply {
                arguments = argument
            }
        }
    }

}
