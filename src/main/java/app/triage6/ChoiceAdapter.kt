/*
 * Feeds a dropdown whose first row is a disabled placeholder, followed by one plain text row per
 * choice; for example, three choices give a count of four, and position 2 shows choices[1].
 */
package app.triage6

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.form.model.ChoiceOption
import uk.co.patient.rennevo.R

class ChoiceAdapter(private val context: Context, private val choices: List<ChoiceOption>) : BaseAdapter() {

    override fun getCount(): Int {
        return choices.size + 1
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, group: ViewGroup?): View {
        // Reused views are assumed to be the TextView root of simple_list_item_1.
        val v = (view ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, group, false)) as TextView
        v.isEnabled = position != 0
        v.text = if (position == 0) context.getString(R.string.text_dropdown_placeholder) else choices[position - 1].label
        return v
    }
}
