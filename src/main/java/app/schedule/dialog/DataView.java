package app.schedule.dialog;

/**
 * A screen view whose presenter loads data of type T for it. The type argument names what the
 * screen shows; the calls it receives are declared by each screen's own view interface.
 */
public interface DataView<T> extends BaseView {

    /**
     * The loaded data. Screens override this or its list name showItems; showItems passes to
     * showData unless a screen overrides it.
     */
    default void showData(T data) {
    }

    default void showItems(T items) {
        showData(items);
    }
}
