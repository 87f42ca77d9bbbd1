/*
 * Holds a message's title, body and detail text plus two boxed flags, all final and returned
 * unchanged by their getters.
 */
package app.model5;

public final class MessageModel {
    private final String title;
    private final String message;
    private final String detail;
    /**
     * Boxed, so a null passed to the constructor is kept, and getPrimary or getSecondary can
     * return null.
     */
    private final Boolean primary;
    private final Boolean secondary;

    public MessageModel(String title, String message, String detail, Boolean primary, Boolean secondary) {
        this.title = title;
        this.message = message;
        this.detail = detail;
        this.primary = primary;
        this.secondary = secondary;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Boolean getPrimary() {
        return this.primary;
    }

    public final Boolean getSecondary() {
        return this.secondary;
    }
}
