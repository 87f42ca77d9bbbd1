/*
 * Shows one study in a tabbed pager and lets the user start participating. On each resume it asks
 * the activity-scoped PelteNorViewModel to load the study, using the argument id or else the view
 * model's consentStatus id. It rebuilds the pager whenever studyState reports Success. The
 * participate button opens ClinicalConsentDialog, which shares that view model and reports back
 * true, false or null. The progress bar, bottom bar, tabs and participate container are shown or
 * hidden according to loading, success, error and that result.
 */
package app.garnoza

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.articles.RxBus
import app.databinding.TabbedPagerBinding5 as FragmentPelteNorDetailsContainerBinding
import app.payment.SnackbarFragment
import app.research.PelteNorViewModel
import app.resource.Resource
import app.resource.ResourceState
import app.study.ParticipationStatus
import app.study.StudyStatus
import app.study.StudyWrapper
import app.ui3.SnackbarHelper
import app.ui3.ToastUtils
import uk.co.patient.rennevo.R

class PelteNorDetailsFragment : SnackbarFragment() {

    companion object {
        private const val KEY_STUDY_ID = "KEY_STUDY_ID"
        /**
         * The id travels in the arguments bundle so it survives fragment recreation; a missing id
         * reads back as an empty string.
         */
        fun newInstance(studyId: String): Fragment = PelteNorDetailsFragment().apply {
            arguments = Bundle().apply { putString(KEY_STUDY_ID, studyId) }
        }
    }

    lateinit var binding: FragmentPelteNorDetailsContainerBinding

    lateinit var pelteNorViewModel: PelteNorViewModel
    lateinit var clinicalRepository: RxBus

    private val statusObserver = Observer<Resource<StudyWrapper>> { onStatusChanged(it) }

    /**
     * Kept so the previous mediator can be detached before a new one is attached to the same tabs
     * and pager.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clinical_research_details_container, container, false)
        // Registered with the fragment as owner; every studyState update, including Loading,
        // passes through onStatusChanged.
        getViewModel().studyState.observe(this, statusObserver)
        setupListeners()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        showLoading()
        // Placeholder title from consentStatus until the loaded study replaces it.
        binding.titleText.text = getViewModel().consentStatus.title
    }

    override fun onResume() {
        super.onResume()
        // Hidden on each resume until the loaded study shows that the user may join.
        binding.tabContainer.visibility = View.GONE
        var studyId = getStudyIdArgument()
        if (studyId.isEmpty()) {
            // An empty or missing argument falls back to the study id kept in the view model.
            studyId = getViewModel().consentStatus.id
        }
        getViewModel().loadStudy(studyId)
    }

    private fun onParticipateClicked(v: View) {
        showLoading()
        // Hidden while the dialog is up; onRegisterResult brings it back only on a decline.
        binding.tabContainer.visibility = View.GONE
        val dialog = ClinicalConsentDialog.newInstance()
        dialog.setValueCallback {
            onRegisterResult(it)
        }
        dialog.show(childFragmentManager, ClinicalConsentDialog::class.java.name)
    }

    private fun onRegisterResult(state: Boolean?) {
        hideLoading()
        // null means enrolment failed, true means success, and false means the user declined.
        if (state == null) {
            // A non-empty message, so showError leaves the bottom bar and tabs visible.
            showError(getString(R.string.text_error_not_register))
        } else if (state) {
            showSuccessToast()
        } else {
            binding.tabContainer.visibility = View.VISIBLE
        }
    }

    private fun onStatusChanged(resource: Resource<StudyWrapper>) {
        when (resource.state) {
            ResourceState.Success -> {
                hideLoading()
                val study = resource.data?.study
                // Consented participants get the extra consent tab
                val tabsCount = when (study?.participationStatus) {
                    is ParticipationStatus.ParticipationConsented -> 3
                    else -> 2
                }

                binding.titleText.text = study?.title ?: ""

                // The participate container shows only for a loaded study that is recruiting and
                // not yet consented; a null study hides it.
                if (study != null && study.participationStatus !is ParticipationStatus.ParticipationConsented && study.studyStatus is StudyStatus.RecruitingStatus) {
                    binding.tabContainer.visibility = View.VISIBLE
                } else {
                    binding.tabContainer.visibility = View.GONE
                }

                // A fresh adapter on each Success, with its page count set before the pager reads
                // it. Example: a consented study gives 3 pages, positions 0 to 2, and any other
                // status gives 2, leaving out the consent tab.
                val adapter = TabPagerAdapter(childFragmentManager, lifecycle)
                adapter.setPageCount(tabsCount)
                binding.viewPager.adapter = adapter
                // Detaching first drops the old mediator's link to the tab layout and pager before
                // the new one is attached.
                tabMediator?.detach()
                tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    configureTab(tab, position)
                }.also { it.attach() }
            }
            ResourceState.Error -> {
                hideLoading()
                // The empty message selects showError's generic text and hides the bottom bar and
                // tabs.
                showError("")
            }
            ResourceState.Loading -> showLoading()
            else -> Unit
        }
    }

    private fun getViewModel(): PelteNorViewModel {
        if (!::pelteNorViewModel.isInitialized) {
            pelteNorViewModel =
                ViewModelProvider(activity!!, viewModelFactory).get(PelteNorViewModel::class.java)
        }
        return pelteNorViewModel
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = getTabTitle(position)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.bottomBar.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.bottomBar.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.VISIBLE
    }

    override fun showError(msg: String?) {
        var errorMsg = msg
        // Only this fallback path hides the bottom bar and tabs; a caller-supplied message leaves
        // them as they are.
        if (errorMsg.isNullOrEmpty()) {
            binding.bottomBar.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            errorMsg = getString(R.string.login_error_emis_api_unreachable)
        }
        SnackbarHelper.make(binding.root, errorMsg).show()
    }

    private fun getStudyIdArgument() = arguments?.getString(KEY_STUDY_ID) ?: ""

    private fun setupListeners() {
        binding.continueButton.setOnClickListener { onParticipateClicked(it) }
    }

    /**
     * Positions must match createFragment and stay below the page count; a position of 3 or more
     * throws.
     */
    private fun getTabTitle(position: Int): String =
        when (position) {
            0 -> getString(R.string.clinical_information_title)
            1 -> getString(R.string.clinical_about_sponsor_title)
            2 -> getString(R.string.clinical_consent_title)
            else -> error("No such title")
        }

    private fun showSuccessToast() {
        ToastUtils.showToast(
            context,
            getString(R.string.text_participate_success),
            R.drawable.bg_toast_primary,
            Color.WHITE,
            Gravity.BOTTOM
        )
    }

    private class TabPagerAdapter(
            fragmentManager: FragmentManager,
            lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * Starts at 0, so the pager shows no pages until setPageCount is called.
         */
        private var pageCount = 0

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> ClinicalInformationFragment.newInstance()
            1 -> ClinicalSponsorFragment.newInstance()
            2 -> ClinicalPermissionFragment.newInstance()
            else -> error("No such tab")
        }

        override fun getItemCount() = pageCount

        fun setPageCount(count: Int) {
            this.pageCount = count
        }
    }
}
