package app.mapper3;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Two-way conversion base; subclasses define single-item map and reverse.
 */
public abstract class Mapper<S, T> {

    public abstract T map(S s);

    public abstract S reverse(T t);

    /**
     * A null list throws; output keeps input order and size.
     */
    public List<T> mapAll(List<S> list) {
        Objects.requireNonNull(list);
        List<T> holder = new ArrayList<>();
        for (S s : list) {
            T value = map(s);
            holder.add(value);
        }
        return holder;
    }

    /**
     * Same rules as mapAll, using reverse.
     */
    public List<S> reverseAll(List<T> list) {
        Objects.requireNonNull(list);
        List<S> holder = new ArrayList<>();
        for (T t : list) {
            S value = reverse(t);
            holder.add(value);
        }
        return holder;
    }

}
