/*
 * Shows a mixed RecyclerView list of prescription rows, section headers, practice message cards
 * and a medication reminder prompt. getItemViewType maps each ListItem type to a number from 0 to
 * 6. onCreateViewHolder inflates a layout and holder for that number, and onBindViewHolder fills
 * in prescription, practice message and reminder rows; headers need no binding. The context field
 * is set in onAttachedToRecyclerView and read by the bind helpers, so binding depends on the
 * adapter being attached first. Lists arrive through updateItems, which diffs them against the
 * previous list, and clicks and removals are reported through the callbacks passed to the
 * constructor.
 */
package app.adapters;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import analytics2.AnalyticsTracker;
import analytics2.AnalyticsTracker.EventCategory;
import analytics2.AnalyticsTracker.EventName;

import app.databinding.CheckableItemBinding;
import app.databinding.InfoCardBinding;
import app.databinding.LabelListBinding;
import app.ui.ActionCallback;
import app.ui3.DebouncedClickListener;
import app.ui3.SpanUtils;
import app.util.HtmlText;

import messages.model.ListItem;
import messages.model.PracticeMessageItem;
import messages.model.PrescriptionItem;

import app.articles.CollectionUtils;
import app.articles.StringUtils;

import ui.adapters.MedicationDiffCallback;
import ui.adapters.ValueConsumer;

import java.util.List;

import uk.co.patient.rennevo.R;

