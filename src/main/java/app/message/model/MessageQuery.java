/*
 * Query parameters for messages, built with the nested builder: each setter stores one value and
 * returns the builder for chaining, and build copies the builder's references into a new query.
 * Fields never set stay null.
 */
package app.message.model;

import java.util.Date;
import java.util.List;

public class MessageQuery {
    private List<StringPair> recipients;

    /**
     * The only way to create a MessageQuery; the recipients list reference is shared with the
     * builder, not copied.
     */
    private MessageQuery(MessageQueryBuilder builder) {
        startDate = builder.startDate;
        endDate = builder.endDate;
        recipients = builder.recipients;
    }

    public List<StringPair> getRecipients() {
        return recipients;
    }

    private Date startDate;
    private Date endDate;

    public static final class MessageQueryBuilder {
        private Date startDate;
        private Date endDate;
        private List<StringPair> recipients;

        public MessageQueryBuilder() {
        }

        public MessageQuery build() {
            return new MessageQuery(this);
        }

        public MessageQueryBuilder setEndDate(Date val) {
            endDate = val;
            return this;
        }

        public MessageQueryBuilder setStartDate(Date val) {
            startDate = val;
            return this;
        }

        public MessageQueryBuilder setRecipients(List<StringPair> lst) {
            recipients = lst;
            return this;
        }
    }
}
