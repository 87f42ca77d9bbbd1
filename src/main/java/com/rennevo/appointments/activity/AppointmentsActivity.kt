/*
 * Shows the appointments list in one fragment container and sends every other screen key to
 * another activity. screenNavigator turns a key into the appointments fragment or into an Intent.
 * getScreenProvider hands that navigator out, and getStartScreen names the first key. The launch
 * intent carries two extras, the deep link model and the booking-done flag, and the getters below
 * read them again on each access. Back presses go through a callback registered in onCreate, which
 * either opens the More screen or exits.
 */
package com.rennevo.appointments.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.appointment.AppointmentFlowArgs
import app.banners.CardModel
import com.rennevo.base.SessionActivity
import com.rennevo.home.activity.AvailableServicesActivity
import com.rennevo.renriza.activity.RenriZaActivity
import com.rennevo.usersession.UserSessionActivity
import app.di2.AppointmentDeepLinkModel
import app.messages.send.MessageSendFragment
import app.appointment.screens.AppointmentsFragment
import app.session2.Route
import app.ui3.FragmentBackNavigator
import uk.co.patient.rennevo.R

class AppointmentsActivity : SessionActivity() {

    /**
     * Built when the activity is constructed; fragments go into R.id.container_fragment, and
     * createFragment knows only SCREEN_APPOINTMENTS, so any other fragment key throws.
     */
    private val screenNavigator =
        object : FragmentBackNavigator(this, supportFragmentManager, R.id.container_fragment) {
            override fun createFragment(screenKey: String, params: Any?): Fragment {
                return when (screenKey) {
                    // appointmentScreen reads the intent at this moment, so the fragment gets the
                    // launch deep link, or an empty model when none was passed.
                    SCREEN_APPOINTMENTS -> AppointmentsFragment.newInstance(appointmentScreen)
                    else -> throw IllegalArgumentException("Screen doesn't exist: $screenKey")
                }
            }

            // Keys not listed here, including SCREEN_APPOINTMENTS, give null.
            override fun createActivityIntent(screenKey: String, params: Any?): Intent? =
                when (screenKey) {
                    SCREEN_APPOINTMENT_BOOK -> AppointmentBookActivity.createIntent(
                        this@AppointmentsActivity
                    )
                    // params is hard-cast, so anything other than DetailsParams, null included,
                    // throws a ClassCastException or a NullPointerException here.
                    SCREEN_APPOINTMENT_DETAILS -> AppointmentDetailsActivity.createIntent(
                        this@AppointmentsActivity, params as AppointmentDetailsActivity.DetailsParams
                    )
                    // SCREEN_HOME and SCREEN_NAVIGATION_MORE use the same factory and differ only
                    // in the key string passed on.
                    SCREEN_HOME -> UserSessionActivity.createHomeAppointmentIntent(
                        this@AppointmentsActivity,
                        SCREEN_HOME
                    )
                    // paymentArguments uses a safe cast, so params of any other type arrive as
                    // null instead of throwing.
                    SCREEN_AVAILABLE_SERVICES -> AvailableServicesActivity.createServiceIntent(
                        this@AppointmentsActivity, paymentArguments(params)
                    )
                    // Null params become an empty string, which createNavigationIntent then passes
                    // on as a service id.
                    SCREEN_CARE -> createNavigationIntent(params ?: "")
                    SCREEN_NAVIGATION_MORE -> UserSessionActivity.createHomeAppointmentIntent(
                        this@AppointmentsActivity, SCREEN_NAVIGATION_MORE
                    )
                    else -> null
                }
        }

    private fun paymentArguments(params: Any?) = params as? MessageSendFragment.MessageSendArgs


