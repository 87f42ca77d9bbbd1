package app.ui.messages;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.articles.StringUtils;
import app.databinding.ActionItemBinding;
import app.databinding.InfoRowBinding2;
import app.messages3.RegistrationDetails;

import java.util.List;

import uk.co.patient.rennevo.R;

public class MessageDetailsAdapter extends RecyclerView.Adapter<MessageDetailsAdapter.MessageDetailsBaseViewHolder> {
    private List<RegistrationDetails> items;

    private class MessageBigPreviewViewHolder extends MessageDetailsBaseViewHolder {
        private InfoRowBinding2 binding;

        MessageBigPreviewViewHolder(View view) {

            super(view);
            binding = (InfoRowBinding2) DataBindingUtil.bind(view);
        }

        @Override
        protected void bind(RegistrationDetails registrationDetails) {

            binding.setItem(registrationDetails);
            binding.valueView.setText(registrationDetails.getFirstName());
            binding.titleView.setText(registrationDetails.getPhone());
            binding.subtitleView.setText(registrationDetails.getEmail().trim());
        }
    }

    private char firstCharOf(String text) {
        return StringUtils.isNotEmpty(text) ? text.charAt(0) : '\u0000';
    }

    private String firstWordInitials(String name) {

        String initials = "";
        if (!TextUtils.isEmpty(name)) {
            for (String word : name.split("\\s+", 1)) {

                initials = initials.concat(String.valueOf(firstCharOf(word)));
            }
        }
        return initials;
    }

    abstract class MessageDetailsBaseViewHolder extends RecyclerView.ViewHolder {
        protected abstract void bind(RegistrationDetails registrationDetails);

        MessageDetailsBaseViewHolder(View view) {
            super(view);
        }
    }

    private class ReplyBigPreviewViewHolder extends MessageDetailsBaseViewHolder {
        private ActionItemBinding binding;

        ReplyBigPreviewViewHolder(View view) {

            super(view);
            binding = (ActionItemBinding) DataBindingUtil.bind(view);
        }

        @Override
        protected void bind(RegistrationDetails registrationDetails) {

            binding.setModel(registrationDetails);
            binding.titleText.setText(firstWordInitials(registrationDetails.getFirstName()));
            binding.actionText.setText(registrationDetails.getFirstName());
            binding.subtitleText.setText(registrationDetails.getPhone());
            binding.detailText.setText(registrationDetails.getEmail().trim());
        }
    }

    @Override
    public MessageDetailsBaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 0) {
            return new MessageBigPreviewViewHolder(from.inflate(R.layout.item_message_big_preview,
                                                                viewGroup,
                                                                false));
        }
        if (viewType == 1) {
            return new ReplyBigPreviewViewHolder(from.inflate(R.layout.item_reply_big_preview,
                                                              viewGroup,
                                                              false));
        }
        throw new IllegalArgumentException("MessageDetailsAdapter doesn't support for such viewType: " + viewType);
    }

    @Override
    public void onBindViewHolder(MessageDetailsBaseViewHolder messageDetailsBaseViewHolder,
                                 int position) {
        messageDetailsBaseViewHolder.bind(items.get(position));
    }

    // The first entry is the original message, the rest are replies
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        List<RegistrationDetails> list = items;
        return (list == null || list.isEmpty()) ? 0 : items.size();
    }

    public void setItems(List<RegistrationDetails> registrationDetailsList) {

        items = registrationDetailsList;
        notifyDataSetChanged();
    }
}
