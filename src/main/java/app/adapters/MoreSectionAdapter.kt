/*
 * Shows a fixed list of HeaderLink entries as tappable rows inflated from item_more. A click on a
 * row sends that entry's linkId to the callBack given to the constructor. Every row except the
 * last shows its spacer.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.CardLayoutBinding

import uk.co.patient.rennevo.R

import messages.model.HeaderLink

import app.ui3.DebouncedClickListener

import ui.adapters.ValueConsumer

/**
  Shows items in the More section
 **/
class MoreSectionAdapter(private val moreSectionList: List<HeaderLink>,
  private val callBack: ValueConsumer<String>) :
  RecyclerView.Adapter<MoreSectionAdapter.MoreSectionViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreSectionViewHolder {
    return createViewHolder(parent)
  }

  override fun onBindViewHolder(holder: MoreSectionViewHolder, position: Int) {
    holder.bind(moreSectionList[position])
  }

  override fun getItemCount() = moreSectionList.size

  private fun createViewHolder(group: ViewGroup): MoreSectionViewHolder {
    val view = LayoutInflater.from(group.context).inflate(R.layout.item_more, group,
      false)!!
    return MoreSectionViewHolder(view, callBack)
  }

  inner class MoreSectionViewHolder(itemView: View, private val callBack: ValueConsumer<String>) :
      RecyclerView.ViewHolder(itemView) {
    private lateinit var binding: CardLayoutBinding
    fun bind(model: HeaderLink) {
      // The data binding is looked up from the already inflated itemView on each bind; the !!
      // throws if the layout has no data binding.
      binding = DataBindingUtil.bind<CardLayoutBinding>(itemView)!!
      binding.apply {
        // model.position is used as the drawable resource for the trailing icon.
        trailingIcon.setImageResource(model.position)
        label.text = model.headerText
        // Taps go through DebouncedClickListener, and only its onSingleClick forwards the linkId.
        container.setOnClickListener(object : DebouncedClickListener() {
          override fun onSingleClick(v: View?) {
            callBack.accept(model.linkId)
          }
        })
        // The last item has no divider below it
        spacer.visibility = if (itemCount - 1 == position) View.GONE else View.VISIBLE
      }
    }
  }
}
