/*
 * Expands a message thread into a list of StudyQuery items: first one for the thread itself,
 * marked active, then one for each reply in reply order, marked inactive. Dates go through
 * DateMapper; reverse throws.
 */
package app.mapper3;

import java.util.ArrayList;
import app.messages.Message2;
import app.messages2.StudyQuery;
import app.messages.Reply;

public class TaskMapper extends Mapper<Message2, ArrayList<StudyQuery>>
{

    private DateMapper dateMapper = new DateMapper();

    /**
     * A reply entry carries the sender as description, the body as status and whether the reply is
     * the user's own as required; it gets no study id, title or category.
     */
    private StudyQuery mapEntry(Reply reply)
    {
        return new StudyQuery.Builder()
                .setDescription(reply.getSender())
                .setStartDate(dateMapper.map(reply.getDateTimeSent()))
                .setStatus(reply.getBody())
                .setActive(false)
                .setRequired(reply.isMyMessage())
                .build();

    }

    @Override
    public ArrayList<StudyQuery> map(Message2 messageThread)
    {

        // Capacity is replies plus one for the thread entry, e.g. 3 replies give 4 items; a null
        // reply list throws here.
        final ArrayList<StudyQuery> results = new ArrayList<>(messageThread.getReplies().size() + 1);

        results.add(new StudyQuery.Builder()
                        .setStudyId(messageThread.getMessageId())
                        .setTitle(messageThread.getSubject())
                        .setStartDate(dateMapper.map(messageThread.getDateTimeSent()))
                        .setStatus(messageThread.getBody())
                        .setActive(true)
                        .setCategory(messageThread.getRecipientGuid())
                        .setRequired(false)
                        .build()
        );


        for(Reply nested : messageThread.getReplies())
        {
            results.add(mapEntry(nested));
        }

        return results;

    }

    @Override
    public Message2 reverse(ArrayList<StudyQuery> _toMap)
    {
        throw new IllegalArgumentException("Not implemented");
    }
}
