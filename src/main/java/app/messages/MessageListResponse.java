package app.messages;

import java.util.List;

import cc.c_2;

/**
 * Top level of a paged message list; messages stays null when never filled.
 */
public class MessageListResponse {
    @c_2("hasEnhancedMessages")
    private boolean hasEnhancedMessages;
    
    @c_2("messageReplyEnabledV2")
    private boolean messageReplyEnabledV2;
    
    @c_2("messages")
    private MessagePage messages;

    public static class MessagePage {
        @c_2("currentPage")
        private Object currentPage;
        
        @c_2("itemsPerPage")
        private int itemsPerPage;
        
        @c_2("totalPages")
        private int totalPages;
        
        @c_2("totalItems")
        private int totalItems;
        
        @c_2("items")
        private List<MessageThread> items;

        /**
         * One thread in a page; replyCount and hasUnreadReplies default to 0 and false when not
         * filled.
         */
        public static class MessageThread {
            @c_2("id")
            private String id;
            
            @c_2("subject")
            private String subject;
            
            @c_2("body")
            private String body;
            
            @c_2("dateTimeSent")
            private String dateTimeSent;
            
            @c_2("recipientName")
            private String recipientName;
            
            @c_2("replyCount")
            private int replyCount;
            
            @c_2("hasUnreadReplies")
            private boolean hasUnreadReplies;
            
            @c_2("lastReplyDateTime")
            private String lastReplyDateTime;
            
            @c_2("orderByDate")
            private String orderByDate;
            
            @c_2("replies")
            private List<Reply> replies;

            // Getters
            public String getId() {
                return id;
            }

            public String getSubject() {
                return subject;
            }

            public String getDateTimeSent() {
                return dateTimeSent;
            }

            public String getRecipientName() {
                return recipientName;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public boolean hasUnreadReplies() {
                return hasUnreadReplies;
            }

            public String getOrderByDate() {
                return orderByDate;
            }
        }

        // Getters
        public List<MessageThread> getItems() {
            // May be null rather than empty; the list is returned without copying.
            return items;
        }
    }

    // Getters
    public MessagePage getMessages() {
        return messages;
    }

    /**
     * Defaults to false when not filled.
     */
    public boolean isMessageReplyEnabledV2() {
        return messageReplyEnabledV2;
    }
}
