/*
 * Specialises MessageListAdapter for a home-screen message list: it supplies the item_message_home
 * layout and a view holder that pushes each row's date title and MessagePreview into a
 * data-binding object rather than setting views by hand.
 */
package messages;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.TextItemBinding;

import app.messages3.MessagePreview;

import app.ui.messages.MessageListAdapter;

import ui.adapters.ValueConsumer;

import uk.co.patient.rennevo.R;

public class MessageHomeAdapter extends MessageListAdapter {

    public MessageHomeAdapter(ValueConsumer<MessagePreview> clickListener) {
        super(clickListener, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message_home;
    }

    @Override
    public MessageListAdapter.MessageViewHolder createViewHolder(View view) {
        return new HomeViewHolder(view);
    }

    private static class HomeViewHolder extends MessageListAdapter.MessageViewHolder {
        TextItemBinding binding;

        HomeViewHolder(View view) {
            super(view);
            // DataBindingUtil.bind needs the view to come from a data-binding layout whose binding
            // type is TextItemBinding, so getLayoutId and this field's type must change together.
            this.binding = DataBindingUtil.bind(view);
        }

        @Override
        public void bindDate(String title) {
            binding.setTitle(title);
        }

        @Override
        public void bindMessage(MessagePreview preview) {
            binding.setItem(preview);
        }
    }
}
