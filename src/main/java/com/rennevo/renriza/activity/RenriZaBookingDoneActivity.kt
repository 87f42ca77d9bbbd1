/*
 * Hosts the booking-done screen as a fragment in R.id.container_fragment and sends each way out to
 * the appointments list. The navigator object builds the fragment for SCREEN_BOOKING_DONE and an
 * activity intent for SCREEN_APPOINTMENTS, and SessionActivity receives it through
 * getScreenProvider along with the start key. The back callback and the appointments route share
 * appointmentsIntent, so both reach the same list.
 */
package com.rennevo.renriza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.careprovider.AppointmentBookingDoneFragment
import app.di2.AppointmentDeepLinkModel
import app.ui3.FragmentBackNavigator
import com.rennevo.appointments.activity.AppointmentsActivity
import com.rennevo.base.SessionActivity
import uk.co.patient.rennevo.R

/**
 * Shows the confirmation of a booked care service and its next steps (calendar, directions,
 * joining online). Leaving it goes to the appointments list, not back into the booking flow.
 */
class RenriZaBookingDoneActivity : SessionActivity() {

    private val doneNavigator =
        object : FragmentBackNavigator(this, supportFragmentManager, R.id.container_fragment) {
            override fun createFragment(screenKey: String, params: Any?): Fragment =
                when (screenKey) {
                    // Any other key throws instead of leaving the container empty.
                    SCREEN_BOOKING_DONE -> AppointmentBookingDoneFragment.newInstance()
                    else -> throw IllegalArgumentException("Screen doesn't exist: $screenKey")
                }

            // Only SCREEN_APPOINTMENTS maps to another activity; every other key yields null.
            override fun createActivityIntent(screenKey: String, params: Any?): Intent? =
                when (screenKey) {
                    SCREEN_APPOINTMENTS -> appointmentsIntent()
                    else -> null
                }
        }

    override fun getScreenProvider(): ru.terrakok.cicerone.Navigator = doneNavigator

    override fun getStartScreen(): String = SCREEN_BOOKING_DONE

    override fun shouldShowHomeUp(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start, so system back opens the appointments list and
        // finish() then removes this screen instead of returning into the booking flow.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                startActivity(appointmentsIntent())
                finish()
            }
        })
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an appointments activity already in the task and closes the
     * activities above it.
     */
    private fun appointmentsIntent(): Intent =
        AppointmentsActivity.createLaunchIntent(this, AppointmentDeepLinkModel("", null), true)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

    companion object {
        const val SCREEN_BOOKING_DONE = "PATIENT_CARE_BOOKING_DONE"
        private const val SCREEN_APPOINTMENTS = "APPOINTMENTS_SCREEN"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, RenriZaBookingDoneActivity::class.java)
    }
}
