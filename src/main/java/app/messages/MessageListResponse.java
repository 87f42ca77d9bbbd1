/*
 * Maps a paged message-list response from JSON through Gson. The top level holds two feature flags
 * and a MessagePage. The page holds paging counts and a list of MessageThread entries, and each
 * thread sums up one conversation with its reply count, unread flag, dates kept as raw strings,
 * and its replies. Only some fields have getters, so callers reach the threads through
 * getMessages().getItems().
 */
package app.messages;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MessageListResponse {
    @SerializedName("hasEnhancedMessages")
    private boolean hasEnhancedMessages;
    
    @SerializedName("messageReplyEnabledV2")
    private boolean messageReplyEnabledV2;
    
    @SerializedName("messages")
    private MessagePage messages;

    public static class MessagePage {
        /**
         * Declared as Object, so Gson accepts whatever JSON value arrives here (number, string or
         * object) instead of requiring one type. It has no getter.
         */
        @SerializedName("currentPage")
        private Object currentPage;
        
        @SerializedName("itemsPerPage")
        private int itemsPerPage;
        
        @SerializedName("totalPages")
        private int totalPages;
        
        @SerializedName("totalItems")
        private int totalItems;
        
        @SerializedName("items")
        private List<MessageThread> items;

        /**
         * One entry per conversation thread. replyCount is read from its own JSON key and is not
         * worked out from the size of the replies list.
         */
        public static class MessageThread {
            @SerializedName("id")
            private String id;
            
            @SerializedName("subject")
            private String subject;
            
            @SerializedName("body")
            private String body;
            
            @SerializedName("dateTimeSent")
            private String dateTimeSent;
            
            @SerializedName("recipientName")
            private String recipientName;
            
            @SerializedName("replyCount")
            private int replyCount;
            
            @SerializedName("hasUnreadReplies")
            private boolean hasUnreadReplies;
            
            @SerializedName("lastReplyDateTime")
            private String lastReplyDateTime;
            
            @SerializedName("orderByDate")
            private String orderByDate;
            
            @SerializedName("replies")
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
            // Null when the JSON has no items key, so callers must check it before iterating.
            return items;
        }
    }

    // Getters
    public MessagePage getMessages() {
        // Null when the response has no messages key.
        return messages;
    }

    public boolean isMessageReplyEnabledV2() {
        return messageReplyEnabledV2;
    }
}
