/*
 * Shows appointment date options as rows one fifth of the screen wide, each with a short weekday
 * name, the day of the month and a checked state. The selected option and its row index are kept
 * in selectedItem and selectedPosition. Both selectDate and the row click handler use them to
 * clear the old option's flag and redraw its row. updateDates either takes over a new list, when
 * the adapter is empty, or appends a page, and setDates empties the adapter first so the list is
 * always replaced.
 */
package app.appointments.dates

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.appointment.SlotSelectionListener
import app.databinding.ItemDateBinding
import app.dates.DateUtils2
import com.rennevo.appointments.model.AppointmentDateOption
import java.text.SimpleDateFormat
import java.util.Locale

class DateAdapter(private val callBack: SlotSelectionListener) : RecyclerView.Adapter<DateAdapter.DateViewHolder>() {
    /**
     * Row index of the current selection, used to redraw the old row when the selection moves; it
     * should stay in step with selectedItem.
     */
    private var selectedPosition: Int = 0
    private var dates: MutableList<AppointmentDateOption> = ArrayList()
    private var selectedItem: AppointmentDateOption? = null

    // Function to get screen width
    private fun getScreenWidth(context: Context): Int {
        // Width comes from the default display's size in pixels.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

    override fun getItemCount(): Int = dates.size

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        holder.bind(dates[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val itemView =ItemDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Calculate item width (screen width divided by 5)
        val screenWidth = getScreenWidth(parent.context)
        // For example, a 1080-pixel-wide screen gives 216-pixel rows; integer division drops any
        // remainder.
        val itemWidth = screenWidth / 5
        itemView.root.layoutParams.width = itemWidth

        return DateViewHolder(itemView, callBack)
    }

    /**
     * x is the row index that gets redrawn, and dataModel is passed as the change payload.
     */
    fun selectDate(x: Int, dataModel: AppointmentDateOption) {
        // Marks the list entry with the same date, which may be a different object from dataModel.
        // The earlier selection's flag is cleared and its row redrawn.
        selectedItem?.let { previous ->
            if (previous.date != dataModel.date) {
                // Both the stored object and the list entry are cleared because they may be
                // different objects.
                previous.selected = false
                dates.find { it.date == previous.date }?.selected = false
                // The old row is redrawn at its stored index; choosing the same date again clears
                // nothing.
                notifyItemChanged(selectedPosition, previous)
            }
        }
        dates.find { it.date == dataModel.date }?.selected = true
        selectedItem = dataModel
        selectedPosition = x
        notifyItemChanged(x, dataModel)
    }

    fun updateDates(updatedList: MutableList<AppointmentDateOption>, isPagination: Boolean) {
        // Initial creation of the list
        if (dates.isEmpty()) {
            // The caller's list is kept, not copied, so later appends also change the caller's
            // list.
            dates = updatedList
            // Mark selected
            if (!isPagination) {
                // With isPagination false the first entry becomes the selection, so an empty list
                // throws here.
                val currentDate = updatedList[0]
                dates.find { it.date == currentDate.date } ?.selected = true
                selectedItem = currentDate
                selectedPosition = 0
            }
        } else
            dates.addAll(updatedList)
        // Both the initial and the append branch redraw every row.
        notifyDataSetChanged()
    }

    fun setDates(updatedList: MutableList<AppointmentDateOption>, isPagination: Boolean) {
        // Emptying the list first makes updateDates take its initial branch.
        clearDates()
        updateDates(updatedList, isPagination)
    }

    fun clearDates() {
        dates = mutableListOf()
        notifyDataSetChanged()
    }
    /**
     * Returns the live list, not a copy.
     */
    fun getDates() : MutableList<AppointmentDateOption> = dates

    inner class DateViewHolder(private val binding: ItemDateBinding,
                               private val callBack: SlotSelectionListener) : RecyclerView.ViewHolder(binding.root) {
        /**
         * "E" gives the short day name in UK English, for example "Mon".
         */
        private val dateFormat = SimpleDateFormat("E", Locale.UK)
        fun bind(dateModel: AppointmentDateOption, position: Int) {
            binding.dateCheck.isChecked = dateModel.selected
            binding.dateCheck.isEnabled = dateModel.enabled
            binding.dateText.isEnabled = dateModel.enabled
            binding.dateText.text = dateFormat.format(dateModel.date)
            // Date.date is the day of the month, so the check box shows a number such as 7.
            binding.dateCheck.text = dateModel.date.date.toString()

            // The accessibility text gives the full weekday, day, month name and year.
            binding.root.contentDescription = DateUtils2.formatWithPattern(dateModel.date, "EEEE dd MMMM, yyyy")

            binding.root.setOnClickListener {
                // The listener gets the date, a false flag and the row position that was captured
                // when the row was bound.
                callBack.onSlotSelected(dateModel.date, false, position)
                binding.dateCheck.isEnabled = dateModel.enabled
                binding.dateCheck.isChecked = true
                dateModel.selected = true

                // Reset previous selected
                selectedItem?.let { selected ->
                    if (selectedPosition != position) {
                        // Clear the previous item and its matching list entry.
                        selected.selected = false
                        dates.find { it.date == selected.date }?.selected = false
                        // bindingAdapter can be null once the holder is detached, and then no
                        // redraw happens.
                        bindingAdapter?.notifyItemChanged(selectedPosition, selectedItem)
                    }
                }
                // Update with the current selection
                selectedPosition = position
                selectedItem = dateModel
            }
            // Applies the binding now rather than on the next frame.
            binding.executePendingBindings()
        }
    }
}
