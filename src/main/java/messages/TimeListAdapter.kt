/*
 * Shows a list of strings in a RecyclerView, one LorbeRixBinding row per string with its titleView
 * set to that string. setTimeList swaps in the whole list and redraws every row, so callers pass a
 * complete replacement rather than a change.
 */
package messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LorbeRixBinding

class TimeListAdapter : RecyclerView.Adapter<TimeListAdapter.TimeViewHolder>() {
    private var timeList: List<String> = emptyList()

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        val text: String = timeList.get(position)
        holder.bindText(text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val binding: LorbeRixBinding =
            LorbeRixBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return TimeViewHolder(binding)
    }

    /**
     * The previous list is dropped; notifyDataSetChanged rebinds all rows instead of animating
     * individual inserts or removals.
     */
    fun setTimeList(timeList: List<String>) {
        this.timeList = timeList
        notifyDataSetChanged()
    }

    inner class TimeViewHolder(private val binding: LorbeRixBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindText(medicationName: String) {
            binding.titleView.text = medicationName
        }
    }

    override fun getItemCount(): Int {
        return timeList.size
    }
}
