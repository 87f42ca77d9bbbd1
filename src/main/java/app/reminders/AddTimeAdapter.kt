/*
 * Lists the time slots for a reminder and shows an add-time prompt in each empty slot. A tap on a
 * row sends that row's position to the callback given at construction. setTimeList replaces the
 * whole list and redraws every row.
 */
package app.reminders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TimeHolderBinding
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R
import java.util.Locale

class AddTimeAdapter(val onAddTimeCallBack: ValueConsumer<Int>) : RecyclerView.Adapter<AddTimeAdapter.AddTimeViewHolder>() {

    private var timeList: List<String> = listOf()

    inner class AddTimeViewHolder(private val binding: TimeHolderBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String?, position: Int) {

            // Null or empty entries are drawn as selected, filled entries as not selected.
            binding.setSelected(item.isNullOrEmpty())
            binding.mTime.let {
                // With fewer than two slots the prompt has no number; otherwise it is numbered
                // from one, so an empty slot at position 2 shows the count 3. Filled slots show
                // their time in uppercase for the default locale.
                if (timeList.size < 2) {
                    it.text = if (item?.isEmpty() == true) binding.root.context.getString(R.string.txt_add_time) else item?.uppercase(Locale.getDefault())
                } else {
                    it.text = if (item?.isEmpty() == true) String.format(binding.root.context.getString(R.string.txt_add_time_with_count),position + 1) else item?.uppercase(Locale.getDefault())
                }
            }

            // The click sends the position captured in this bind; setTimeList redraws all rows, so
            // the positions stay current after a replace.
            binding.mContainer.setOnClickListener {
                onAddTimeCallBack.accept(position)
            }

        }
    }

    override fun onBindViewHolder(holder: AddTimeViewHolder, position: Int) {
        holder.bind(timeList[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddTimeViewHolder {
        val binding = TimeHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddTimeViewHolder(binding)
    }

    fun setTimeList(timeList: List<String>) {
        this.timeList = timeList
        notifyDataSetChanged()
    }

    override fun getItemCount() = timeList.size

}
