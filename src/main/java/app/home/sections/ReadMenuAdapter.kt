/*
 * Shows content-preference categories as text cards, with outer margins set by position. A tap on
 * a card's text sends the category id to the callback. setCategories replaces the list and redraws
 * every card.
 */
package app.home.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.contact.SelectableItem as ContentPreferenceCategoriesModel
import app.databinding.CardTextBinding2
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class ReadMenuAdapter(
    val callback: ValueConsumer<String>
) :
    RecyclerView.Adapter<ReadMenuAdapter.ReadMenuBaseViewHolder>() {

    /**
     * Holds the caller's list reference once setCategories has been called.
     */
    private var categories: MutableList<ContentPreferenceCategoriesModel> = mutableListOf()

    override fun onBindViewHolder(holder: ReadMenuBaseViewHolder, position: Int) {
        holder.bind(categories[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadMenuBaseViewHolder {
        return ReadMenuViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_read_menu, parent, false)
        )
    }

    fun setCategories(categories: List<ContentPreferenceCategoriesModel>?) {
        // The list is stored rather than copied, so the caller's list and this adapter share the
        // same object.
        this.categories = categories as MutableList<ContentPreferenceCategoriesModel>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    /**
     * Not inner, so it cannot reach callback or categories; ReadMenuViewHolder is inner to use
     * both.
     */
    abstract class ReadMenuBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(model: ContentPreferenceCategoriesModel, position: Int)
    }

    private inner class ReadMenuViewHolder(view: View) : ReadMenuBaseViewHolder(view) {
        lateinit var binding: CardTextBinding2

        private fun onItemClick(model: ContentPreferenceCategoriesModel, view: View) {
            callback.accept(model.id)
        }

        override fun bind(model: ContentPreferenceCategoriesModel, position: Int) {
            binding = DataBindingUtil.bind(itemView)!!

            // New params are built on each bind, so a recycled card keeps no margins from an
            // earlier position.
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val smallMargin = itemView.resources.getDimensionPixelOffset(R.dimen.margin_smallest)
            val mediumMargin = itemView.resources.getDimensionPixelOffset(R.dimen.margin_medium)
            // The first and last items get different outer margins
            when (position) {
                0 -> layoutParams.setMargins(mediumMargin, 0, smallMargin, 0)
                categories.size - 1 -> layoutParams.setMargins(smallMargin, 0, 0, 0)
                else -> layoutParams.setMargins(smallMargin, 0, smallMargin, 0)
            }
            binding.card.layoutParams = layoutParams

            binding.message.text = model.name

            // The listener sits on the message text, not on the whole card.
            binding.message.setOnClickListener { view -> onItemClick(model, view) }
        }
    }
}