public class MedicationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until updateItems is first called; getItemCount returns zero whenever
     * CollectionUtils.isEmpty reports it empty.
     */
    private List<ListItem> items;
    /**
     * Boxed flag that may be null; bindReminderPrompt treats null the same as false and shows the
     * single set-reminder link.
     */
    private Boolean hasReminders;
    private Boolean hasAdditionalInfo;
    private ValueConsumer<PrescriptionItem> onMedicationSelected;
    private ValueConsumer<String> onLinkClicked;
    private ActionCallback onItemRemoved;
    /**
     * Line limit for practice message cards: a card shows its action text only when its subtitle
     * lays out to more lines than this.
     */
    private int maxLines;
    /**
     * Picks the row click behaviour: true toggles the checkbox on each click, false only ever
     * marks the drug selected.
     */
    private boolean selectable;
    /**
     * Taken from the RecyclerView in onAttachedToRecyclerView; the bind helpers and
     * isRepeatDispensing read it.
     */
    private Context context;
    /**
     * Called with true from the view, edit and set-reminder links in the reminder prompt.
     */
    private ValueConsumer<Boolean> onReminderViewOrEdit;
    /**
     * Called with true only from the set-up-new-reminder link.
     */
    private ValueConsumer<Boolean> onReminderSetUp;

    public MedicationListAdapter(ValueConsumer<PrescriptionItem> onMedicationSelected,
                                 ValueConsumer<String> onLinkClicked,
                                 ActionCallback onItemRemoved, int maxLines, boolean selectable,
                                 ValueConsumer<Boolean> onReminderViewOrEdit,
                                 ValueConsumer<Boolean> onReminderSetUp,
                                 Boolean hasReminders, Boolean hasAdditionalInfo) {
        this.onMedicationSelected = onMedicationSelected;
        this.onLinkClicked = onLinkClicked;
        this.onItemRemoved = onItemRemoved;
        this.maxLines = maxLines;
        this.selectable = selectable;

        this.onReminderViewOrEdit = onReminderViewOrEdit;
        this.onReminderSetUp = onReminderSetUp;
        this.hasReminders = hasReminders;
        this.hasAdditionalInfo = hasAdditionalInfo;
    }

    /**
     * Fills the single placeholder in formatStr with param, or with the not-known text when param
     * is empty; for example "Qty %s" with "28" gives "Qty 28".
     */
    private String formatWithDefault(Context context, String formatStr, @Nullable String param) {
        String defValue = context.getString(R.string.text_not_known);
        return (StringUtils.isEmpty(param)) ? String.format(formatStr, defValue) : String.format(formatStr, param);
    }

    /**
     * The new state is the inverse of the checkbox's current state, not of the drug's own flag. It
     * is written back to both, the drug is reported through onMedicationSelected, and ADD is
     * logged when the box becomes checked, DESELECT when it is cleared.
     */
    private void onToggleSelect(MedicationViewHolder holder, PrescriptionItem drug, View view) {
        boolean isChecked = !holder.binding.checkBox.isChecked();
        holder.binding.checkBox.setChecked(isChecked);
        drug.setSelected(isChecked);
        onMedicationSelected.accept(drug);
        if (isChecked) {
            AnalyticsTracker.trackEvent(EventCategory.REPEAT_MEDICATION_FLOW, EventName.ADD);
        } else {
            AnalyticsTracker.trackEvent(EventCategory.REPEAT_MEDICATION_FLOW, EventName.DESELECT);
        }
    }

    /**
     * List.remove(Object) drops the first element equal to item. After the removal notice, a range
     * starting at pos is marked changed so the rows that moved up rebind. onItemRemoved then lets
     * the owner react; pos is the holder's position at click time.
     */
    private void onRemoveMessage(PracticeMessageItem item, int pos, View view) {
        items.remove(item);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, getItemCount());
        onItemRemoved.call();
    }

    /**
     * Hides the row when count is zero or negative. Otherwise count both selects the plural form
     * and fills it in, and the result is wrapped in the duration format; for example, counts 1 and
     * 28 can pick different plural entries.
     */
    private void bindDuration(TextView durationText, PrescriptionItem drug) {
        final int count = drug.getCount();
        if (count <= 0) {
            durationText.setVisibility(View.GONE);
            return;
        }
        String dayPlural = context.getResources().getQuantityString(R.plurals.text_prescriptions_medication_duration_days, count, count);
        String formatStr = context.getString(R.string.text_prescriptions_medication_duration);
        durationText.setVisibility(View.VISIBLE);
        durationText.setText(String.format(formatStr, dayPlural));
    }

    /**
     * Reads the drug's quantity and always sets text, leaving visibility unchanged; an empty
     * quantity becomes the not-known text.
     */
    private void bindIssuedDate(TextView textView, PrescriptionItem drug) {
        String formatStr = context.getString(R.string.text_prescriptions_medication_issued_date);
        String issuedText = formatWithDefault(context, formatStr, drug.getQuantity());
        textView.setText(issuedText);
    }

    /**
     * Driven by the strength value; the row is hidden when it is empty, so formatWithDefault's
     * not-known fallback cannot be reached from here.
     */
    private void bindNextIssueDate(TextView textView, PrescriptionItem drug) {
        if (StringUtils.isEmpty(drug.getStrength())) {
            textView.setVisibility(View.GONE);
            return;
        }
        String formatStr = context.getString(R.string.text_prescriptions_medication_next_issue_date);
        String issuedText = formatWithDefault(context, formatStr, drug.getStrength());
        textView.setVisibility(View.VISIBLE);
        textView.setText(issuedText);
    }

    /**
     * Driven by the notes value, with the same hide-when-empty rule as bindNextIssueDate.
     */
    private void bindQuantity(TextView textView, PrescriptionItem drug) {
        if (StringUtils.isEmpty(drug.getNotes())) {
            textView.setVisibility(View.GONE);
            return;
        }
        String formatStr = context.getString(R.string.text_prescriptions_medication_quantity);
        String quantityText = formatWithDefault(context, formatStr, drug.getNotes());
        textView.setVisibility(View.VISIBLE);
        textView.setText(quantityText);
    }

    /**
     * Driven by the frequency value, hidden when it is empty and otherwise formatted with the
     * review-date text.
     */
    private void bindReviewDate(TextView textView, PrescriptionItem drug) {
        String date = drug.getFrequency();
        if (StringUtils.isEmpty(date)) {
            textView.setVisibility(View.GONE);
            return;
        }
        String formatStr = context.getString(R.string.text_prescriptions_medication_review_date);
        String quantityText = formatWithDefault(context, formatStr, date);
        textView.setVisibility(View.VISIBLE);
        textView.setText(quantityText);
    }

    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmpty(items))
            return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The numbers returned here are what onCreateViewHolder switches on and what
        // onBindViewHolder tests (2, 5, 6), so all three must stay in step.
        ListItem item = items.get(position);
        switch (item.getItemType()) {

            case SELECT_MEDICATION_HEADER:
                return 0;
            case NO_ACTIVE_MEDICATION:
                return 1;
            case PRESCRIPTION:
                return 2;
            case VIEW_REPEAT_DISPENSING_HEADER:
                return 3;
            case VIEW_ONLY_HEADER:
                return 4;
            case PRACTICE_MESSAGE:
                return 5;
            case MEDS_REMINDER_MESSAGE:
                return 6;
        }

        // Reached for any item type missing from the switch above.
        throw new IllegalArgumentException("Not supported type");
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Context is captured at attach time rather than in the constructor, because the
        // constructor receives no context.
        this.context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed to pick the cast and the binding. Types 0, 1, 3 and 4 are headers
        // whose content is fixed at inflation, so nothing is bound for them.
        int type = getItemViewType(position);

        // The reminder prompt is rebuilt on every bind, so it picks up the latest hasReminders
        // value.
        if(type == 6){
            ReminderViewHolder vh = (ReminderViewHolder) holder;
            vh.bindReminderPrompt();
        }

        if (type == 2) {
            MedicationViewHolder vh = (MedicationViewHolder) holder;
            PrescriptionItem drug = (PrescriptionItem) items.get(position);
            vh.binding.setItem(drug);

            // This runs on every bind, so each rebind of a repeat-dispensing or selected drug, for
            // example while scrolling, logs another ADD.
            if (drug.isRepeatDispensing() || drug.isSelected()) {
                AnalyticsTracker.trackEvent(EventCategory.REPEAT_MEDICATION_FLOW, EventName.ADD);
            }

            // A row is enabled only when the drug has a non-empty reference.
            boolean enableItem = StringUtils.isNotEmpty(drug.getReference());
            vh.binding.setEnabledFlag(enableItem);
            // The selected flag comes from the source string check, not from drug.isSelected().
            vh.binding.setSelectedFlag(isRepeatDispensing(drug));

            bindIssuedDate(vh.binding.detailText, drug);
            bindQuantity(vh.binding.dateText, drug);
            bindDuration(vh.binding.subtitleText, drug);
            bindNextIssueDate(vh.binding.priceText, drug);
            bindReviewDate(vh.binding.noteText, drug);

            // Urgent or controlled drugs get no listener; setting null clears any listener left
            // over when a recycled holder last showed a selectable drug.
            final boolean enableSelection = !(drug.isUrgent() || drug.isControlled());
            if (enableSelection) {
                View.OnClickListener clickListener = createClickListener(vh, drug);
                vh.binding.getRoot().setOnClickListener(clickListener);
            } else {
                vh.binding.getRoot().setOnClickListener(null);
            }

        } else if (type == 5) {
            PracticeMessageViewHolder pmvh = (PracticeMessageViewHolder) holder;
            PracticeMessageItem item = (PracticeMessageItem) items.get(position);
            pmvh.bind(item, maxLines, onLinkClicked);
            // The position is read with getAdapterPosition at click time rather than taken from
            // the bind position, so the removal hits the row's current place even after earlier
            // removals shifted it.
            pmvh.binding.image.setOnClickListener(view -> onRemoveMessage(item, pmvh.getAdapterPosition(), view));
        }
    }

    /**
     * The parameter i is the view type from getItemViewType. Types 0, 3 and 4 are plain headers.
     * Type 1 reuses the select-header layout with the no-medication text, which depends on that
     * layout's root being a TextView, because it is cast.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView;
        RecyclerView.ViewHolder viewHolder = null;
        switch (i) {
            case 0:
                itemView = inflater.inflate(R.layout.item_medication_to_select_header, viewGroup, false);
                viewHolder = new HeaderViewHolder(itemView);
                break;
            case 1:
                TextView textView = (TextView) inflater.inflate(R.layout.item_medication_to_select_header, viewGroup, false);
                textView.setText(R.string.text_prescriptions_medications_absent_message);
                viewHolder = new HeaderViewHolder(textView);
                break;
            case 2:
                itemView = inflater.inflate(R.layout.item_medication_to_select, viewGroup, false);
                viewHolder = new MedicationViewHolder(itemView);
                break;
            case 3:
                itemView = inflater.inflate(R.layout.item_medication_repeat_dispensing_view_header, viewGroup, false);
                viewHolder = new HeaderViewHolder(itemView);
                break;
            case 4:
                itemView = inflater.inflate(R.layout.item_medication_view_only_header, viewGroup, false);
                viewHolder = new HeaderViewHolder(itemView);
                break;
            case 5:
                itemView = inflater.inflate(R.layout.card_practice_message, viewGroup, false);
                viewHolder = new PracticeMessageViewHolder(itemView);
                break;
            case 6:
                itemView = inflater.inflate(R.layout.item_meds_reminder_in_repeat_meds, viewGroup, false);
                viewHolder = new ReminderViewHolder(itemView);
        }
        // Any number outside 0 to 6 leaves viewHolder null and ends here.
        if (viewHolder == null) {
            throw new IllegalArgumentException("Not supported ViewHolder type");
        }
        return viewHolder;
    }

    /**
     * Only stores the flags; nothing is notified, so reminder rows show the new values the next
     * time they are bound.
     */
    public void setReminderFlags(Boolean hasReminders, Boolean hasAdditionalInfo) {
        this.hasReminders = hasReminders;
        this.hasAdditionalInfo = hasAdditionalInfo;
    }

    /**
     * The new list is kept by reference and becomes the list that onRemoveMessage later removes
     * from. DiffUtil compares it with the previous list through MedicationDiffCallback and sends
     * targeted insert, remove, move and change notifications instead of a full refresh.
     */
    public void updateItems(List<ListItem> items) {
        List<ListItem> oldItems = this.items;
        this.items = items;
        DiffUtil.Callback diffCallback = new MedicationDiffCallback(oldItems, this.items);
        // The true argument turns on move detection in DiffUtil.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, true);
        diffResult.dispatchUpdatesTo(this);
    }

    private View.OnClickListener createSelectListener(MedicationViewHolder vh, PrescriptionItem drug) {
        return view -> onToggleSelect(vh, drug, view);
    }

    /**
     * Used in non-selectable mode: each click marks the drug selected and reports it, and unlike
     * the toggle listener it never clears the selection.
     */
    private View.OnClickListener createReminderListener(PrescriptionItem drug) {
        return new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                drug.setSelected(true);
                onMedicationSelected.accept(drug);
            }
        };
    }

    private View.OnClickListener createClickListener(MedicationViewHolder vh, PrescriptionItem drug) {
        return selectable ? createSelectListener(vh, drug) : createReminderListener(drug);
    }

    /**
     * True when the drug's source equals the repeat-dispensing label from string resources, so the
     * match depends on that resource text; a null source gives false.
     */
    private boolean isRepeatDispensing(PrescriptionItem drug) {
        return drug.getSource() != null && drug.getSource().equals(context.getString(R.string.text_repeat_dispensing_type));
    }

    /**
     * Builds the reminder prompt as one SpannableString whose chosen phrases are made bold and
     * clickable.
     */
    private class ReminderViewHolder extends BaseViewHolder {

        private LabelListBinding binding;

        void bindReminderPrompt() {
            binding.titleView.setVisibility(View.VISIBLE);
            // With reminders present there are three links: the set-up phrase goes to
            // onReminderSetUp, while the view and edit words both go to onReminderViewOrEdit.
            // SpanUtils receives the full text and each substring to style.
            if(hasReminders != null && hasReminders) {
                String fullText = binding.getRoot().getContext().getString(R.string.view_or_edit_your_existing_reminders);
                String setUpNewReminderText = binding.getRoot().getContext().getString(R.string.set_up_a_new_medication_reminder);
                SpannableString ss = new SpannableString(fullText);

                String viewText = binding.getRoot().getContext().getString(R.string.view);
                String editText = binding.getRoot().getContext().getString(R.string.edit);

                SpanUtils.applyBoldSpan(ss, fullText, setUpNewReminderText);
                SpanUtils.applyClickSpan(ss, fullText, setUpNewReminderText, ContextCompat.getColor(binding.getRoot().getContext(), R.color.link_color), this::onNewReminderClick);

                SpanUtils.applyBoldSpan(ss, fullText, viewText);
                SpanUtils.applyClickSpan(ss, fullText, viewText, ContextCompat.getColor(context, R.color.link_color), this::onViewRemindersClick);
                SpanUtils.applyBoldSpan(ss, fullText, editText);
                SpanUtils.applyClickSpan(ss, fullText, editText, ContextCompat.getColor(context, R.color.link_color), this::onEditRemindersClick);

                // LinkMovementMethod is what lets taps on the clickable spans reach their
                // handlers.
                binding.titleView.setMovementMethod(LinkMovementMethod.getInstance());
                binding.titleView.setText(ss);
            } else {
                // Without reminders, or with a null flag, a single link is shown, and it calls
                // onReminderViewOrEdit, not onReminderSetUp.
                String fullText = binding.getRoot().getContext().getString(R.string.text_set_medication_reminder_description);
                String linkText = binding.getRoot().getContext().getString(R.string.text_set_medication_reminder_link);
                SpannableString ss = new SpannableString(fullText);

                SpanUtils.applyBoldSpan(ss, fullText, linkText);
                SpanUtils.applyClickSpan(ss, fullText, linkText, ContextCompat.getColor(binding.getRoot().getContext(), R.color.link_color), this::onSetReminderClick);

                // Set the spannable text to the TextView
                binding.titleView.setMovementMethod(LinkMovementMethod.getInstance());
                binding.titleView.setText(ss);
            }
        }

        private ReminderViewHolder(View itemView) {
            super(itemView);
            // The inflated item_meds_reminder_in_repeat_meds layout is bound as a
            // LabelListBinding, whose titleView shows the prompt.
            this.binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Only this handler uses onReminderSetUp; the other three pass true to
         * onReminderViewOrEdit.
         */
        private void onNewReminderClick() {
            onReminderSetUp.accept(true);
        }

        private void onViewRemindersClick() {
            onReminderViewOrEdit.accept(true);
        }

        private void onEditRemindersClick() {
            onReminderViewOrEdit.accept(true);
        }

        private void onSetReminderClick() {
            onReminderViewOrEdit.accept(true);
        }
    }

    /**
     * Holder for rows whose content is fully set when the view is inflated.
     */
    private class HeaderViewHolder extends BaseViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Wraps the checkable row binding; onToggleSelect reads and sets its checkbox, and the bind
     * helpers fill its text views.
     */
    private class MedicationViewHolder extends BaseViewHolder {

        private CheckableItemBinding binding;

        MedicationViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Practice message card whose subtitle may be long; the action text appears only when the
     * subtitle overflows maxLines.
     */
    private class PracticeMessageViewHolder extends BaseViewHolder {

        private InfoCardBinding binding;

        PracticeMessageViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * For example, five laid-out lines with maxLines 3 shows the action text, and three lines
         * hides it. If the TextView has no Layout yet, getLayout returns null and visibility is
         * left as it was.
         */
        private void updateLinesVisibility(int maxLines) {
            final Layout layout = this.binding.subtitleText.getLayout();
            if (layout != null) {
                final int lines = layout.getLineCount();
                if (lines > maxLines) {
                    binding.actionText.setVisibility(View.VISIBLE);
                } else
                    binding.actionText.setVisibility(View.GONE);
            }
        }

        /**
         * The title is the message plus a colon, for example "Note" becomes "Note:", and it is
         * hidden when the message is empty. The subtitle is the practice name parsed as HTML, with
         * its links made tappable.
         */
        void bind(PracticeMessageItem item, int maxLines, ValueConsumer<String> onLinkClicked) {
            if (StringUtils.isNotEmpty(item.getMessage())) {
                binding.titleText.setText(item.getMessage().concat(":"));
                binding.titleText.setVisibility(View.VISIBLE);
            } else {
                binding.titleText.setVisibility(View.GONE);
            }
            binding.subtitleText.setText(HtmlText.toSpanned(item.getPracticeName()));
            binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
            // Posting delays the line count until after the new text has been laid out; counting
            // right away could read a missing or stale Layout.
            binding.subtitleText.post(() -> updateLinesVisibility(maxLines));
            // The action passes the raw practice-name string to onLinkClicked, and the call is
            // skipped when the callback is null.
            binding.actionText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (onLinkClicked != null)
                        onLinkClicked.accept(item.getPracticeName());
                }
            });
        }
    }

    /**
     * Every holder requests focus for its item view and sends a focused accessibility event when
     * it is constructed. This happens once per holder creation, not on each bind.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
            itemView.requestFocus();
            itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
