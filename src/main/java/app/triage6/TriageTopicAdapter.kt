/*
 * Shows triage topics as data-bound cards in a RecyclerView and passes a tapped topic to the
 * callback. setTopics replaces the list and refreshes every row. onBindViewHolder binds the model
 * at each position and installs a DebouncedClickListener whose onSingleClick hands that model on.
 */
package app.triage6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.CardItemBinding

import app.form.model.TriageTopicModel

import ui.adapters.ValueConsumer

import app.ui3.DebouncedClickListener

import uk.co.patient.rennevo.R

class TriageTopicAdapter(
    private val topicDetailCallBack: ValueConsumer<TriageTopicModel>
): RecyclerView.Adapter<TriageTopicAdapter.TopicViewHolder>() {

    private var topics: List<TriageTopicModel> = listOf()

    class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // The card_triage_topic layout must have a data-binding root, or the !! throws when the
        // holder is created.
        private val binding = DataBindingUtil.bind<CardItemBinding>(itemView)!!

        fun bind(triageTopicModel: TriageTopicModel,
                 topicDetailCallBack: ValueConsumer<TriageTopicModel>) {
            binding.setModel(triageTopicModel)
            // A new listener is set on every bind, so a recycled row reports the topic it shows
            // now, not an earlier one.
            itemView.setOnClickListener(object: DebouncedClickListener() {
                override fun onSingleClick(v: View) {
                    topicDetailCallBack.accept(triageTopicModel)
                }
            })
            // This applies the model to the views immediately rather than on the next frame, so a
            // recycled row doesn't briefly show old data.
            binding.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TopicViewHolder {
        val itemView =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.card_triage_topic, viewGroup, false)
        return TopicViewHolder(itemView)
    }

    override fun onBindViewHolder(topicViewHolder: TopicViewHolder, position: Int) {
        topicViewHolder.bind(
            topics.get(position),
            topicDetailCallBack
        )
    }

    override fun getItemCount(): Int = topics.size

    fun setTopics(topics: List<TriageTopicModel>) {
        // The given list is stored as it is. notifyDataSetChanged rebinds every row because no
        // change set is computed.
        this.topics = topics
        notifyDataSetChanged()
    }
}
