/*
 * Shows one vaccination record read from the fragment arguments: the record is bound to the layout
 * and its vaccines are listed newest first in a recycler view. newInstance stores the record as a
 * parcelable under BUNDLE_KEY, and vaccinationModel reads it back, falling back to a Vaccinated
 * record when absent. onCreateView binds the inflated layout before setupView runs, because
 * setupView writes to the binding. The back icon delegates to the injected ScreenTracker, and the
 * screen also recolours the activity status bar.
 */
package app.medicalrecords

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.booking3.VaccinationRecord
import app.booking3.VaccinationState
import app.booking3.Vaccine
import app.databinding.CardListBinding2
import app.dates.DateUtils2
import app.payment.BaseScreenFragment
import app.records.adapter.PaymentSourceAdapter
import app.ui3.SpacingItemDecoration
import app.util.ScreenTracker
import javax.inject.Inject
import uk.co.patient.rennevo.R

/**
 * Fragment to display vaccination details with the list of vaccines sorted by date.
 */
class VaccinationDetailFragment : BaseScreenFragment() {
    companion object {
        val BUNDLE_KEY = "BUNDLE_VACCINATION_MODEL"

        fun newInstance(vaccinationModel: VaccinationRecord?): Fragment =
                VaccinationDetailFragment().apply {
                    val args = Bundle()
                    args.putParcelable(BUNDLE_KEY, vaccinationModel)
                    arguments = args
                }
    }

    private lateinit var binding: CardListBinding2
    private lateinit var vaccinesAdapter: PaymentSourceAdapter
    @Inject lateinit var mRouter: ScreenTracker

    /**
     * The adapter is created on first access and reused afterwards, so submitting items and
     * attaching the adapter to the list use the same instance.
     */
    private val listAdapter: PaymentSourceAdapter
        get() {
            if (!::vaccinesAdapter.isInitialized) {
                vaccinesAdapter = PaymentSourceAdapter()
            }
            return vaccinesAdapter
        }

    /**
     * This value is not cached: every read goes back to the arguments bundle, so setupView reads
     * it once into a local.
     */
    private val vaccinationModel: VaccinationRecord
        get() = arguments?.getParcelable<VaccinationRecord>(BUNDLE_KEY) ?: VaccinationRecord(VaccinationState.Vaccinated())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_vaccination_detail, container, false).also {
        binding = DataBindingUtil.bind(it)!!
        setupView()
    }

    /**
     * Sorts in place from oldest to newest, then reverses the list. For example, issue dates in
     * March and January first become January, March and end up March, January. The cast does not
     * copy the list, so the record's own vaccine list is reordered too.
     */
    private fun sortVaccines(list: ArrayList<Vaccine>): List<Vaccine> {
        list.sortWith(Comparator<Vaccine> { vaccine1: Vaccine, vaccine2: Vaccine ->
            compareByDate(vaccine1, vaccine2)
        })
        list.reverse()
        return list
    }

    private fun compareByDate(exportItem1: Vaccine, exportItem2: Vaccine): Int {
        // Both issue dates are parsed with a long-date formatter on every comparison, and the
        // parsed values are compared in ascending order.
        return DateUtils2.longDateFormat().parse(exportItem1.issuedDate)
                .compareTo(DateUtils2.longDateFormat().parse(exportItem2.issuedDate))
    }

    private fun setupView() {
        val model: VaccinationRecord = vaccinationModel
        binding.model = model

        listAdapter.submitItems(sortVaccines(model.vaccines as ArrayList<Vaccine>))
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.addItemDecoration(SpacingItemDecoration(0, 0, SpacingItemDecoration.Orientation.VERTICAL))
        binding.listView.adapter = listAdapter

        binding.iconView.setOnClickListener { mRouter.navigateBack() }

        // Change the color of the status bar while this screen is shown.
        val window = activity!!.window
        // Translucent status must be cleared and system bar background drawing enabled, or the
        // statusBarColor set below has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = activity!!.resources.getColor(R.color.background_gray)
    }
}
