/*
 * Shows a list of HeaderLink items in a recycler view. The list travels through the fragment
 * arguments set by newInstance, the adapter is built from it in onCreateView, and each tapped item
 * is passed to rxRouter.navigateTo.
 */
package app.prescription2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapters.MoreSectionAdapter
import app.databinding.RecyclerTextBinding
import app.payment.BaseScreenFragment
import app.ui3.LayoutFactories
import app.util.ScreenTracker
import messages.model.HeaderLink
import uk.co.patient.rennevo.R

class MoreSectionFragment : BaseScreenFragment() {

    lateinit var binding: RecyclerTextBinding

    lateinit var adapter: MoreSectionAdapter

    lateinit var rxRouter: ScreenTracker

    companion object {

        @JvmStatic
        fun newInstance(list: ArrayList<HeaderLink>): MoreSectionFragment {
            val bundle = Bundle().apply {
                // Stored as a parcelable list under "ITEM_LIST", the same key that itemList reads
                // back.
                putParcelableArrayList("ITEM_LIST", list)
            }
            return MoreSectionFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Read from the arguments on every access; the !! throws if the fragment was created without
     * newInstance's arguments.
     */
    private val itemList: ArrayList<HeaderLink>
        get() = arguments?.getParcelableArrayList<HeaderLink>("ITEM_LIST")!!

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            addItemDecoration(LayoutFactories.createDecoration(this@MoreSectionFragment.context!!, 2, false))
            layoutManager = LayoutFactories.createLayoutManager(this@MoreSectionFragment.context)
            // Item taps are forwarded to rxRouter.navigateTo with the tapped item's link id.
            this@MoreSectionFragment.adapter = MoreSectionAdapter(itemList) {
                rxRouter.navigateTo(it)
            }
            // The field and the recycler's adapter are the same instance, so code holding the
            // field reaches the displayed adapter.
            adapter = this@MoreSectionFragment.adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_more_section, container, false)

        binding = DataBindingUtil.bind<RecyclerTextBinding>(view)!!

        setupRecyclerView()

        return view

    }
}
