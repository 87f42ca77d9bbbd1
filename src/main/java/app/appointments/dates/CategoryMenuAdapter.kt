/*
 * Draws a row of category labels from provider summaries and reports the one the user taps.
 * setCategories must run first: it filters the list, stores the click action and redraws. The
 * context used for margin sizes is captured in onAttachedToRecyclerView, which RecyclerView calls
 * before it binds any row. Each bind sets the label's margins by its position, its text and an
 * optional background color.
 */
package app.appointments.dates

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.appointment.ServiceProviderSummary
import app.articles.StringUtils
import app.databinding.CardLabelBinding
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class CategoryMenuAdapter : RecyclerView.Adapter<CategoryMenuAdapter.CategoryMenuViewHolder?>() {
    /**
     * Holds only summaries whose options list is non-null and non-empty. Positions and the
     * last-item check in bind refer to this filtered list.
     */
    private var visibleCategories: List<ServiceProviderSummary> = emptyList()
    private lateinit var action: ValueConsumer<ServiceProviderSummary>
    private lateinit var context: Context

    private inner class CategoryMenuItemViewHolder(view: View) : CategoryMenuViewHolder(view) {
        lateinit var binding: CardLabelBinding

        private fun onItemClick(adapter: CategoryMenuAdapter, model: ServiceProviderSummary, clickedView: View) {
            adapter.action.accept(model)
        }

        override fun bind(model: ServiceProviderSummary, position: Int) {
            // The binding is fetched again on each bind; the !! throws if the inflated view has no
            // data binding.
            binding = DataBindingUtil.bind(itemView)!!
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val margin_small: Int = context.getResources().getDimensionPixelOffset(R.dimen.margin_small)
            val margin_medium: Int = context.getResources().getDimensionPixelOffset(R.dimen.margin_medium)
            // For three labels, position 0 gets medium left and small right margins, 1 gets small
            // right, and 2 gets medium right. A single label takes only the first branch.
            if (position == 0) {
                layoutParams.setMargins(margin_medium, 0, margin_small, 0)
            } else if (position == visibleCategories.size - 1) {
                layoutParams.setMargins(0, 0, margin_medium, 0)
            } else {
                layoutParams.setMargins(0, 0, margin_small, 0)
            }
            binding.cardView.setLayoutParams(layoutParams)
            val view: TextView = binding.valueView
            view.text = model.providerName
            // The address field is parsed as a color string. When StringUtils rejects it, the
            // background is left as it was.
            if (StringUtils.isValidColor(model.address)) {
                view.setBackgroundColor(Color.parseColor(model.address))
            }
            view.setOnClickListener { clickedView -> onItemClick(this@CategoryMenuAdapter, model, clickedView) }
        }
    }

    abstract inner class CategoryMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(model: ServiceProviderSummary, position: Int)
    }

    override fun onBindViewHolder(holder: CategoryMenuViewHolder, position: Int) {
        holder.bind(visibleCategories[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryMenuViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_category_menu, parent, false)
        return CategoryMenuItemViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(categoryModelList: List<ServiceProviderSummary>, action: ValueConsumer<ServiceProviderSummary>) {
        // Keeps only summaries with a non-null, non-empty options list, and stores the click
        // action used by every row.
        visibleCategories = categoryModelList.filter { it.options?.isNotEmpty() == true }
        this.action = action
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.getContext()
    }

    override fun getItemCount(): Int {
        return visibleCategories.size
    }
}
