package app.mapper;

import app.messages2.MessagePreviews;
import app.messages3.MessagePreview;
import app.messages3.MessagePreviewList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Turns the inbox use case's MessagePreviews into the list the screens show: one preview per
 * message, in the same order, with the sent date as "d MMM yyyy" (the form MessageListAdapter
 * parses back for its today/yesterday labels).
 */
public class SlotListMapper {

    public MessagePreviewList transform(MessagePreviews previews) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.UK);
        List<MessagePreview> items = new ArrayList<>();
        int position = 0;
        for (MessagePreviews.MessagePreview preview : previews.getMessagePreviews()) {
            items.add(new MessagePreview(
                    preview.getId(),
                    preview.getSubject(),
                    !preview.getUnread(),
                    preview.getDateSent() == null ? "" : dateFormat.format(preview.getDateSent()),
                    position++,
                    preview.getRecipientName()));
        }
        return new MessagePreviewList(previews.isHasMore(), items);
    }
}
