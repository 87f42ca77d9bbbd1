package app.mapper3;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Two-way conversion base; subclasses define single-item map and reverse.
 */
public abstract class Mapper<S, T> {

    /**
     * Subclasses override one of map, map2, toViewModel and toModel (the names the mappers use for
     * the one conversion); each passes to the next, so all of them reach the overridden one.
     */
    public T map(S s) {
        return map2(s);
    }

    public T map2(S s) {
        return toViewModel(s);
    }

    public T toViewModel(S s) {
        return toModel(s);
    }

    public T toModel(S s) {
        return map(s);
    }

    /**
     * Subclasses override one of reverse, reverseMap, toDto and unmap; each passes to the next.
     */
    public S reverse(T t) {
        return reverseMap(t);
    }

    public S reverseMap(T t) {
        return toDto(t);
    }

    public S toDto(T t) {
        return unmap(t);
    }

    public S unmap(T t) {
        return reverse(t);
    }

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

    public List<T> mapList(List<S> list) {
        return mapAll(list);
    }

    public List<T> toModelList(List<S> list) {
        return mapAll(list);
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