    // Picks the patient care screen from the kind of parameters passed along.
    private fun createNavigationIntent(params: Any): Intent = if(params is AppointmentFlowArgs){
        // A PROVIDER route opens through the deep link. Any other route opens care with the
        // serviceId parameter, or "" when the map or the key is missing.
        if (params.screen == Route.PROVIDER) {
            RenriZaActivity.createDeepLinkIntent(
                this@AppointmentsActivity,
                RenriZaActivity.DeepLinkArgs(params)
            )
        } else {
            RenriZaActivity.createIntent(
                this@AppointmentsActivity,
                buildCareArguments(params.parameters?.get("serviceId") ?: "")
            )
        }
    }else if(params is CardModel) {
        RenriZaActivity.createServiceIntent(
            this@AppointmentsActivity,
            params.params.serviceId
        )
    }else{
        // Anything that is neither AppointmentFlowArgs nor CardModel must be a String, or this
        // cast throws.
        RenriZaActivity.createServiceIntent(
            this@AppointmentsActivity,
            (params as String)
        )
    }

    /**
     * Enabled from the start (true), so once registered it takes every back press while the
     * activity is active.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // At the end of the booking flow, back leads to the More screen instead of the previous one.
            if (isFromBookingFlowDone)
                super@AppointmentsActivity.screenNavigator.navigateTo(SCREEN_NAVIGATION_MORE)
            else
                super@AppointmentsActivity.screenNavigator.exit()
        }

    }

    private fun buildCareArguments(serviceId: String): RenriZaActivity.RenriZaArgs {
        // Only serviceId varies. The other five arguments are always false, true, "", "" and
        // false.
        return RenriZaActivity.RenriZaArgs(serviceId, false, true, "", "", false)
    }

    override fun getStartScreen(): String = SCREEN_APPOINTMENTS


    override fun getScreenProvider(): ru.terrakok.cicerone.Navigator {
        return screenNavigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as lifecycle owner ties the callback to the activity's lifecycle, so it is
        // removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    val appointmentScreen: AppointmentDeepLinkModel
        get() {
            // Missing extras or a missing key give an empty model with a null second field. Any
            // other value is hard-cast.
            val params = intent.extras?.get(KEY_APPOINTMENT_SCREEN)
            if (params == null) {
                return AppointmentDeepLinkModel("", null)
            }
            return params as AppointmentDeepLinkModel
        }

    private val isFromBookingFlowDone: Boolean
        get() {
            // The launch intent must carry this extra, because a missing value is null and the
            // cast to Boolean throws. createLaunchIntent always writes it.
            val params = intent.extras?.get(KEY_FROM_BOOKING_FLOW_DONE)
            return params as Boolean
        }

    override fun shouldShowHomeUp(): Boolean {
        return true
    }

    override fun shouldHideActionBar(): Boolean {
        return true
    }

    companion object {
        private const val SCREEN_APPOINTMENTS = "APPOINTMENTS_SCREEN"
        private const val SCREEN_APPOINTMENT_BOOK = "APPOINTMENT_BOOK_SCREEN"
        private const val SCREEN_APPOINTMENT_DETAILS = "APPOINTMENT_DETAILS_SCREEN"
        private const val SCREEN_HOME = "HOME_SCREEN"
        private const val SCREEN_AVAILABLE_SERVICES = "AVAILABLE_SERVICES_SCREEN"
        private const val SCREEN_CARE = "PATIENT_CARE_SCREEN"
        private const val SCREEN_NAVIGATION_MORE = "NAVIGATION_MORE_SCREEN"
        private const val KEY_APPOINTMENT_SCREEN = "KEY_APPOINTMENT_SCREEN"
        private const val KEY_FROM_BOOKING_FLOW_DONE = "KEY_FROM_BOOKING_FLOW_DONE"

        @JvmStatic
        fun createLaunchIntent(
            context: Context,
            screen: AppointmentDeepLinkModel?,
            fromBookingFlowDone: Boolean
        ): Intent {
            // Writes both extras the getters read. A null screen makes appointmentScreen fall back
            // to the empty model.
            val intent = Intent(context, AppointmentsActivity::class.java)
            intent.putExtra(KEY_APPOINTMENT_SCREEN, screen)
            intent.putExtra(KEY_FROM_BOOKING_FLOW_DONE, fromBookingFlowDone)
            return intent
        }
    }
}
