/*
 * Shows a list of content-preference categories that the user can toggle, either as a full screen
 * or inside a bottom sheet, depending on a flag in the fragment arguments. The flag chooses the
 * layout in onCreateView, the wiring of the list in onViewCreated, and the path that results and
 * saves take. onViewCreated starts observing the shared PreferencesViewModel and asks it to load.
 * Each loaded list is filtered and passed to the adapter. Taps record pending changes in the view
 * model's categoryTags map. The full-screen variant saves those changes on pause, and onDestroy
 * detaches the observer and clears the view model's preferences.
 */
package app.linkage

import ui.contentpreference.ContentPreferenceAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.payment.BaseScreenFragment
import app.common.Pair2
import app.databinding.ProgressIncludeBinding
import app.databinding.ProgressRecyclerBinding
import ui.spacing.SpacingDecoration
import app.articles.RxBus
import javax.inject.Inject
import ui.adapters.ValueConsumer
import app.contact.SelectableItem as ContentPreferenceCategoriesModel
import app.contact.ContentPreferenceOption
import app.contact.SelectableItem
import app.request.TopicOptRequest
import app.resource.Resource
import app.resource.ResourceState
import app.ui3.LayoutFactories
import app.ui3.SnackbarHelper
import uk.co.patient.rennevo.R
import app.appointments.PreferencesViewModel

class ContentPreferencesFragment : BaseScreenFragment() {
    @Inject
    lateinit var viewModelFactory2: RxBus

    private lateinit var mProfileViewModel: PreferencesViewModel
    private lateinit var binding: ProgressIncludeBinding
    private lateinit var bottomSheetBinding: ProgressRecyclerBinding
    private lateinit var toggleViewAdapter: ContentPreferenceAdapter

    /**
     * True only when arguments exist and carry the flag as true; a fragment built without
     * newInstance counts as the full-screen variant.
     */
    private val isShowModel: Boolean
        get() = arguments != null && (arguments?.getBoolean(ARG_IS_SHOW_MODEL) ?: false)

    /**
     * Also needs the full-screen binding to be inflated, so this stays false before onCreateView
     * runs.
     */
    private val isFullScreen: Boolean
        get() = !isShowModel && ::binding.isInitialized

    /**
     * Kept in a field so that onDestroy can remove the same observer instance that onViewCreated
     * registered.
     */
    private val resourceObserver =
        Observer<Resource<List<ContentPreferenceCategoriesModel>>> { handleCategoriesResult(it) }

    /**
     * Created on first access and reused after that. Both layouts attach this one instance, and
     * taps on any row go to onCategoryItemClicked.
     */
    private val preferenceAdapter: ContentPreferenceAdapter
        get() {
            if (!::toggleViewAdapter.isInitialized) {
                toggleViewAdapter = ContentPreferenceAdapter(
                    context,
                    ValueConsumer<SelectableItem> { onCategoryItemClicked(it as ContentPreferenceCategoriesModel) },
                    2
                )
            }
            return toggleViewAdapter
        }

    /**
     * Starts from the string resource. Only the bottom-sheet variant may replace it with the
     * argument, and Bundle.getString with a default returns that default when the key is missing
     * or holds null, so newInstance(true, null) still shows the resource text.
     */
    private val description: String?
        get() {
            var message: String? = getString(R.string.text_content_pref_description)
            if (arguments != null && isShowModel) {
                message = arguments?.getString(ARG_DESCRIPTION, message)
            }
            return message
        }

    /**
     * The bottom sheet uses the medium margin and the full screen uses the big one. The pixel
     * offset is passed as the last two decoration values.
     */
    private val itemSpacing: SpacingDecoration
        get() {
            val topSpacing = if (isShowModel) R.dimen.margin_medium else R.dimen.margin_big
            val offset = resources.getDimensionPixelOffset(topSpacing)
            return SpacingDecoration(0, 0, offset, offset)
        }

    /**
     * Scoped to the parent fragment when there is one and otherwise to the activity, so this
     * fragment shares category state with other screens in that scope. It needs the fragment to be
     * attached, because activity!! throws when it is not.
     */
    private val profileViewModel: PreferencesViewModel
        get() {
            if (!::mProfileViewModel.isInitialized) {
                mProfileViewModel = if (parentFragment != null) {
                    ViewModelProviders.of(parentFragment!!, viewModelFactory).get(PreferencesViewModel::class.java)
                } else {
                    ViewModelProviders.of(activity!!, viewModelFactory).get(PreferencesViewModel::class.java)
                }
            }
            return mProfileViewModel
        }

