/*
 * Hosts either a single study's details or the studies list, chosen by whether the launch extras
 * carry AppointmentFlowArgs with a non-empty studyId parameter. The navigator builds the matching
 * fragment for each key and opens ReadDetailActivity for the read-detail key. Back presses are
 * always routed to screenNavigator rather than finishing the activity directly.
 */
package com.rennevo.ellazo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.appointment.AppointmentFlowArgs
import app.garnoza.PelteNorDetailsFragment
import app.garnoza.PelteNorFragment
import app.home.feed.NavigationEvent
import app.ui3.FragmentBackNavigator
import com.rennevo.base.SessionActivity
import com.rennevo.hubs.activity.ReadDetailActivity
import uk.co.patient.rennevo.R

class PelteNorActivity : SessionActivity() {

    override fun shouldShowHomeUp(): Boolean {
        return true
    }

    /**
     * Opens the study details tab when the intent carries a study id, otherwise the studies list.
     */
    override fun getStartScreen(): String {
        return if (hasStudyScreen()) {
            PelteNorActivity_Screens.CLINICAL_RESEARCH_TAB
        } else {
            PelteNorActivity_Screens.CLINICAL_RESEARCH_STUDIES
        }
    }


    /**
     * Null when there are no extras or no args under the key.
     */
    private val studyScreen: AppointmentFlowArgs?
        get() = intent.extras?.get(KEY_CLINICAL_STUDY_SCREEN) as AppointmentFlowArgs?

    private fun hasStudyScreen(): Boolean = getStudyIdArg().isNotEmpty()

    /**
     * Example: parameters {"studyId": "42"} gives "42"; missing args, parameters or key give "",
     * which selects the list.
     */
    private fun getStudyIdArg(): String {
        val studyArg = studyScreen
        return studyArg?.parameters?.get(PelteNorActivity_Args.STUDY_ID_ARG) ?: ""
    }

    private val navigator = object : FragmentBackNavigator(this, supportFragmentManager, R.id.container_fragment) {

        override fun createFragment(screenKey: String, arguments: Any?): Fragment {
            return when (screenKey) {
                PelteNorActivity_Screens.CLINICAL_RESEARCH_TAB -> {
                    // Reads the study id again from the launch intent at the moment the fragment
                    // is built.
                    PelteNorDetailsFragment.newInstance(getStudyIdArg())
                }

                PelteNorActivity_Screens.CLINICAL_RESEARCH_STUDIES -> {
                    PelteNorFragment.FACTORY.create()
                }

                else -> {
                    throw IllegalArgumentException("Screen doesn't exist: $screenKey")
                }
            }
        }

        override fun createActivityIntent(screenKey: String, arguments: Any?): Intent? {
            return when (screenKey) {
                PelteNorActivity_Screens.READ_DETAIL_SCREEN -> {
                    // Null arguments are replaced by a default NavigationEvent, so
                    // ReadDetailActivity always receives one.
                    ReadDetailActivity.createIntent(this@PelteNorActivity, arguments as NavigationEvent? ?: NavigationEvent())
                }
                else -> {
                    null
                }
            }
        }
    }

    override fun getScreenProvider(): ru.terrakok.cicerone.Navigator = navigator

    override fun shouldHideActionBar(): Boolean = true

    /**
     * Enabled from construction, so it intercepts every back press while registered.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            screenNavigator.goBack()
        }
    }

    companion object {

        const val KEY_CLINICAL_STUDY_SCREEN = "KEY_CLINICAL_STUDY_SCREEN"

        object PelteNorActivity_Args {
            const val STUDY_ID_ARG = "studyId"
        }

        object PelteNorActivity_Screens {
            const val CLINICAL_RESEARCH_STUDIES = "CLINICAL_RESEARCH_STUDIES"
            const val CLINICAL_RESEARCH_TAB = "CLINICAL_RESEARCH_TAB"
            const val READ_DETAIL_SCREEN = "READ_DETAIL_SCREEN"
        }

        @JvmStatic
        fun createIntent(context: Context, args: AppointmentFlowArgs?): Intent {
            return Intent(context, PelteNorActivity::class.java).apply {
                putExtra(KEY_CLINICAL_STUDY_SCREEN, args)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this activity as lifecycle owner removes the callback automatically
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

}
