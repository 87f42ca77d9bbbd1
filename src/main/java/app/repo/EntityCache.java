/*
 * Contract for a per-type collection of entities that are searched, replaced and removed by a
 * filter predicate and observed as emitted lists; boolean emit arguments choose whether observers
 * are notified.
 */
package app.repo;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.List;

public interface EntityCache<E> {
    void add(E entity);
    E find(EntityFilter<E> filter);
    void clear(boolean emit);
    void addAll(Collection<E> entities);
    Observable<List<E>> observe(EntityFilter<E> filter);
    Collection<E> findAll(EntityFilter<E> filter);
    void replace(EntityFilter<E> filter, E entity);
    Collection<E> getAll();
    void remove(EntityFilter<E> filter, boolean emit);
    boolean isEmpty();

    interface EntityFilter<E> {
        boolean matches(E entity);
    }
}
