package app.messages;

import cc.c_2;

public class Recipient {
    @c_2("name")
    private String name;

    @c_2("type")
    private int type;

    @c_2("guid")
    private String guid;

    /**
     * Arguments take guid first, unlike the field order; swapping guid and name still compiles.
     */
    public Recipient(String guid, String name, int type) {
        this.guid = guid;
        this.name = name;
        this.type = type;
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public int getRecipientType() {
        return type;
    }
}
