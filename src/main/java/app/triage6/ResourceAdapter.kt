/*
 * Lists related triage resources as single text rows. setResources swaps the whole list and
 * redraws it. Each bound row shows the resource name, reports taps to the constructor's callback
 * with that resource, and carries an end icon only for LINK resources.
 */
package app.triage6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.form.model.ResourceType
import app.form.model.TriageResourceModel
import app.ui3.DebouncedClickListener
import uk.co.patient.rennevo.R

class ResourceAdapter(private val onClickListener: (TriageResourceModel) -> Unit) : RecyclerView.Adapter<ResourceAdapter.ResourceViewHolder>() {

    private var resources: List<TriageResourceModel> = emptyList()

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        // Reads the position argument rather than holder.adapterPosition.
        holder.bind(resources[position], onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_related_resource, parent, false)
        return ResourceViewHolder(itemView)
    }

    fun setResources(resources: List<TriageResourceModel>) {
        this.resources = resources
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return resources.size
    }

    class ResourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item layout's root must be a TextView, or this cast throws when the holder is
         * created.
         */
        private val titleView = itemView as TextView

        fun bind(resourceModel: TriageResourceModel, onClickListener: (TriageResourceModel) -> Unit) {
            titleView.text = resourceModel.name
            // Set again on every bind so that a recycled row reports the resource it now shows,
            // not the one it held before.
            itemView.setOnClickListener(object : DebouncedClickListener() {
                override fun onSingleClick(view: View) {
                    onClickListener.invoke(resourceModel)
                }
            })
            val icon = if (resourceModel.topicResourceType == ResourceType.LINK) ContextCompat.getDrawable(itemView.context, R.drawable.ic_related_resource) else null
            // Passing null for non-link resources also clears an icon left on a recycled row.
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        }

    }
}
