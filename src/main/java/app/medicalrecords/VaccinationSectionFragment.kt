/*
 * Shows a summary card for one vaccination record passed as a parcelable argument, binding the
 * record and its first vaccine to the layout. Creating the view logs a card-displayed analytics
 * event. Tapping the subtitle logs a card-clicked event and asks the injected ScreenTracker to
 * open the detail screen with the same record. getVaccinationModel reads the arguments each time
 * it is called, so the card and the opened screen get the record stored at creation.
 */
package app.medicalrecords

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.booking3.VaccinationRecord
import app.booking3.VaccinationState
import app.booking3.Vaccine
import app.databinding.PairedCardBinding
import app.payment.BaseScreenFragment
import app.util.ScreenTracker
import analytics2.AnalyticsTracker
import javax.inject.Inject
import uk.co.patient.rennevo.R

/**
 * Fragment to display belvelix details within a [VaccinationRecord] item.
 */
class VaccinationSectionFragment : BaseScreenFragment() {
    companion object {
        val BUNDLE_KEY = "BUNDLE_VACCINATION_MODEL"
        @JvmStatic
        val TAG: String = VaccinationSectionFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(vaccinationsWrapperModel: VaccinationRecord): Fragment =
                VaccinationSectionFragment().apply {
                    val args = Bundle()
                    args.putParcelable(BUNDLE_KEY, vaccinationsWrapperModel)
                    arguments = args
                }
    }

    lateinit var binding: PairedCardBinding

    @Inject lateinit var mRouter: ScreenTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.belvelix_section_vaccination, container, false).also {
            binding = DataBindingUtil.bind(it)!!
            setupView()
        }
    }


    private fun setupView() {
        val model = getVaccinationModel()
        // This event is sent from setupView, so it fires each time the view is created, including
        // when the fragment's view is rebuilt after coming back from the back stack.
        AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.VACCINATION_CARD_DISPLAYED,
                AnalyticsTracker.EventName.VACCINATION_CARD_DISPLAYED)
        binding.itemModel = model
        val vaccineRecords: List<Vaccine>? = model.vaccines
        // Only the first vaccine of the list is shown on the card.
        if (!vaccineRecords.isNullOrEmpty()) {
            binding.sectionModel = vaccineRecords.first()
        } else {
            // A null or empty vaccine list binds a blank Vaccine, so the layout always receives a
            // non-null section model.
            binding.sectionModel = Vaccine()
        }
        binding.subtitleText.setOnClickListener { onCardClicked() }
    }

    private fun onCardClicked() {
        AnalyticsTracker.trackEvent(AnalyticsTracker.EventCategory.VACCINATION_CARD_CLICKED,
                AnalyticsTracker.EventName.VACCINATION_CARD_CLICKED)
        openVaccinationDetail()
    }

    private fun openVaccinationDetail() {
        mRouter.openScreen("VACCINATION_DETAIL_SCREEN",
                getVaccinationModel())
    }

    private fun getVaccinationModel(): VaccinationRecord {
        // Without arguments, a Vaccinated record is built, the same fallback the detail fragment
        // uses.
        return if (arguments != null) {
            arguments?.getParcelable<VaccinationRecord>(BUNDLE_KEY) as VaccinationRecord
        } else {
            VaccinationRecord(VaccinationState.Vaccinated())
        }
    }
}
