/*
 * Inflates a static layout for the non-GP appointments tab; it keeps no state, reads no arguments,
 * and its onCreate adds nothing beyond calling the superclass.
 */
package app.appointment.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import uk.co.patient.rennevo.R

class NonGpAppointmentsTabFragment: Fragment() {
	override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.fragment_non_gp_appointments_tab,container,false)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	companion object{
	}
}
