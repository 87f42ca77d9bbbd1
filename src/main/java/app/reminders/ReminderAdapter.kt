/*
 * Shows medication reminders as cards. Each card is titled with the reminder's drug name and
 * marked when the reminder is active. A tap sends the ReminderModel to the callback given at
 * construction. setReminders swaps in a new list and redraws every card.
 */
package app.reminders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemViewMedicationReminderBinding
import lorberix.ReminderModel
import lorberix.ReminderStatus
import ui.adapters.ValueConsumer

class ReminderAdapter(val onViewReminderCallBack: ValueConsumer<ReminderModel>) : RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder>() {

    private var remindersList: List<ReminderModel> = listOf()

    inner class ReminderViewHolder(private val binding: ItemViewMedicationReminderBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReminderModel) {
            binding.tvTitle.text = item.reminderDrugModel.name
            // Only a status of type ReminderStatus.ActiveStatus sets the flag; every other status
            // clears it.
            binding.setMedicationReminder(item.status is ReminderStatus.ActiveStatus)
            binding.cardReminder.setOnClickListener {
                onViewReminderCallBack.accept(item)
            }

        }
    }

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        holder.bind(remindersList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        val binding = ItemViewMedicationReminderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReminderViewHolder(binding)
    }

    /**
     * Every row is bound again after the swap, because notifyDataSetChanged reports no narrower
     * change.
     */
    fun setReminders(remindersList: List<ReminderModel>) {
        this.remindersList = remindersList
        notifyDataSetChanged()
    }

    override fun getItemCount() = remindersList.size

}
