/*
 * Shows one list of pharmacies passed in through parcelable arguments, and opens a details dialog
 * for any non-null pharmacy emitted by the shared view model's mediatorResult. The arguments are
 * written to a Parcel and read back in a fixed field order. In onCreateView, setupViews gets the
 * activity-scoped view model and wires the recycler; onViewCreated then fills it. Tapping a row
 * sets selectedPharmacy on the view model.
 */
package app.alvonia.ui

import adapter.PharmacyListAdapter
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.payment.BaseScreenFragment
import ui.adapters.ValueConsumer
import app.databinding.ProgressRecyclerBinding2 as ProgressRecyclerBinding
import messages.model.NotificationMessage as PharmacyModel
import uk.co.patient.rennevo.R
import app.di.providers2.PharmacySearchViewModel
import app.ui3.SpacingItemDecoration

class PharmacyListFragment : BaseScreenFragment() {
    open class PharmacyListArgs(
        val alvoNia: Boolean,
        private val postCode: String,
        val pharmacies: List<PharmacyModel>,
        val isAlvoNiaEvent: String,
        val fromWidget : Boolean
    ) : Parcelable {

        /**
         * The write order must match createFromParcel exactly. The list is written as its count
         * followed by each item, so two pharmacies give the int 2 and then two serialized entries.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (alvoNia) 1 else 0)
            parcel.writeString(postCode)
            parcel.writeInt(pharmacies.size)
            pharmacies.forEach { parcel.writeSerializable(it) }
            parcel.writeString(isAlvoNiaEvent)
            parcel.writeInt(if (fromWidget) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PharmacyListArgs> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): PharmacyListArgs {
                // Reads the fields in write order; the pharmacy list reads the count first and
                // then that many serialized items.
                return PharmacyListArgs(
                    alvoNia = parcel.readInt() != 0,
                    postCode = parcel.readString()!!,
                    pharmacies = List(parcel.readInt()) { parcel.readSerializable() } as List<PharmacyModel>,
                    isAlvoNiaEvent = parcel.readString()!!,
                    fromWidget = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PharmacyListArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Read from arguments on every access and forced non-null, so the fragment must be created
     * through newInstance.
     */
    private val args: PharmacyListArgs get() = arguments?.getParcelable<PharmacyListArgs>(ARG)!!

    lateinit var binding: ProgressRecyclerBinding

    lateinit var alvoNiaViewModel: PharmacySearchViewModel

    lateinit var valueCallback: ValueConsumer<PharmacyModel>

    private val pharmacyObserver = Observer { result: PharmacyModel? -> onPharmacyChanged(result) }

    private fun setupViews() {
        alvoNiaViewModel = ViewModelProviders
                .of(activity!!, viewModelFactory)
                .get(PharmacySearchViewModel::class.java)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val spacing = resources.getDimensionPixelOffset(R.dimen.appointment_card_margin_top)
        val spacingItemDecoration = SpacingItemDecoration(spacing, 0, SpacingItemDecoration.Orientation.VERTICAL)
        binding.recyclerView.addItemDecoration(spacingItemDecoration)

        // Set before showPharmacies runs in onViewCreated, because it is handed to each adapter
        // there.
        valueCallback = ValueConsumer { onPharmacySelected(it) }
        alvoNiaViewModel.mediatorResult.observe(this, pharmacyObserver)
    }

    private fun onPharmacySelected(pharmacy: PharmacyModel) {
        alvoNiaViewModel.selectedPharmacy.setValue(pharmacy)
    }

    private fun onPharmacyChanged(pharmacy: PharmacyModel?) {
        pharmacy?.let { showPharmacyDialog(pharmacy) }
    }

    private fun showPharmacyDialog(pharmacy: PharmacyModel) {
        // The dialog's flags come from the same arguments as the list, and the class name is used
        // as its tag.
        PharmacyDetailsFragment.newInstance(pharmacy, args.alvoNia, args.isAlvoNiaEvent, args.fromWidget)
                .show(childFragmentManager, PharmacyDetailsFragment::class.java.name)
    }

    private fun showPharmacies(pharmacies: List<PharmacyModel>) {
        binding.progressBar.visibility = View.GONE
        // Only AlvoNia results are reordered. sortedWith is stable, so pharmacies that compare
        // equal keep their incoming order.
        val results = if (args.alvoNia) pharmacies.sortedWith(OpenFirstComparator()) else pharmacies
        // An empty result shows the container view and sets no adapter.
        if (results.isEmpty()) {
            binding.container.visibility = View.VISIBLE
        } else {
            val adapter = PharmacyListAdapter(args.alvoNia)
            adapter.setItems(results)
            adapter.setValueCallback(valueCallback)
            binding.recyclerView.adapter = adapter
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pharmacy, container, false)
        binding = DataBindingUtil.bind(view)!!
        setupViews()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showPharmacies(args.pharmacies)
    }

    class OpenFirstComparator : Comparator<PharmacyModel> {
        override fun compare(o1: PharmacyModel, o2: PharmacyModel): Int {
            // Negating isUrgent makes urgent pharmacies compare as false, which sorts before true.
            // For example, [a non-urgent, b urgent] becomes [b, a].
            return compareValues(!o1.isUrgent, !o2.isUrgent)
        }
    }

    companion object {
        fun newInstance(arguments: PharmacyListArgs): Fragment {
            val args = Bundle()
            args.putParcelable(ARG, arguments)
            val fragment = PharmacyListFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The single Bundle key used both to store and to read PharmacyListArgs.
         */
        private const val ARG = "ARG"
    }
}
