package app.schedule.dialog;

/**
 * A screen view whose presenter loads data of type T for it. The type argument names what the
 * screen shows; the calls it receives are declared by each screen's own view interface.
 */
public interface DataView<T> extends BaseView {
}
