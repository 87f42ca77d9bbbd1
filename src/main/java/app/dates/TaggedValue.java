/*
 * Pairs a payload of any type with a selected flag; both are set at construction and only read
 * afterwards.
 */
package app.dates;

public class TaggedValue<T> {
    private T payload;
    private boolean selected;

    public TaggedValue(T payload, boolean selected) {
        this.payload = payload;
        this.selected = selected;
    }

    public T getPayload() {
        return payload;
    }

    public boolean isSelected() {
        return selected;
    }
}
