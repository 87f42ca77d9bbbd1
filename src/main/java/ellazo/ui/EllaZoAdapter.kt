/*
 * Shows a StudyPartition as a RecyclerView list. setData flattens the partition into ViewItems:
 * relevant studies first, then a header row and the irrelevant studies when any exist. Each
 * ViewItem's viewType selects the holder in onCreateViewHolder. onBindViewHolder then casts the
 * item's data to the type that holder expects. Both study holders fill the same
 * ResearchStudyBinding and send taps to onViewStudyCallBack; the consent holder also shows a
 * participation icon.
 */
package ellazo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ClinicalStudyDescriptionBinding
import app.databinding.ResearchStudyBinding
import app.study.ParticipationStatus
import app.study.Study
import app.study.StudyPartition
import app.study.StudyStatus
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class EllaZoAdapter(var onViewStudyCallBack: ValueConsumer<Study>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Flattened rows, where position i is items[i]. Each item's viewType must match its data type,
     * because binding casts by holder type.
     */
    private var items = arrayListOf<ViewItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // setData only produces the three constants, so the else branch is a fallback that
        // setData's own items never reach.
        return when (viewType) {
            RELEVANT_TRIAL_ITEM -> ConsentTrialViewHolder(
                ResearchStudyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            IRRELEVANT_TRIAL_ITEM -> TrialViewHolder(
                ResearchStudyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            // The header row inflates a different binding from the study rows.
            OTHER_TRIALS_HEADER_ITEM -> WrapperViewHolder(
                ClinicalStudyDescriptionBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> ConsentTrialViewHolder(
                ResearchStudyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * A header row stores the whole StudyPartition and study rows store a Study. If the data does
     * not match the holder, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewItem = items[position]

        when (holder) {
            is WrapperViewHolder -> holder.bindStudies(viewItem.data as StudyPartition)
            is ConsentTrialViewHolder -> holder.bindConsentTrial(viewItem.data as Study)
            is TrialViewHolder -> holder.bindTrial(viewItem.data as Study)
        }
    }

    /**
     * Rebuilds the whole list. Example: 2 relevant and 3 irrelevant studies give R, R, header, I,
     * I, I, which is 6 rows. With no irrelevant studies there is no header, and an empty partition
     * gives no rows.
     */
    fun setData(data: StudyPartition) {
        items.clear()

        if (data.relevantStudies.isNotEmpty()) {
            data.relevantStudies.forEach { study ->
                items.add(ViewItem(study, RELEVANT_TRIAL_ITEM))
            }
        }

        if (data.irrelevantStudies.isNotEmpty()) {
            items.add(ViewItem(data, OTHER_TRIALS_HEADER_ITEM))
            data.irrelevantStudies.forEach { study ->
                items.add(ViewItem(study, IRRELEVANT_TRIAL_ITEM))
            }
        }

        // The whole list is replaced, so every row is redrawn rather than diffed.
        notifyDataSetChanged()
    }

    /**
     * data holds a Study for study rows and the StudyPartition for the header row.
     */
    class ViewItem(val data: Any?, val viewType: Int)

    inner class WrapperViewHolder(private val binding: ClinicalStudyDescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * expanded is true when at least one relevant study precedes the header, and false when
         * the header is the first row.
         */
        fun bindStudies(data: StudyPartition) {
            binding.expanded = data.relevantStudies.any()
        }
    }

    inner class TrialViewHolder(private val binding: ResearchStudyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Passes the bound study to the adapter's current callback, so replacing
         * onViewStudyCallBack later also affects rows already shown.
         */
        private fun onItemClick(adapter: EllaZoAdapter, study: Study, view: View) {
            adapter.onViewStudyCallBack.accept(study)
        }

        fun bindTrial(data: Study) {
            val context = binding.root.context
            val adapter = this@EllaZoAdapter

            binding.detailText.text = data.title
            binding.titleText.text = data.sponsor

            // active is true only for a study whose status is UnknownStatus.
            binding.active = data.studyStatus is StudyStatus.UnknownStatus

            // The status label and icon come from resource ids on the study's status.
            binding.subtitleText.text = context.getString(data.studyStatus.labelResId)
            binding.rightIcon.setImageDrawable(context.getDrawable(data.studyStatus.iconResId))

            // The listener is set again on every bind, so a recycled view reports the study it
            // currently shows.
            binding.cardView.setOnClickListener { view ->
                onItemClick(adapter, data, view)
            }
        }
    }

    inner class ConsentTrialViewHolder(private val binding: ResearchStudyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(adapter: EllaZoAdapter, study: Study, view: View) {
            adapter.onViewStudyCallBack.accept(study)
        }

        fun bindConsentTrial(data: Study) {
            val context = binding.root.context
            val adapter = this@EllaZoAdapter

            binding.detailText.text = data.title
            binding.titleText.text = data.sponsor

            binding.active = data.studyStatus is StudyStatus.UnknownStatus

            // Only consented or eligible studies show the left icon. Every other status sets it to
            // GONE, so a recycled row does not keep an earlier study's icon.
            if (data.participationStatus is ParticipationStatus.ParticipationConsented || data.participationStatus is ParticipationStatus.ParticipationEligible) {
                binding.leftIcon.setImageDrawable(context.getDrawable(data.participationStatus.iconResId))
                // The else branch can only be an eligible study here, since the outer check
                // already limits the status to these two.
                binding.leftIcon.contentDescription =
                    when (data.participationStatus) {
                        is ParticipationStatus.ParticipationConsented -> {
                            context.getString(R.string.access_study_consented_description)
                        }
                        else -> {
                            context.getString(R.string.access_study_non_consented_description)
                        }
                    }
                binding.leftIcon.visibility = View.VISIBLE
            } else {
                binding.leftIcon.visibility = View.GONE
            }

            binding.subtitleText.text = context.getString(data.studyStatus.labelResId)
            binding.rightIcon.setImageDrawable(context.getDrawable(data.studyStatus.iconResId))

            binding.cardView.setOnClickListener { view ->
                onItemClick(adapter, data, view)
            }
        }
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. They must stay
     * distinct so that each row gets the right holder.
     */
    companion object {
        private const val RELEVANT_TRIAL_ITEM = 100
        private const val IRRELEVANT_TRIAL_ITEM = 101
        private const val OTHER_TRIALS_HEADER_ITEM = 102
    }
}
