/*
 * Drives a multi-page triage form in a RecyclerView, with one row per QuestionModel and each
 * page's id used as its view type for TriageViewHolderFactory. Bound holders are kept by position
 * so that collectPages can push their current input back through saveValue; recycled holders save
 * before they leave. A continue button hides the keyboard, saves with errors shown, and hands the
 * whole page list to the listener only when allPagesComplete passes.
 */
package app.triage6

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.form.model.TextFlag
import app.form.model.QuestionModel
import app.triage.AlertDialogFragment
import app.triage.ui.ButtonFieldViewHolder
import app.triage.ui.CallbackRegistrar
import app.triage.ui.FieldViewHolder
import app.triage.ui.TriageViewHolderFactory
import app.util.AndroidUtils

internal class TriagePagesAdapter(private val activity: FragmentActivity?, private val onPageCompletedListener: (List<QuestionModel>) -> Unit) : RecyclerView.Adapter<FieldViewHolder>() {

    private var pages: List<QuestionModel> = emptyList()

    /**
     * Holds only rows that are currently bound; entries are added in onBindViewHolder and removed
     * when a row is recycled.
     */
    private val holders: MutableMap<Int, FieldViewHolder> = HashMap()

    private fun onContinueClicked(view: View) {
        AndroidUtils.hideKeyboard(view.context, view)
        collectPages(true)
        if (allPagesComplete()) {
            onPageCompletedListener.invoke(pages)
        }
    }

    private fun showAlertDialog(message: String?, alert: TextFlag) {
        activity?.let { AlertDialogFragment.newInstance(message, alert).show(it.supportFragmentManager, "TRIAGE_ALERT_DIALOG") }
    }

    /**
     * True only when every page reports isVisible; an empty list counts as complete.
     */
    private fun allPagesComplete(): Boolean {
        for (page in pages) {
            if (!page.isVisible) {
                return false
            }
        }
        return true
    }

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        holder.bind(pages[position])
        holder.updateError()
        holders[position] = holder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        // Because getItemViewType returns the page id, a holder is only reused for a page with the
        // same id.
        val viewHolder: FieldViewHolder = TriageViewHolderFactory.createViewHolder(parent, viewType)
        if (viewHolder is ButtonFieldViewHolder) {
            viewHolder.setClickAction { onContinueClicked(viewHolder.itemView) }
        }
        if (viewHolder is CallbackRegistrar) {
            viewHolder.setResultCallback(::showAlertDialog)
        }
        return viewHolder
    }

    override fun onViewRecycled(holder: FieldViewHolder) {
        holder.saveValue()
        // getAdapterPosition is negative when the holder no longer maps to a row; in that case
        // nothing is removed.
        val position = holder.getAdapterPosition()
        if (position >= 0) {
            holders.remove(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return pages[position].id
    }

    fun collectPages(showError: Boolean = false): List<QuestionModel> {
        for (entry in holders.entries) {
            entry.value.saveValue()
            if (showError) {
                entry.value.updateError()
            }
        }
        return pages
    }

    fun setPages(pages: List<QuestionModel>) {
        this.pages = pages
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return pages.size
    }
}