    private fun onCategoryItemClicked(categoryItem: ContentPreferenceCategoriesModel) {
        toggleCategory(categoryItem)
    }

    private fun hideProgress() {
        if (isFullScreen) {
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Loading and other states are ignored. Success drops items whose name is empty, and a null
     * data list is passed to the adapter unchanged. Error shows the generic API failure message on
     * this fragment's view.
     */
    private fun handleCategoriesResult(it: Resource<List<ContentPreferenceCategoriesModel>>) {
        hideProgress()

        when (it.state) {
            ResourceState.Success -> {
                if (isFullScreen) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    bottomSheetBinding.progressBar.visibility = View.GONE
                    bottomSheetBinding.recyclerView.visibility = View.VISIBLE
                }
                preferenceAdapter.submitItems(it.data?.filter { item -> item.name.isNotEmpty() })
            }
            ResourceState.Error -> {
                // The binding check keeps an error that arrives before the bottom sheet is
                // inflated from touching an uninitialised property.
                if (isShowModel && ::bottomSheetBinding.isInitialized) {
                    bottomSheetBinding.progressBar.visibility = View.GONE
                    bottomSheetBinding.recyclerView.visibility = View.VISIBLE
                }
                SnackbarHelper.showNeutral(view, getString(R.string.error_api_failure))
            }
            else -> {
            }
        }
    }

    /**
     * When the two flags match and an entry for the id already exists, the pending entry is
     * dropped; otherwise the current enabled value is recorded. For example, id 7 with
     * visible=true, enabled=false stores TopicOptRequest(7, false); once enabled turns true again,
     * the entry for 7 is removed.
     */
    private fun toggleCategory(item: ContentPreferenceCategoriesModel) {
        if (item.visible == item.enabled && profileViewModel.categoryTags.containsKey(item.id)) {
            profileViewModel.categoryTags.remove(item.id)
        } else {
            profileViewModel.categoryTags.put(item.id, TopicOptRequest(item.id, item.enabled))
        }

        // Only the bottom-sheet variant updates the view model's has-preferences state after each
        // tap.
        if (isShowModel) {
            profileViewModel.updateHasPreferences()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View
        if (isShowModel) {
            bottomSheetBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_toggle_list, container, false)
            view = bottomSheetBinding.root
        } else {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_content_preferences, container, false)
            view = binding.root
        }

        return view
    }

    /**
     * The observer is removed and the preferences are cleared only if the view model was ever
     * created. Reading profileViewModel here would create it.
     */
    override fun onDestroy() {
        if (::mProfileViewModel.isInitialized) {
            mProfileViewModel.preferencesLiveData.removeObserver(resourceObserver)
            mProfileViewModel.clearPreferences()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Saves only from the full-screen variant and only when there are pending entries, then
        // records a tracking event for the preference settings.
        if (isFullScreen && !profileViewModel.categoryTags.isEmpty()) {
            profileViewModel.saveCategories(Pair2(false, false), requireContext())
            profileViewModel.trackPreferenceSettings(ContentPreferenceOption.ContentPreference())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isShowModel && ::bottomSheetBinding.isInitialized) {
            bottomSheetBinding.recyclerView.layoutManager = LayoutFactories.createLayoutManager(context)
            bottomSheetBinding.recyclerView.addItemDecoration(itemSpacing)
            bottomSheetBinding.recyclerView.adapter = preferenceAdapter
            bottomSheetBinding.titleText.text = description
        } else {
            binding.contentBinding.recyclerView.layoutManager = LayoutFactories.createLayoutManager(context)
            binding.contentBinding.recyclerView.addItemDecoration(itemSpacing)
            binding.contentBinding.recyclerView.adapter = preferenceAdapter
        }

        // Observing starts before the load request, so the result of that load reaches
        // handleCategoriesResult.
        profileViewModel.preferencesLiveData.observe(this, resourceObserver)
        profileViewModel.loadPreferences()
    }

    companion object {

        private const val ARG_IS_SHOW_MODEL = "IsShowModel"
        private const val ARG_DESCRIPTION = "Description"

        /**
         * Both values are stored in the arguments Bundle, so the fragment reads them again after
         * the system recreates it.
         */
        @JvmStatic
        fun newInstance(isShowModel: Boolean, description: String?): ContentPreferencesFragment {
            val fragment = ContentPreferencesFragment()
            val args = Bundle()
            args.putBoolean(ARG_IS_SHOW_MODEL, isShowModel)
            args.putString(ARG_DESCRIPTION, description)
            fragment.arguments = args
            return fragment
        }
    }
}
