package app.messages2;

/**
 * A message recipient as cached by RecipientsUseCase: guid, display name and recipient type. The
 * placeholder entry has a null guid and name and type -1.
 */
public class MapMarker {

    private final String guid;
    private final String name;
    private final int recipientType;

    public MapMarker(String guid, String name, int recipientType) {
        this.guid = guid;
        this.name = name;
        this.recipientType = recipientType;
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
}
