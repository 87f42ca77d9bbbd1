/*
 * Shows a read-only list of reminder times in uppercase and flags the row whose text equals the
 * last entry. setTimeList replaces the list and redraws every row.
 */
package app.reminders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReminderTimeBinding
import java.util.Locale

class TimeListAdapter : RecyclerView.Adapter<TimeListAdapter.TimeViewHolder>() {

    private var timeList: List<String> = listOf()

    inner class TimeViewHolder(private val binding: ReminderTimeBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String?) {
            // A null entry leaves the row as it was last bound.
            item?.let {
                // In ["8:00 am", "9:00 pm"] only the second row is flagged; uppercase uses the
                // default locale, so it reads "9:00 PM".
                binding.setReminderVisible(timeList.last() == item)
                binding.reminderText.text = item.uppercase(Locale.getDefault())
            }
        }
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        holder.bind(timeList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val binding = ReminderTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimeViewHolder(binding)
    }

    fun setTimeList(timeList: List<String>) {
        this.timeList = timeList
        notifyDataSetChanged()
    }

    override fun getItemCount() = timeList.size

}
