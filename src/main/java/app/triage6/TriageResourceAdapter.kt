/*
 * Shows triage resources as data-bound cards. setResources replaces the list and redraws
 * everything. Each holder binds one TriageResourceModel to its card, sets an accessibility label
 * and reports taps on the card to detailCallback.
 */
package app.triage6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCardBinding
import app.form.model.TriageResourceModel
import app.ui3.DebouncedClickListener
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class TriageResourceAdapter(private val detailCallback: ValueConsumer<TriageResourceModel>) : RecyclerView.Adapter<TriageResourceAdapter.TriageResourceViewHolder>() {
    private var resources: List<TriageResourceModel> = emptyList()

    override fun onBindViewHolder(holder: TriageResourceViewHolder, position: Int) {
        // Reads the position argument rather than holder.adapterPosition.
        holder.bind(resources[position], detailCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TriageResourceViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.card_triage_resource, parent, false)
        return TriageResourceViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return resources.size
    }

    fun setResources(resources: List<TriageResourceModel>) {
        this.resources = resources
        notifyDataSetChanged()
    }

    class TriageResourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * checkNotNull throws IllegalStateException when the inflated card layout has no data
         * binding, so the failure happens at holder creation rather than on first bind.
         */
        private val binding: ItemCardBinding = checkNotNull(DataBindingUtil.bind(itemView))

        fun bind(triageResourceModel: TriageResourceModel, detailCallback: ValueConsumer<TriageResourceModel>) {
            this.binding.setModel(triageResourceModel)
            // Screen readers hear this label, the description followed directly by the literal
            // text External Link, in place of the visible title text.
            this.binding.titleText.contentDescription = triageResourceModel.description + "External Link"
            itemView.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(view: View) {
                    detailCallback.accept(triageResourceModel)
                }
            })
            // Applies the model immediately so the card has its new content during this layout
            // pass rather than on the next frame.
            this.binding.executePendingBindings()
        }
    }
}
