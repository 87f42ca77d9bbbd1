/*
 * Hosts the linkage steps by mapping each screen key to its fragment and adjusting the toolbar
 * back button and progress text as screens change. getNavigator returns the navigator built here,
 * and getPresenterProvider returns the injected presenter. Each onStart subscribes to
 * observeScreens, and subscribeToScreens handles every emitted key. Two companion flags, shared by
 * all instances, steer that handling: bookingFlowFlag picks the wording and back-button state, and
 * noPracticeFlag adds extra wording on practice search and is cleared on every onStop.
 */
package com.rennevo.profile.activity

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ui3.FragmentBackNavigator
import app.linkage.LinkageAccountFragment
import app.linkage.LinkageDetailsFragment
import app.linkage.LinkageRegistrationFragment
import app.linkage.PersonalDetailsFragment
import app.linkage.PracticeSearchFragment
import javax.inject.Inject
import appointment.mvp.ViewModelBase
import appointment.mvp.ViewModelState
import app.contact.LinkageStep
import navigation2.BaseMvpActivity
import navigation2.PresenterProvider
import uk.co.patient.rennevo.R

class LinkageFlowActivity : BaseMvpActivity(), ViewModelState {

    /**
     * Injected; it must be set before getPresenterProvider runs, since reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ViewModelBase

    override fun createToolbar(parent: ViewGroup?): Toolbar {
        val toolbar = layoutInflater.inflate(
            R.layout.view_book_appointment_toolbar,
            parent,
            false
        )
        return toolbar as Toolbar
    }

    override fun getSubtitle(): String {
        return ""
    }

    private val screenNavigator = object : FragmentBackNavigator(
        this, supportFragmentManager,
        R.id.container_fragment
    ) {

        // No linkage screen opens another activity, so every key yields null here.
        override fun createActivityIntent(screenKey: String, data: Any?): Intent? = null

        // LINKAGE_ACCOUNT_DETAILS_SCREEN passes the unprefixed ACCOUNT_DETAILS_SCREEN to
        // LinkageAccountFragment; an unknown key throws IllegalArgumentException.
        override fun createFragment(screenKey: String, data: Any?): Fragment =
            when (screenKey) {
                "LINKAGE_PERSONAL_DETAILS_SCREEN" ->
                    PersonalDetailsFragment.newInstance()

                "LINKAGE_ACCOUNT_DETAILS_SCREEN" ->
                    LinkageAccountFragment.newInstance("ACCOUNT_DETAILS_SCREEN")

                "LINKAGE_PRACTICE_SEARCH_SCREEN" ->
                    PracticeSearchFragment.newInstance()

                "LINKAGE_SELECT_BRANCH_SCREEN" ->
                    LinkageDetailsFragment.newInstance()

                "LINKAGE_LETTER_SCREEN" ->
                    LinkageRegistrationFragment.newInstance()

                else -> throw IllegalArgumentException("Screen doesn't exist: $screenKey")
            }
    }

    override fun getNavigator(): ru.terrakok.cicerone.Navigator {
        return screenNavigator
    }

    override fun getErrorTitleResId(): Int {
        return R.string.error_booking_flow
    }

    override fun getPresenterProvider(): PresenterProvider<ViewModelState, LinkageStep> {
        return presenter
    }

    /**
     * Each emitted key first sets the back button from bookingFlowFlag, and the when below may
     * then override it: the account details and letter screens always enable it. The subscription
     * is added to disposer.
     */
    private fun subscribeToScreens() {
        disposer.add(
            observeScreens().subscribe { screen ->
                if (isBookingFlow()) {
                    enableBackButton()
                } else {
                    disableBackButton()
                }
                // Any key not listed, including LINKAGE_PERSONAL_DETAILS_SCREEN, calls
                // navigateBack.
                when (screen) {
                    "LINKAGE_ACCOUNT_DETAILS_SCREEN",
                    "LINKAGE_LETTER_SCREEN" -> enableBackButton()
                    "LINKAGE_PRACTICE_SEARCH_SCREEN" -> {
                        // part stays empty unless noPracticeFlag is set. For example, with
                        // bookingFlowFlag false and noPracticeFlag true, step 4 is marked and the
                        // patient-search text is formatted with the no-practice wording.
                        var part = ""
                        if (isNoPracticeFlag()) {
                            part = getString(R.string.text_linkage_account_no_practice)
                        }

                        if (isBookingFlow()) {
                            showProgressDescription(getString(R.string.text_progress_flow_description_practice_search, part))
                        } else {
                            moveToStep(4)
                            showProgressDescription(
                                getString(
                                    R.string.text_progress_flow_description_patient_search,
                                    part
                                )
                            )
                        }
                    }
                    "LINKAGE_SELECT_BRANCH_SCREEN" -> showProgressDescription(getString(R.string.text_progress_flow_description_select_branch))
                    else -> navigateBack();
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        setHomeBackButtonDrawable()
        showToolbarNavigationIcon()
        subscribeToScreens()
    }

    override fun onStop() {
        super.onStop()
        // Only noPracticeFlag is cleared; bookingFlowFlag keeps its value across stops and
        // instances until updateBookingFlowFlag changes it.
        noPracticeFlag = false
    }

    companion object {
        /**
         * Companion fields last for the whole process and are shared by every instance, so the
         * update methods must set them before the activity reads them.
         */
        private var noPracticeFlag = false
        private var bookingFlowFlag = false

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, LinkageFlowActivity::class.java).apply {
                // Stores the current bookingFlowFlag under LINKAGE_TYPE, so updateBookingFlowFlag
                // must be called before createIntent for the extra to match.
                putExtra("LINKAGE_TYPE", isBookingFlow())
            }
        }

        fun isNoPracticeFlag(): Boolean {
            return noPracticeFlag
        }

        @JvmStatic
        fun isBookingFlow(): Boolean {
            return bookingFlowFlag
        }

        @JvmStatic
        fun updateNoPracticeFlag(noPracticeFlag: Boolean) {
            Companion.noPracticeFlag = noPracticeFlag
        }

        @JvmStatic
        fun updateBookingFlowFlag(bookingFlowFlag: Boolean) {
            Companion.bookingFlowFlag = bookingFlowFlag
        }
    }

}
