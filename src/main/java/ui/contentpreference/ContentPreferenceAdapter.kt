/*
 * A RecyclerView adapter that shows one toggle row per SelectableItem. When a switch changes, the
 * adapter writes the new state into that item and passes the item to the ValueConsumer.
 * submitItems replaces the whole list and redraws it. When accessibility is enabled, the whole row
 * becomes the click target, and the row's spoken description is rebuilt after each change. Tablets
 * hide the divider on the last `threshold` rows; phones hide it only on the final row.
 */
package ui.contentpreference

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.contact.SelectableItem as ContentPreferenceCategoriesModel
import app.contact.SelectableItem
import app.databinding.ToggleListBinding
import app.util.AccessibilityHelper
import com.rennevo.RenneVo
import ui.adapters.ValueConsumer

class ContentPreferenceAdapter(
        private val context: Context?,
        private val callBack: ValueConsumer<ContentPreferenceCategoriesModel>,
        private val threshold: Int) : RecyclerView.Adapter<ContentPreferenceAdapter.ContentPreferenceViewHolder>() {

    /**
     * May be null after submitItems(null). getItemCount then reports 0, so the items?.get in
     * onBindViewHolder is never reached.
     */
    private var items: List<ContentPreferenceCategoriesModel>? = ArrayList()

    class ContentPreferenceViewHolder(private val binding: ToggleListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context?, model: ContentPreferenceCategoriesModel?,
                 isLastInList: Boolean, callback: ValueConsumer<ContentPreferenceCategoriesModel>) {
            var selected: SelectableItem? = null
            // SelectableItem and ContentPreferenceCategoriesModel are the same imported type, so
            // this check only filters out a null model. With a null model, selected stays null and
            // later switch changes are ignored.
            if (model is SelectableItem) {
                selected = model
                selected.visible = model.enabled
                binding.label.text = model.name
                binding.container.contentDescription = model.name + if (model.enabled) "  ON switch   Double tap to   OFF switch" else "  OFF switch   Double tap to   ON switch"
                if (isLastInList) binding.divider.visibility = View.GONE else binding.divider.visibility = View.VISIBLE
                // The old listener from a recycled holder is removed first, so setting isChecked
                // below does not report a change for a value that came from the model.
                binding.toggle.setOnCheckedChangeListener(null)
                binding.toggle.isChecked = model.enabled
            }

            // With accessibility on, the whole row toggles the switch instead of the switch taking focus
            if (AccessibilityHelper.isAccessibilityEnabled(context)) {
                binding.toggle.isFocusable = false
                // Flipping the toggle here fires the checked listener set below. onSwitchChanged
                // then writes a short description, and onRowClick overwrites it with the full
                // name-plus-hint text right after.
                binding.container.setOnClickListener { view -> onRowClick(model, view) }
            } else binding.toggle.isFocusable = true

            binding.toggle.setOnCheckedChangeListener { compoundButton, isChecked -> onSwitchChanged(selected, callback, compoundButton, isChecked) }
        }

        private fun onRowClick(model: ContentPreferenceCategoriesModel?, view: View) {
            val compatSwitch = binding.toggle
            compatSwitch.isChecked = !compatSwitch.isChecked
            binding.container.contentDescription = getTitle(model) + if (binding.toggle.isChecked) "  ON switch   Double tap to   OFF switch" else "  OFF switch   Double tap to   ON switch"
        }

        private fun onSwitchChanged(selected: SelectableItem?, callback: ValueConsumer<ContentPreferenceCategoriesModel>, buttonView: CompoundButton, isChecked: Boolean) {
            if (selected != null) {
                // The bound model is changed in place before the callback receives that same
                // instance.
                selected.enabled = isChecked
                binding.container.contentDescription = if (binding.toggle.isChecked) "  ON switch" else "  OFF switch"
                callback.accept(selected)
            }
        }

        fun getTitle(model: ContentPreferenceCategoriesModel?): String {
            return if (model is SelectableItem) model.name else ""
        }
    }

    override fun onBindViewHolder(holder: ContentPreferenceViewHolder, position: Int) {
        // On tablets every item among the last `threshold` ones counts as last
        val isLastInList: Boolean = if (RenneVo.isTablet()) (itemCount - 1 - position) < threshold else position == itemCount - 1
        holder.bind(context, items?.get(position), isLastInList, callBack)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentPreferenceViewHolder {
        return ContentPreferenceViewHolder(ToggleListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun submitItems(items: List<ContentPreferenceCategoriesModel>?) {
        this.items = items
        // The full list is redrawn, and a null list clears it.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
