/*
 * Shows a single vaccination record in an activity with one screen. The start screen is fixed, and
 * the navigator builds the detail fragment from the record carried in the launching intent.
 * createIntent writes that record; without it the screen falls back to a default record in the
 * Vaccinated state. Back closes the activity outright instead of popping fragments.
 */
package com.rennevo.medicalrecords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.rennevo.base.SessionActivity
import app.ui3.FragmentBackNavigator
import app.medicalrecords.VaccinationDetailFragment
import uk.co.patient.rennevo.R
import app.booking3.VaccinationRecord
import app.booking3.VaccinationState

class VaccinationDetailActivity : SessionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun getStartScreen(): String? {
        return "VACCINATION_DETAIL_SCREEN"
    }

    override fun getLayoutId(): Int {
        // This reuses the appointment detail layout, so the navigator's container
        // R.id.detail_container has to exist in it.
        return R.layout.activity_appointment_detail
    }

    override fun getScreenProvider(): ru.terrakok.cicerone.Navigator {
        return fragmentNavigator
    }

    private val fragmentNavigator =
        object : FragmentBackNavigator(this, supportFragmentManager, R.id.detail_container) {
            override fun createFragment(screen: String?, arg: Any?): Fragment {
                return when (screen) {
                    "VACCINATION_DETAIL_SCREEN" -> {
                        // The record is read from the intent each time the fragment is created,
                        // and the screen argument is ignored.
                        VaccinationDetailFragment.newInstance(vaccinationModel)
                    }

                    else -> throw IllegalArgumentException("Screen doesn't exist: $screen")
                }
            }

            override fun createActivityIntent(screen: String?, arg: Any?): Intent? {
                return null
            }
        }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back never goes through the navigator here: the first press closes the activity.
            finish()
        }
    }

    val vaccinationModel: VaccinationRecord?
        get() {
            if (intent.hasExtra("KEY_VACCINATION_MODEL")) {
                return intent.getParcelableExtra<VaccinationRecord>("KEY_VACCINATION_MODEL")
            }
            // With no extra, a new record in the Vaccinated state is shown instead of null.
            return VaccinationRecord(VaccinationState.Vaccinated())
        }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            vaccinationsWrapperModel: VaccinationRecord
        ): Intent {
            val appointmentDetailSummaryIntent =
                Intent(context, VaccinationDetailActivity::class.java)
            // The record is stored under the same key that vaccinationModel reads, so it travels
            // as a Parcelable.
            appointmentDetailSummaryIntent.putExtra(
                "KEY_VACCINATION_MODEL",
                vaccinationsWrapperModel
            )
            return appointmentDetailSummaryIntent
        }
    }
}
