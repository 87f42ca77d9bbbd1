/*
 * Shows a list of medication records, optionally collapsed to a short preview with a summary row
 * standing in for the rest. setDrugs stores the collapsed and showStatus flags, builds the row
 * list and refreshes the whole list. When collapsing, it keeps the first previewCount records and
 * appends a DrugMoreItem that carries the full count and a colour computed from the hidden
 * records. Each view holder then reads those same flags when binding, so they must be set by
 * setDrugs before rows are drawn.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.DrugItemBinding

import uk.co.patient.rennevo.R

import messages.model.DrugMoreItem
import messages.model.OrderStatus
import messages.model.PatientRecord

/**
 * Recycler View adapter used to show medications
 **/
class DrugAdapter() : RecyclerView.Adapter<DrugAdapter.DrugViewHolder>() {
  private var drugs = mutableListOf<PatientRecord>()
  /**
   * Number of records kept before the summary row when collapsed, and also the number subtracted
   * from the total to get the "more" count.
   */
  private val previewCount = 3
  private var collapsed = false
  private var showStatus = false

  inner class DrugViewHolder(private val binding: DrugItemBinding) :
      RecyclerView.ViewHolder(binding.root) {
    private val context: Context = binding.root.context
    fun bind(model: PatientRecord) {
      binding.drug = model
      binding.statusIcon.setImageDrawable(context.getDrawable(getStatusIcon(model)))
      if (model is DrugMoreItem) {
        // With 5 records collapsed to 3, totalCount is 5 and moreCount is 2, so the plural string
        // is used; exactly 4 records gives 1 and the singular string.
        var moreCount = model.totalCount - previewCount
        binding.nameText.text = context.getString(if (moreCount == 1) R.string.text_one_more_medication else R.string.text_more_medications,
          moreCount.toString())
      } else {
        binding.nameText.text = model.getLastName()
      }
      binding.apply {
        // Outside status mode the second line is just the description, or empty when getGender()
        // returns null.
        if (!showStatus)  dosageText.text = model.getGender()?.description ?: ""
        else {
          val status = model.getGender()?.status
          when (status) {
            // A ready-to-collect record adds the getAddressLine1() value to the description in a
            // formatted string when that value is present, and otherwise falls back to the plain
            // description or empty text.
            OrderStatus.READY_TO_COLLECT.status -> {
              dosageText.text =
                  if (!model.getAddressLine1().isNullOrEmpty()) context.getString(R.string.estimated_collection_date_text,
                      model.getGender()?.description,
                      model.getAddressLine1()) else model.getGender()?.description
                  ?: ""
            }
            // An out-for-delivery record shows the getAddressLine2() value in a formatted string
            // when present; unlike the collection case, the description is not part of that
            // string.
            OrderStatus.OUT_FOR_DELIVERY.status -> {
              dosageText.text =
                  if (!model.getAddressLine2().isNullOrEmpty()) context.getString(R.string.estimated_dispatch_date_text,
                      model.getAddressLine2()) else model.getGender()?.description
                  ?: ""
            }
            else -> {
              dosageText.text = model.getGender()?.description ?: ""
            }
          }
          // These three calls sit inside the status branch, so they are made only when showStatus
          // is true.
          setHighlighted(showStatus)
          setCollapsed(collapsed)
          headerInclude.setDrug(model)
        }
      }
    }
  }

  /**
   * Looks only at the records that will be hidden, from index previewCount onward. If all of them
   * use the accent indicator the result is accent; otherwise any red one makes it red, and
   * anything else gives gray. For example, hidden records [accent, red] give red. subList throws
   * if the list is shorter than previewCount, but setDrugs only calls this with more than
   * previewCount records, so the slice is never empty.
   */
  private fun computeCollapsedIndicator(list: List<PatientRecord>): Int {
    return when {
      list.subList(previewCount, list.size).filter { it.getGender()?.statusIndicatorId == R.drawable.circle_accent }.size
      == list.subList(previewCount, list.size).size -> R.drawable.circle_accent
      list.subList(previewCount, list.size).filter { it.getGender()?.statusIndicatorId == R.drawable.circle_red }.isNotEmpty()
      -> R.drawable.circle_red
      else -> R.drawable.circle_gray
    }
  }

  /**
   * The summary row uses the indicator worked out when it was built; other records use the
   * indicator from getGender(), with gray when that is null.
   */
  fun getStatusIcon(model : PatientRecord): Int {
    return if (model is DrugMoreItem) model.statusIndicatorId
    else model.getGender()?.statusIndicatorId ?: R.drawable.circle_gray
  }

  fun setDrugs(drugs: List<PatientRecord>, collapsed: Boolean, showStatus: Boolean) {
    this.drugs.clear()
    this.collapsed = collapsed
    this.showStatus = showStatus
    // Collapsing happens only when there are more records than previewCount; shorter lists are
    // shown in full even if collapsed is true.
    if (collapsed && drugs.size > previewCount) {
      drugs.forEachIndexed { index, drugInfo ->
        if (index < previewCount) this.drugs.add(drugInfo)
        else {
          // The first index past the preview adds a single summary row and returns from setDrugs
          // at once, so the rest of the loop is skipped. Five records therefore give four rows.
          this.drugs.add(DrugMoreItem(drugs.size, computeCollapsedIndicator(drugs)))
          notifyDataSetChanged()
          return
        }
      }
    } else {
      // Stores a new mutable list, so later changes to the caller's list do not reach the adapter.
      this.drugs = drugs.toMutableList()
      notifyDataSetChanged()
    }
  }

  override fun onBindViewHolder(holder: DrugViewHolder, position: Int) {
    if (drugs.isNotEmpty()) holder.bind(drugs[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugViewHolder {
    val binding =
        DrugItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return DrugViewHolder(binding)
  }

  override fun getItemCount() = drugs.size

}
