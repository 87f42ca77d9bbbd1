package app.messages4;

import cc.c_2;

public class ApiMessage {
    @c_2("message")
    private String message;

    /**
     * Null unless the field has been populated; this class never assigns it.
     */
    public String getMessage() {
        return message;
    }
}
