/*
 * Concrete MessageListAdapter that inflates item_message_preview and binds it with data binding.
 * The message goes to the result variable and the already formatted date string goes to the
 * subtitle. Clicks, diffing and date labels all stay in the base class.
 */
package app.ui.messages;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.ListItemBaseBinding;
import app.messages3.MessagePreview;

import ui.adapters.ValueConsumer;

import uk.co.patient.rennevo.R;

public class MessagePreviewAdapter extends MessageListAdapter {

    private static class MessagePreviewViewHolder extends MessageViewHolder {
        ListItemBaseBinding binding;

        MessagePreviewViewHolder(View view) {

            super(view);
            // The cast requires item_message_preview to be a data-binding layout that generates
            // ListItemBaseBinding.
            binding = (ListItemBaseBinding) DataBindingUtil.bind(view);
        }

        @Override
        public void bindDate(String dateStr) {
            binding.setSubtitle(dateStr);
        }

        @Override
        public void bindMessage(MessagePreview message) {
            binding.setResult(message);
        }
    }

    public MessagePreviewAdapter(ValueConsumer<MessagePreview> valueConsumer,
                                 OnPositionChangedListener onPositionChangedListener) {
        super(valueConsumer, onPositionChangedListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message_preview;
    }

    @Override
    public MessageViewHolder createViewHolder(View view) {
        return new MessagePreviewViewHolder(view);
    }
}
