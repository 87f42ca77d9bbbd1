package app.messages3;

/**
 * A recipient as the compose screen shows it in its spinner. The id is the recipient's guid; the
 * placeholder entry has no id.
 */
public class Recipient {

    private final String guid;
    private final String name;
    private final int recipientType;

    public Recipient(String guid, String name, int recipientType) {
        this.guid = guid;
        this.name = name;
        this.recipientType = recipientType;
    }

    public String getId() {
        return guid;
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public int getRecipientType() {
        return recipientType;
    }

    /**
     * No recipient selected.
     */
    public static class Empty extends Recipient {
        public Empty() {
            super(null, null, -1);
        }
    }
}
